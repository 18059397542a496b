// Stand-in for the news content SDK's news list page: a channel's items from the app's news data file,
// one page at a time; the next page loads when the list is scrolled to its end, an item opens its text.
package com.obraren.content.info;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class InfoListFragment extends Fragment {
    private static final String ARG_CHANNEL = "channel";
    private static final String ARG_PAGE_SIZE = "page_size";
    private static final String ARG_TEXT_SIZE = "text_size";
    private static final String ARG_DARK_MODE = "dark_mode";
    private static final ExecutorService LOADER = Executors.newSingleThreadExecutor();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final NewsAdapter adapter = new NewsAdapter();
    private String channel;
    private int pageSize;
    private InfoTextSize textSize;
    private boolean darkMode;
    private int nextPage;
    private boolean loading;
    private boolean hasMore = true;

    static InfoListFragment newInstance(String channel, int pageSize, InfoTextSize textSize, boolean darkMode) {
        Bundle args = new Bundle();
        args.putString(ARG_CHANNEL, channel);
        args.putInt(ARG_PAGE_SIZE, pageSize);
        args.putString(ARG_TEXT_SIZE, (textSize != null ? textSize : InfoTextSize.NORMAL).name());
        args.putBoolean(ARG_DARK_MODE, darkMode);
        InfoListFragment fragment = new InfoListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Bundle args = requireArguments();
        channel = args.getString(ARG_CHANNEL);
        pageSize = Math.max(1, args.getInt(ARG_PAGE_SIZE, 10));
        textSize = InfoTextSize.valueOf(args.getString(ARG_TEXT_SIZE, InfoTextSize.NORMAL.name()));
        darkMode = args.getBoolean(ARG_DARK_MODE);

        RecyclerView list = new RecyclerView(inflater.getContext());
        list.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        list.setBackgroundColor(darkMode ? Color.rgb(0x1E, 0x1E, 0x1E) : Color.WHITE);
        list.setAdapter(adapter);
        list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
                if (manager != null && manager.findLastVisibleItemPosition() >= adapter.getItemCount() - 1) {
                    loadNextPage();
                }
            }
        });
        return list;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (adapter.items.isEmpty()) {
            nextPage = 0;
            hasMore = true;
            loadNextPage();
        }
    }

    private void loadNextPage() {
        if (loading || !hasMore) {
            return;
        }
        loading = true;
        final Context context = requireContext().getApplicationContext();
        final int page = nextPage;
        LOADER.execute(() -> {
            List<InfoData> items;
            try {
                Map<String, List<InfoData>> data = InfoRepository.load(context);
                items = InfoRepository.page(data, channel, page, pageSize);
            } catch (Exception e) {
                items = null;
            }
            final List<InfoData> result = items;
            mainHandler.post(() -> {
                loading = false;
                if (result == null || result.isEmpty()) {
                    hasMore = false;
                    return;
                }
                nextPage = page + 1;
                hasMore = result.size() == pageSize;
                adapter.append(result);
            });
        });
    }

    @Override
    public void onDestroyView() {
        mainHandler.removeCallbacksAndMessages(null);
        loading = false;
        super.onDestroyView();
    }

    private void openItem(Context context, InfoData item) {
        new AlertDialog.Builder(context)
                .setTitle(item.getTitle())
                .setMessage(item.getContent())
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }

    private class NewsAdapter extends RecyclerView.Adapter<NewsHolder> {
        private final List<InfoData> items = new ArrayList<>();

        void append(List<InfoData> more) {
            int start = items.size();
            items.addAll(more);
            notifyItemRangeInserted(start, more.size());
        }

        @NonNull
        @Override
        public NewsHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            Context context = parent.getContext();
            int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14, context.getResources().getDisplayMetrics());
            LinearLayout row = new LinearLayout(context);
            row.setOrientation(LinearLayout.VERTICAL);
            row.setPadding(padding, padding, padding, padding);
            row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            TextView title = new TextView(context);
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize.getTitleSp());
            title.setTextColor(darkMode ? Color.rgb(0xEE, 0xEE, 0xEE) : Color.rgb(0x22, 0x22, 0x22));
            TextView meta = new TextView(context);
            meta.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize.getTitleSp() - 4);
            meta.setTextColor(Color.rgb(0x88, 0x88, 0x88));
            row.addView(title);
            row.addView(meta);
            return new NewsHolder(row, title, meta);
        }

        @Override
        public void onBindViewHolder(@NonNull NewsHolder holder, int position) {
            InfoData item = items.get(position);
            holder.title.setText(item.getTitle());
            holder.meta.setText(item.getSource() + "  " + item.getPublishTime());
            holder.itemView.setOnClickListener(v -> openItem(v.getContext(), item));
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }

    private static class NewsHolder extends RecyclerView.ViewHolder {
        final TextView title;
        final TextView meta;

        NewsHolder(View itemView, TextView title, TextView meta) {
            super(itemView);
            this.title = title;
            this.meta = meta;
        }
    }
}
