package com.obraren.weather.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obraren.sceneadsdk.adcore.ad.data.result.NativeAd;
import com.obraren.sceneadsdk.adcore.ad.listener.SimpleAdListener;
import com.obraren.sceneadsdk.adcore.ad.view.style.INativeAdRender;
import com.obraren.sceneadsdk.adcore.ad.view.style.INativeAdRenderFactory;
import com.obraren.sceneadsdk.adcore.core.AdWorker;
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.base.common.ad.SceneAdPath;
import com.obraren.sceneadsdk.base.common.ad.SceneAdRequest;
import com.obraren.sceneadsdk.statistics.StatisticsManager;
import com.obraren.weather.R;
import com.obraren.weather.model.bean.MineListAdInfoBean;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActivityTracker;
import unnamed.AdRenderer;
import unnamed.StringDecoder;

/**
 * 列表广告样式
 */
public class MineAdListAdapter extends RecyclerView.Adapter<MineAdListAdapter.ItemHolder> {

    private List<MineListAdInfoBean> items = new ArrayList<>();
    /**
     * 数据集合长度
     */
    private int itemCount;
    private String entrance;

    public MineAdListAdapter(String entranceSource) {
        this.entrance = entranceSource;
    }

    @Override
    public int getItemCount() {
        return itemCount;
    }

    public void setData(List<MineListAdInfoBean> data) {
        if (data == null) {
            return;
        }
        items = data;
        itemCount = data.size();
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull ItemHolder holder, int position) {
        holder.bind(items.get(position));
        holder.updateDividerVisibility((itemCount), position);
    }

    public List<MineListAdInfoBean> getItems() {
        return items;
    }

    @NonNull
    @Override
    public ItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.layout_mine_ad_item, parent, false);
        ItemHolder holder = new ItemHolder(view, entrance);
        return holder;
    }


    public static class ItemHolder extends RecyclerView.ViewHolder {
        private TextView titleView;
        private ImageView iconView;
        private View dividerView;
        private String entrance;

        public ItemHolder(View itemView, String entrance) {
            super(itemView);
            this.entrance = entrance;
            bindViews();
            setupListeners();
        }

        private void bindViews() {
            titleView = itemView.findViewById(R.id.item_tv_title);
            iconView = itemView.findViewById(R.id.item_iv_icon);
            dividerView = itemView.findViewById(R.id.view_bottom_line);
        }

        private void setupListeners() {
        }

        public void updateDividerVisibility(int itemSize, int position) {
            if (position >= itemSize - 1) {
                dividerView.setVisibility(View.GONE);
            } else {
                dividerView.setVisibility(View.VISIBLE);
            }
        }

        private void loadAd(MineListAdInfoBean data) {
            SceneAdPath path = new SceneAdPath(StringDecoder
                    .decode(""), StringDecoder
                    .decode(""));

            StatisticsManager.getIns(itemView.getContext())
                    .uploadActivityShow(path.getActivityEntrance(), path.getActivitySource());
            SceneAdRequest adRequest = new SceneAdRequest(data.sceneAdId, path);
            AdWorkerParams params = new AdWorkerParams();
            params.setBannerContainer((ViewGroup) itemView);
            Activity currentActivity = ActivityTracker.getInstance().getCurrentActivity();
            if (currentActivity == null) {
                return;
            }
            params.setCusStyleRenderFactory(new INativeAdRenderFactory() {
                @Override
                public INativeAdRender getNativeAdRender(int layoutId, Context context, ViewGroup parent, NativeAd<?> nativeAd) {
                    return new AdRenderer(context, parent);
                }
            });
            AdWorker mAdWorker = new AdWorker(currentActivity, adRequest, params);

            mAdWorker.setAdListener(new SimpleAdListener() {
                @Override
                public void onAdClicked() {
                    super.onAdClicked();
                }

                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                }

                @Override
                public void onAdFailed(String msg) {
                    super.onAdFailed(msg);
                }

                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    ((ViewGroup) itemView).removeAllViews();
                    mAdWorker.show(currentActivity);
                }

                @Override
                public void onAdShowFailed() {
                    super.onAdShowFailed();
                }

                @Override
                public void onAdShowed() {
                    super.onAdShowed();
                }
            });
            mAdWorker.load();
        }

        public void bind(MineListAdInfoBean data) {
            if (data == null) {
                return;
            }
            if (data.adSourceType == 1) {
                loadAd(data);
            }
        }

        private void refreshAd(MineListAdInfoBean adInfoBean) {
        }
    }
}
