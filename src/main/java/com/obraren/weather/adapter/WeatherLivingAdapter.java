/*
 * Lists life-index entries and routes taps by entry kind. Entries with lifeType -1 load a remote
 * icon and navigate to their link, with the source page and tag given at construction attached as
 * an ad path. Other entries use a locally mapped icon and open a detail dialog. setData swaps in
 * the list and its size, and each bind also logs analytics events on click.
 */
package com.obraren.weather.adapter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.LogUtils;
import com.bumptech.glide.Glide;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.obraren.sceneadsdk.base.common.ad.SceneAdPath;
import com.obraren.weather.R;
import com.obraren.weather.Weather15DayActivity;
import com.obraren.weather.model.bean.LifeIndicesBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.ActivityStackManager;
import unnamed.AdPathParamUtils;
import unnamed.AnalyticsTracker;
import unnamed.AppContextHolder2;
import unnamed.ArouterNavigator;
import unnamed.EventTracker;
import unnamed.LifeIndicesDialog;
import unnamed.StringDecoder;
import unnamed.WeatherResourceMapper;

public class WeatherLivingAdapter extends RecyclerView.Adapter<WeatherLivingAdapter.LifeIndexViewHolder> {
  private List<LifeIndicesBean> lifeIndices = new ArrayList<>();
  /**
   * Size of the last list accepted by setData; it stays 0 until the first non-null list arrives.
   */
  private int itemCount;
  /**
   * The entry last tapped; it is set just before that entry's link or dialog is opened.
   */
  private LifeIndicesBean clickedBean;
  private String sourcePage; // 跳转页面的参数
  private String sourceTag; // 跳转内容的参数
  public WeatherLivingAdapter(String originPage, String inTag){
    this.sourcePage = originPage; // 跳转页面的参数
    this.sourceTag = inTag; // 跳转内容的参数
  }

  /**
   * 获取Item数目
   * @return Item数目 */
  @Override public int getItemCount() {
    return itemCount;
  }

  /**
   * 设置数据
   * @param list 数据集合 */
  public void setData(List<LifeIndicesBean> list){
    // A null list is ignored and the previous data stays shown; a non-null list is kept by
    // reference, not copied.
    if (list == null) {
      return;
    }
    this.lifeIndices = list;
    itemCount = list.size();
    notifyDataSetChanged();
  }

  /**
   * 绑定数据
   * @param holder ViewHolder
   * @param position 绑定的位置 */
  @Override public void onBindViewHolder(@NonNull LifeIndexViewHolder holder, int position) {
    holder.bind(lifeIndices.get(position));
    holder.bindPosition(itemCount, position);
    holder.itemView.setOnClickListener(new View.OnClickListener() {
      @Override
      @SensorsDataInstrumented
      public void onClick(View view) {
        Map<String, Object> event = new HashMap<>();
        // The event carries the entry's index text, and the event name differs depending on
        // whether the top activity is Weather15DayActivity.
        event.put(StringDecoder.decode(""),lifeIndices.get(position).index);
        if (ActivityStackManager.getInstance().getTopActivity() instanceof Weather15DayActivity) {
          AnalyticsTracker.track(StringDecoder.decode(""), event);
        } else {
          AnalyticsTracker.track(StringDecoder.decode(""), event);
        }
        EventTracker.trackWithPairs(StringDecoder.decode(""), StringDecoder.decode(""), lifeIndices.get(position).index);

        // Built from the constructor's source page and tag and used only for link entries.
        SceneAdPath sceneAdPath = new SceneAdPath(sourcePage, sourceTag);
        // A lifeType of -1 marks a link entry: a non-null link gets the ad-path parameters added
        // and is navigated with the application context, and a null link does nothing beyond
        // tracking.
        if(lifeIndices.get(position).lifeType == -1){
          clickedBean = lifeIndices.get(position);
          if (clickedBean.link != null) {
            String originUrl = clickedBean.link;
            String builtUrl = AdPathParamUtils.addAdPathToUrl(originUrl, sceneAdPath);
            LogUtils.i(StringDecoder.decode(""), StringDecoder.decode("")+originUrl+StringDecoder.decode("")+builtUrl);
            ArouterNavigator.navigate(builtUrl, AppContextHolder2.getInstance().getContext());
            Log.d(StringDecoder.decode(""), StringDecoder.decode(""));
          }
        } else{ // 普通样式
          clickedBean = lifeIndices.get(position);
          // The cast requires the item view's context to be an Activity, which the dialog is built
          // with.
          Activity activity = (Activity) holder.itemView.getContext();
          LifeIndicesDialog lifeIndicesDialog = new LifeIndicesDialog(activity, clickedBean);
          lifeIndicesDialog.show();
          Log.d(StringDecoder.decode(""), StringDecoder.decode(""));
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
      }
    });
  }

  @NonNull @Override
  public LifeIndexViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    LayoutInflater inflater = LayoutInflater.from(parent.getContext());
    return new LifeIndexViewHolder(inflater.inflate(R.layout.weather_living_item_layout, parent, false));
  }

  public static class LifeIndexViewHolder extends RecyclerView.ViewHolder {
    private ImageView icon;
    private TextView info;
    private TextView title;
    private Bitmap bitmap;

    public LifeIndexViewHolder(View itemView) {
      super(itemView);
      initViews();
      setupListeners();
    }

    private void initViews() {
      icon = itemView.findViewById(R.id.iv_icon);
      info = itemView.findViewById(R.id.tv_info);
      title = itemView.findViewById(R.id.tv_title);
      WeatherResourceMapper.setCustomFont(itemView.getContext(), info);
    }

    private void setupListeners() {
    }

    /**
     * 绑定数据到视图
     * @param bean 数据 */
    public void bind(LifeIndicesBean bean) {
      // Link entries (lifeType -1) load their icon from bean.url through Glide with the
      // application context; all others map lifeType and level to a local icon.
      final int lifeType = bean.lifeType;
      // 获取背景和图标资源
      if(lifeType == -1){
        Glide.with(AppContextHolder2.getInstance().getContext())
                .load(bean.url)
                .into(icon);
      } else {
        WeatherResourceMapper.setLifeIcon(icon, lifeType, bean.level);
      }

      // 设置内容文本
      info.setText(bean.value);

      // 设置标题
      title.setText(bean.index);
    }

    public void bindPosition(int itemCount, int position) {
    }
  }
}
