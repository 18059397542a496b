/*
 * Shows a drinking summary built once in onCreate. The records from DrinkRecordRepository are
 * summed into a total and counted, and the total is compared with the target DrinkSettings gives
 * for the saved profile to choose between the good and bad state panels. The repository's per-day
 * summaries are sorted by day and handed to ChartAdapter, which draws one bar per day in a
 * horizontal RecyclerView scaled against the largest day. Nothing here reloads the data, so the
 * screen keeps what it read when it was opened.
 */
package com.lorvaria.drinkcounter.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvaria.drinkcounter.DrinkSettings;
import com.lorvaria.drinkcounter.R;
import com.lorvaria.drinkcounter.bean.DrinkBean;
import com.lorvaria.drinkcounter.bean.DrinkSummary;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import unnamed.DayUtils;
import unnamed.DrinkRecordRepository;

/**
 * Drinking health: today's water and drinks, whether the target is met, and the last days as a chart.
 */
public class HealthyActivity extends AppCompatActivity {

    ImageView backBtn;
    TextView drinkMlTxt;
    TextView drinkTimes;
    RelativeLayout goodStateView;
    RelativeLayout badStateView;
    RecyclerView chartView;

    private Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.drink_activity_healthy);
        // ButterKnife.bind has to come after setContentView because it looks views up in the
        // inflated layout; the Unbinder it returns is released in onDestroy.
        unbinder = ButterKnife.bind(this);
        backBtn.setOnClickListener(v -> finish());

        DrinkRecordRepository repository = new DrinkRecordRepository(this);
        List<DrinkBean> records = repository.getRecords();
        int total = 0;
        for (DrinkBean record : records) {
            // Adds up getActualMl of every returned record; an empty list leaves both the total
            // and the count at 0.
            total += record.getActualMl();
        }
        drinkMlTxt.setText(String.valueOf(total));
        drinkTimes.setText(String.valueOf(records.size()));
        // Meeting the target exactly counts as reached, and the two panels are always set opposite
        // to each other, so exactly one of them is visible.
        boolean reached = total >= DrinkSettings.getTargetMl(DrinkSettings.getProfile(this));
        goodStateView.setVisibility(reached ? View.VISIBLE : View.GONE);
        badStateView.setVisibility(reached ? View.GONE : View.VISIBLE);

        // Sorting works on this copy, not on the list the repository returned.
        List<DrinkSummary> summaries = new ArrayList<>(repository.getSummaries());
        Collections.sort(summaries, new Comparator<DrinkSummary>() {
            @Override
            public int compare(DrinkSummary o1, DrinkSummary o2) {
                // Ascending by day, so with the non-reversed horizontal layout the oldest day sits
                // on the left and the newest on the right.
                return Integer.compare(o1.getDay(), o2.getDay());
            }
        });
        chartView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        chartView.setAdapter(new ChartAdapter(summaries));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }

    /** One bar per day, as tall as the day's water against the largest day. */
    static class ChartAdapter extends RecyclerView.Adapter<ChartAdapter.Holder> {
        private final List<DrinkSummary> summaries;
        private final int maxMl;
        /**
         * Read once when the adapter is built, so if the date changes while the screen is open the
         * today label stays on the earlier day.
         */
        private final int today = DayUtils.currentDay();

        ChartAdapter(List<DrinkSummary> summaries) {
            this.summaries = summaries;
            // Starting from 1 keeps maxMl at least 1, so the division in onBindViewHolder never
            // divides by zero, even when the list is empty or every day has 0 ml.
            int max = 1;
            for (DrinkSummary summary : summaries) {
                max = Math.max(max, summary.getMl());
            }
            this.maxMl = max;
        }

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Inflating with the parent but without attaching gives the item RecyclerView layout
            // params, which the width change below relies on. Each item then gets an equal share
            // of the parent's width: for example, 1080 px over 7 days gives 154 px. Before the
            // parent is measured its width is 0, and the item keeps the layout's own width.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.drink_item_week_chart, parent, false);
            // The days share the chart's width.
            view.getLayoutParams().width = parent.getWidth() > 0 ? parent.getWidth() / Math.max(1, summaries.size())
                    : view.getLayoutParams().width;
            return new Holder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            DrinkSummary summary = summaries.get(position);
            holder.mlTv.setText(String.valueOf(summary.getMl()));
            // The day that equals today shows the drink_today string; every other day is formatted
            // by DayUtils as month/day.
            holder.dayTv.setText(summary.getDay() == today
                    ? holder.itemView.getContext().getString(R.string.drink_today)
                    : DayUtils.formatDay(summary.getDay(), "MM/dd"));
            int barMax = holder.itemView.getResources().getDimensionPixelSize(R.dimen.drink_chart_bar_height);
            ViewGroup.LayoutParams params = holder.barView.getLayoutParams();
            // Worked example: a bar dimension of 300 px, a day of 1200 ml and a largest day of
            // 2400 ml give 300 * 1200 / 2400 = 150 px. The largest day always gets the full
            // height, and a 0 ml day still gets 1 px.
            params.height = Math.max(1, barMax * summary.getMl() / maxMl);
            // Setting the params back requests a new layout, so the changed height takes effect on
            // a recycled view too.
            holder.barView.setLayoutParams(params);
        }

        @Override
        public int getItemCount() {
            return summaries.size();
        }

        static class Holder extends RecyclerView.ViewHolder {
            /**
             * The three child views are looked up once per inflated item, so binding a position
             * does no lookups.
             */
            final View barView;
            final TextView mlTv;
            final TextView dayTv;

            Holder(View itemView) {
                super(itemView);
                barView = itemView.findViewById(R.id.v_drink_chart_bar);
                mlTv = itemView.findViewById(R.id.tv_drink_chart_ml);
                dayTv = itemView.findViewById(R.id.tv_drink_chart_day);
            }
        }
    }
}
