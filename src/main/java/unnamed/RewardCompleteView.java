/*
 * Shows the completion screen of a reward module. bindData fills a title, a coin line, a reward
 * line and an optional banner image from an AdModuleExcitationBean. Clicks on the close button or
 * the banner go through onClick. A banner click may open the bean's recommended protocol, then
 * closes through the listener and reports a statistics event. The bean stored by bindData is the
 * shared state that trackClick later reads.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.obraren.sceneadsdk.R;
import com.obraren.sceneadsdk.base.beans.AdModuleExcitationBean;
import com.obraren.sceneadsdk.statistics.StatisticsManager;

import java.util.HashMap;
import java.util.Map;

public class RewardCompleteView extends ExcitationAdView implements View.OnClickListener{

    private final TextView titleView ;
    private final TextView coinView ;
    private final TextView rewardView ;
    private final ImageView bannerImageView;

    private AdModuleExcitationBean rewardBean;

    public RewardCompleteView(Context context, ViewGroup rootLayout, ExcitationCallback excitationCallback) {
        super(context, rootLayout, excitationCallback);

        titleView= (TextView) findViewById(R.id.title);
        coinView = (TextView) findViewById(R.id.my_coin);
        rewardView = (TextView) findViewById(R.id.today_reward);

        findViewById(R.id.close_btn).setOnClickListener(this);

        bannerImageView = (ImageView) findViewById(R.id.rec_img);
        bannerImageView.setOnClickListener(this);
    }

    private void trackClick(Context context, String buttonName) {
        // With no listener nothing happens, including the statistics report.
        if (listener == null) {
            return;
        }
        if (rewardBean != null && !TextUtils.isEmpty(rewardBean.getRecommendProtocol())) {
            listener.openProtocol(rewardBean.getRecommendProtocol());
        }

        listener.close();

        if (rewardBean != null) {
            // Records the module name, the clicked button, whether the listener is in reward mode,
            // the recommended module and the banner image name.
            Map p = new HashMap<>();
            p.put(StringDecoder.decode(""), rewardBean.getModuleName());
            p.put(StringDecoder.decode(""), StringDecoder.decode(""));
            p.put(StringDecoder.decode(""), StringDecoder.decode(listener.isRewardMode() ? "" : ""));
            p.put(StringDecoder.decode(""), buttonName);
            p.put(StringDecoder.decode(""), rewardBean.getRecommendModuleName());
            p.put(StringDecoder.decode(""), rewardBean.getQuitBannerImgName());
            StatisticsManager.getIns(context).doStatistics(StringDecoder.decode(""), p);

        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        int id = v.getId();
        if(id == R.id.close_btn) {
            if (listener != null) {
                listener.close();
            }

        } else if (id == R.id.rec_img) {
            trackClick(v.getContext() ,StringDecoder.decode(""));

        }
        // Runs after every click, whatever view was tapped.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public int getLayoutId() {
        return R.layout.scenesdk_day_reward_complete_layout_2;
    }

    @Override
    public void bindData(AdModuleExcitationBean reward) {

        // A null bean leaves the views and the stored bean unchanged.
        if (reward == null) {
            return;
        }

        this.rewardBean = reward;

        titleView.setText(String.format(StringDecoder.decode(""), reward.getModuleName()));

        // Without custom text, the coin and award lines are built from format strings and the
        // reward unit; otherwise the custom lines are shown.
        if (TextUtils.isEmpty(rewardBean.getTextLine1())) {
            coinView.setText(String.format(StringDecoder.decode(""), AdTextReplacer.getRewardUnit2(), reward.getUserCoin()));
            rewardView.setText(String.format(StringDecoder.decode(""), reward.getTotalAward(), AdTextReplacer.getRewardUnit2()));

        } else {

            coinView.setText(rewardBean.getTextLine1());
            // Opaque white, ARGB 0xffffffff.
            coinView.setTextColor(0xffffffff);
            if (!TextUtils.isEmpty(rewardBean.getTextLine2())) {
                rewardView.setText(rewardBean.getTextLine2());
            }
            // Clearing both lines means that binding the same bean again shows the formatted coin
            // and award text instead.
            rewardBean.setTextLine1("");
            rewardBean.setTextLine2("");


        }

        // The banner is loaded only when a URL is present; otherwise the image view keeps whatever
        // it already shows.
        if (!TextUtils.isEmpty(reward.getQuitBannerImgUrl())) {
            ImageLoaderHolder.getInstance().displayImage(reward.getQuitBannerImgUrl(), bannerImageView, ImageOptions.getDefaultOptions());
        }
    }
}
