/*
 * Shows the drink counter page and records drinks. onViewCreated sets up the list and click
 * handlers. refresh reads the profile and punch count from DrinkSettings and today's records from
 * the repository, then fills in the target, the running total, the tip and the record list.
 * refresh runs on each resume, whenever setUserVisibleHint reports the page visible, and after
 * each drink saved through onPunch. onPunch receives the drink from the punch dialog, stores it,
 * punches the day in and redraws.
 */
package com.lorvaria.drinkcounter.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvaria.drinkcounter.DrinkSettings;
import com.lorvaria.drinkcounter.R;
import com.lorvaria.drinkcounter.bean.DrinkBean;
import com.lorvaria.drinkcounter.bean.DrinkSummary;
import com.lorvaria.drinkcounter.ui.dialog.PunchDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import unnamed.DrinkRecordRepository;
import unnamed.UserProfile;

/**
 * The drink counter page: today's water against the target, today's drinks, the profile, and the
 * way to record a drink.
 */
public class DrinkFragment extends Fragment {

    LinearLayout weekRecordEntrance;
    LinearLayout dayRecordLayout;
    RecyclerView dayRecordView;
    LinearLayout firstRecordTip;
    LinearLayout drinkPunchBtn;
    LinearLayout mineInfoEdtEntrance;
    LinearLayout firstInfoTip;
    RelativeLayout mineInfoLayout;
    ConstraintLayout mineInfoTable;
    TextView mineWeightTxt;
    TextView mineSportAmountTxt;
    TextView minePunchTimeTxt;
    TextView targetMlTxt;
    TextView currentMlTxt;
    TextView topTipsTxt;
    LinearLayout navHealthyBtn;

    /**
     * Set in onCreateView and cleared in onDestroyView, so a non-null value also tells
     * setUserVisibleHint that the views exist.
     */
    private Unbinder unbinder;
    private DrinkRecordRepository repository;
    private RecordAdapter recordAdapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.drink_fragment, container, false);
        // The returned Unbinder is released in onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // refresh and onPunch both use the repository and adapter made here, so neither may run
        // before onViewCreated.
        repository = new DrinkRecordRepository(requireContext());
        recordAdapter = new RecordAdapter();
        dayRecordView.setLayoutManager(new LinearLayoutManager(requireContext()));
        dayRecordView.setAdapter(recordAdapter);

        // Each tap builds a new dialog, which passes the finished DrinkBean to onPunch.
        drinkPunchBtn.setOnClickListener(v -> new PunchDialog(requireContext(), this::onPunch).show());
        mineInfoEdtEntrance.setOnClickListener(v -> startActivity(new Intent(requireContext(), MineInfoActivity.class)));
        // The weekly record entrance and the healthy nav button open the same activity.
        weekRecordEntrance.setOnClickListener(v -> startActivity(new Intent(requireContext(), HealthyActivity.class)));
        navHealthyBtn.setOnClickListener(v -> startActivity(new Intent(requireContext(), HealthyActivity.class)));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Redraws on every return to the page, so changes made in the activities it opens show up.
        refresh();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The hint can arrive before onViewCreated or after onDestroyView, so refresh runs only
        // while both the binding and the repository exist.
        if (isVisibleToUser && unbinder != null && repository != null) {
            refresh();
        }
    }

    /** Stores a drink, adds it to its day's summary and punches in for the day. */
    private void onPunch(DrinkBean drinkBean) {
        // The record is stored before punching; punch returns false for a day already punched, but
        // the drink is saved either way.
        repository.addRecord(drinkBean);
        for (DrinkSummary summary : repository.getSummaries()) {
            if (summary.getDay() == drinkBean.getDay()) {
                summary.setMl(summary.getMl() + drinkBean.getActualMl());
                repository.deleteSummary(summary);
            }
        }
        // Only the first drink of a given day raises the punch-day count; the boolean result is
        // ignored here.
        DrinkSettings.punch(requireContext(), drinkBean.getDay());
        // Redraws so the new record and total appear at once.
        refresh();
    }

    private void refresh() {
        Context context = requireContext();
        UserProfile profile = DrinkSettings.getProfile(context);
        // With no profile, the tip replaces the info table and getTargetMl falls back to the
        // no-sport target.
        if (profile == null) {
            firstInfoTip.setVisibility(View.VISIBLE);
            mineInfoTable.setVisibility(View.GONE);
        } else {
            firstInfoTip.setVisibility(View.GONE);
            mineInfoTable.setVisibility(View.VISIBLE);
            mineWeightTxt.setText(getString(R.string.drink_kg_format, profile.getWeight()));
            // The sports level indexes drink_sports_levels, so that array must list levels in the
            // order SPORTS_NEVER to SPORTS_HIGH (0 to 3).
            mineSportAmountTxt.setText(getResources().getStringArray(R.array.drink_sports_levels)[profile.getSportsLevel()]);
        }
        minePunchTimeTxt.setText(getString(R.string.drink_days_format, DrinkSettings.getPunchDays(context)));

        // The total adds actualMl rather than ml, so the counted water can differ from the amounts
        // shown per row.
        List<DrinkBean> records = repository.getRecords();
        int total = 0;
        for (DrinkBean record : records) {
            total += record.getActualMl();
        }
        int target = DrinkSettings.getTargetMl(profile);
        targetMlTxt.setText(getString(R.string.drink_ml_format, target));
        currentMlTxt.setText(String.valueOf(total));
        // Shows the shortfall until the total reaches the target: with a target of 2000, a total
        // of 1500 shows 500 remaining, while 2100 shows the reached message.
        topTipsTxt.setText(total >= target ? getString(R.string.drink_tip_reached)
                : getString(R.string.drink_tip_remaining, target - total));

        // An empty list shows the first-record tip in place of the record section.
        firstRecordTip.setVisibility(records.isEmpty() ? View.VISIBLE : View.GONE);
        dayRecordLayout.setVisibility(records.isEmpty() ? View.GONE : View.VISIBLE);
        recordAdapter.setRecords(records);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
            // Cleared so a later setUserVisibleHint call skips refresh once the views are gone.
            unbinder = null;
        }
    }

    /** Today's drinks, one row each: time, drink and amount. */
    static class RecordAdapter extends RecyclerView.Adapter<RecordAdapter.Holder> {
        /**
         * The adapter's own list, replaced as a whole by setRecords.
         */
        private final List<DrinkBean> records = new ArrayList<>();
        /**
         * 24-hour hour:minute in the device locale, for example 14:05; one formatter is shared by
         * all rows of this adapter.
         */
        private final SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());

        void setRecords(List<DrinkBean> list) {
            records.clear();
            // Copies the elements into the held list, so later changes to the caller's list do not
            // alter the rows.
            records.addAll(list);
            // Redraws every row, since no per-item change is tracked.
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.drink_item_record, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            DrinkBean record = records.get(position);
            Context context = holder.itemView.getContext();
            // Date reads time as milliseconds since the epoch and the formatter shows it in the
            // device time zone.
            holder.timeTv.setText(timeFormat.format(new Date(record.getTime())));
            // type indexes drink_types, so TYPE_WATER (0) through TYPE_MILK_TEA (7) must match the
            // array order; a code past the array's end throws.
            holder.typeTv.setText(context.getResources().getStringArray(R.array.drink_types)[record.getType()]);
            // Rows show ml, the amount poured, not the actualMl counted toward the total.
            holder.mlTv.setText(context.getString(R.string.drink_ml_format, record.getMl()));
        }

        @Override
        public int getItemCount() {
            return records.size();
        }

        static class Holder extends RecyclerView.ViewHolder {
            final TextView timeTv;
            final TextView typeTv;
            final TextView mlTv;

            Holder(View itemView) {
                super(itemView);
                // Views are looked up once per holder, so binding only sets text.
                timeTv = itemView.findViewById(R.id.tv_drink_record_time);
                typeTv = itemView.findViewById(R.id.tv_drink_record_type);
                mlTv = itemView.findViewById(R.id.tv_drink_record_ml);
            }
        }
    }
}
