/*
 * Builds the air-quality screen as one RecyclerView whose rows come from a fixed list of view
 * types set up in the constructor: header, rank, 15-day forecast, detail info and a closing gap,
 * with an ad row after the forecast and another after the info row unless AdSwitch reports ads
 * disabled or restricted. onCreateViewHolder turns each type into a holder, and onBindViewHolder
 * feeds it the shared state set through setAirQualityData, setForecastList and setSource, each of
 * which triggers a full rebind. Ad holders start auto refresh when attached and stop when detached
 * or recycled. They are kept in a position-keyed map so bindAllAds and releaseAllAds can restart
 * or stop every recorded one at once.
 */
package com.obraren.weather.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.StringUtils;
import com.obraren.weather.R;
import com.obraren.weather.holder.AirHealthAdviceHolder;
import com.obraren.weather.holder.AirQualityDay15Holder;
import com.obraren.weather.holder.AirQualityHeader;
import com.obraren.weather.holder.AirQualityInfoHolder;
import com.obraren.weather.holder.AirQualityRankHolder;
import com.obraren.weather.holder.CommonEmptyHolder;
import com.obraren.weather.holder.GapHolder;
import com.obraren.weather.holder.HomeInsertADHolder;
import com.obraren.weather.holder.MurphyNewsHolder;
import com.obraren.weather.model.bean.ADModuleBean;
import com.obraren.weather.model.bean.AirQualityBean;
import com.obraren.weather.model.bean.Forecast15DayBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

import unnamed.StringDecoder;
import unnamed.AnalyticsTracker;
import unnamed.AdSwitch;

/**
 * 空气质量适配器
 */
public class AirQualityAdapter extends RecyclerView.Adapter {

    /**
     * View type ids returned by getItemViewType and switched on in onCreateViewHolder; their
     * numeric values do not set row order, which comes only from itemTypes.
     */
    public static final int TYPE_HEADER = 1;
    public static final int TYPE_RANK = 2;
    public static final int TYPE_DAY15 = 4;
    public static final int TYPE_AD = 3;
    public static final int TYPE_NEWS = 5;
    public static final int TYPE_GAP = 6;
    public static final int TYPE_HEALTH = 7;
    public static final int TYPE_INFO = 8;

    private static final int TYPE_EMPTY = 1;

    private String source;
    private FragmentManager fragmentManager;

    /**
     * Row layout of the list: entry i is the view type at adapter position i, and its size is the
     * item count.
     */
    private List<Integer> itemTypes = new ArrayList<>();
    private AirQualityBean airQualityBean;
    private List<Forecast15DayBean> forecastList;

    private String areaName;
    /**
     * Ad holders currently attached to the window, keyed by layout position; entries are added in
     * onViewAttachedToWindow and removed on detach or recycle.
     */
    private final Map<Integer, HomeInsertADHolder> adHolders = new HashMap<>();

    /**
     * Two ad slot ids: index 0 goes to the ad row at position 3 and index 1 to any other ad row.
     */
    private String[] adPositions;

    public AirQualityAdapter(String source, FragmentManager fragmentManager) {
        this.source = source;
        this.fragmentManager = fragmentManager;

        itemTypes.clear();
        itemTypes.add(TYPE_HEADER);
        itemTypes.add(TYPE_RANK);
        itemTypes.add(TYPE_DAY15);
        // AdSwitch is checked only once, here, so later changes do not add or remove ad rows. With
        // ads allowed the order is header, rank, day15, ad, info, ad, gap (7 rows, ads at
        // positions 3 and 5); otherwise it is 5 rows with no ad.
        Boolean isNotShowAdInsert = AdSwitch.isAdDisabled() || AdSwitch.isAdRestricted();
        if (!isNotShowAdInsert) {
            itemTypes.add(TYPE_AD);
        }
        itemTypes.add(TYPE_INFO);
        if (!isNotShowAdInsert) {
            itemTypes.add(TYPE_AD);
        }
        itemTypes.add(TYPE_GAP);

        adPositions = new String[]{StringDecoder.decode(""), StringDecoder.decode("")};
    }

    @Override
    public int getItemCount() {
        return itemTypes.size();
    }

    @Override
    public int getItemViewType(int position) {
        return itemTypes.size() > 0 ? this.itemTypes.get(position) : -1;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Dispatches on the holder's concrete class rather than the view type, so each holder
        // reads the shared field it needs at bind time and gets null if that field has not been
        // set yet.
        if (holder instanceof AirQualityHeader) {
            ((AirQualityHeader) holder).bindBean(airQualityBean);
        } else if (holder instanceof AirQualityRankHolder) {
            ((AirQualityRankHolder) holder).bindRank(airQualityBean, areaName);
        } else if (holder instanceof AirHealthAdviceHolder) {
            ((AirHealthAdviceHolder) holder).bindText(position, source);
        } else if (holder instanceof AirQualityDay15Holder) {
            // Reports an analytics event every time the forecast row is bound, including rebinds
            // caused by notifyDataSetChanged.
            AnalyticsTracker.track(StringDecoder.decode(""));

            ((AirQualityDay15Holder) holder).bindText(forecastList, source);
        } else if (holder instanceof AirQualityInfoHolder) {
            // the info holder shows the entry at index 1
            if (forecastList == null || forecastList.size() < 2) {
                // A null list or one with fewer than two entries would make get(1) fail, so the
                // holder is left unbound.
                return;
            }
            ((AirQualityInfoHolder) holder).bindForecast(forecastList.get(1));
        } else if (holder instanceof HomeInsertADHolder) {
            if (adPositions == null) {
                return;
            }

            // Both ad rows share this check, so if either slot id is empty, neither ad row is
            // bound.
            if (StringUtils.isEmpty(adPositions[0]) || StringUtils.isEmpty(adPositions[1])) {
                return;
            }
            ADModuleBean adModuleBean = new ADModuleBean();
            // With ads allowed, the first ad row sits at position 3 (after header, rank and day15)
            // and gets slot 0; the second, at position 5, gets slot 1.
            if (position == 3) {
                adModuleBean.adPosition = adPositions[0];
            } else {
                adModuleBean.adPosition = adPositions[1];
            }

            ((HomeInsertADHolder) holder).bindAd(adModuleBean, source);
        } else if (holder instanceof MurphyNewsHolder) {
            ((MurphyNewsHolder) holder).loadNews();
            AnalyticsTracker.track(StringDecoder.decode(""));
        }

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case TYPE_HEALTH:
                holder = AirHealthAdviceHolder.create(parent);
                break;
            case TYPE_HEADER:
                holder = new AirQualityHeader(inflater.inflate(R.layout.weather_air_quality_item_header, parent, false));
                break;
            case TYPE_RANK:
                holder = new AirQualityRankHolder(inflater.inflate(R.layout.weather_air_quality_item_rank_holder,
                        parent, false));
                break;
            case TYPE_DAY15:
                holder = new AirQualityDay15Holder(inflater.inflate(R.layout.weather_air_quality_item_day15_holder,
                        parent, false));
                break;
            case TYPE_INFO:
                holder = new AirQualityInfoHolder(inflater.inflate(R.layout.air_quality_detail_info_holder_layout,
                        parent, false));
                break;
            case TYPE_AD:
                holder = HomeInsertADHolder.create(parent);
                break;
            case TYPE_NEWS:
                holder = new MurphyNewsHolder(inflater.inflate(R.layout.murphy_news_holder_layout,
                        parent, false), fragmentManager);
                break;
            case TYPE_GAP:
                holder = new GapHolder(inflater.inflate(R.layout.gap_holder_layout, parent, false));
                break;
            // Any type without a case, such as the -1 from getItemViewType, gets an empty
            // placeholder view instead of failing.
            default:
                holder = new CommonEmptyHolder(new View(parent.getContext()));
                break;
        }

        return holder;
    }

    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        if (holder instanceof HomeInsertADHolder) {
            HomeInsertADHolder adHolder = (HomeInsertADHolder) holder;

            // Refresh starts on attach rather than on bind and uses the current areaName, so only
            // ad rows in the window are refreshing.
            adHolder.startAutoRefresh(areaName);
            this.adHolders.put(holder.getLayoutPosition(), adHolder);
        }
    }


    @Override
    public void onViewDetachedFromWindow(@NonNull @NotNull RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        if (holder instanceof HomeInsertADHolder) {
            ((HomeInsertADHolder) holder).stopRefresh();
            // Stopping here pairs with the start in onViewAttachedToWindow, so a row that leaves
            // the window stops refreshing and leaves the map.
            adHolders.remove(holder.getLayoutPosition());
        }
    }

    @Override
    public void onViewRecycled(@NonNull @NotNull RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        if (holder instanceof HomeInsertADHolder) {
            ((HomeInsertADHolder) holder).stopRefresh();
            // Recycling stops and forgets the holder as well, matching the detach path.
            adHolders.remove(holder.getLayoutPosition());
        }
    }

    /**
     * 全部开启广告请求
     *
     * */
    public void bindAllAds() {
        // Restarts auto refresh with the latest areaName on each holder still recorded as
        // attached; rows not in the map are skipped.
        for (Map.Entry<Integer, HomeInsertADHolder> entry : this.adHolders.entrySet()) {
            HomeInsertADHolder holder = entry.getValue();
            if (holder != null) {
                holder.startAutoRefresh(areaName);
            }

        }
    }

    /**
     * 停止全部广告刷新
     *
     */
    public void releaseAllAds() {
        // Stops refresh on each recorded holder but keeps it in the map, so a later bindAllAds can
        // start the same holders again.
        for (Map.Entry<Integer, HomeInsertADHolder> entry : this.adHolders.entrySet()) {
            HomeInsertADHolder holder = entry.getValue();
            if (holder != null) {
                holder.stopRefresh();
            }

        }
    }

    public void setSource(String source) {
        this.source = source;
        // Each setter replaces one field and calls notifyDataSetChanged, which rebinds every row,
        // including the ad and analytics rows.
        notifyDataSetChanged();
    }

    public void setForecastList(List<Forecast15DayBean> forecastList) {
        this.forecastList = forecastList;
        notifyDataSetChanged();
    }

    public void setAirQualityData(AirQualityBean data, String areaName) {
        this.airQualityBean = data;
        // areaName also feeds the rank row and each later ad auto refresh start.
        this.areaName = areaName;
        notifyDataSetChanged();
    }
}
