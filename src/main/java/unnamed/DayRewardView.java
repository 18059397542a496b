/*
 * Shows the completion screen for a daily coin reward. The constructor finds its views and
 * registers four clickable ones, bindData fills the text and banner from an excitation bean, and
 * onClick routes taps to the listener. The bean stored by bindData is shared with the click
 * handlers, which report statistics only once a non-null bean is bound. Continue and close just
 * close the view. The banner and the earn-more button open the bean's recommend protocol, close,
 * reset, and report an event tagged with which one was tapped.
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

/**
 * 每日领取金币界面
 */
public class DayRewardView extends ExcitationAdView implements View.OnClickListener {

	/**
	 * Stays null until bindData receives a non-null bean; while null, clicks still close the view
	 * but report nothing.
	 */
	private AdModuleExcitationBean excitationBean;

	private final TextView totalAwardCoinText;

	private final TextView totalCoinText;

	private final ImageView bannerImage;

	private final TextView titleText;

	/**
	 * The four views registered here are exactly the ids onClick tests. A new clickable view needs
	 * both a registration here and a branch there.
	 */
	public DayRewardView(Context context, ViewGroup container, ExcitationCallback listener) {
		super(context, container, listener);
		totalAwardCoinText = (TextView) findViewById(R.id.total_award_coin_tv);
		totalCoinText = (TextView) findViewById(R.id.total_coin_tv);
		bannerImage = (ImageView) findViewById(R.id.banner);
		bannerImage.setOnClickListener(this);
		findViewById(R.id.continue_btn).setOnClickListener(this);
		findViewById(R.id.earn_more_btn).setOnClickListener(this);
		findViewById(R.id.close_btn).setOnClickListener(this);

		titleText = (TextView) findViewById(R.id.title);
	}

	@Override
	public int getLayoutId() {
		return R.layout.scenesdk_day_reward_complete_layout;
	}

	@Override
	@SensorsDataInstrumented
	public void onClick(View v) {
		int viewId = v.getId();
		if (viewId == R.id.continue_btn) {

			// Statistics need the listener because its isFreeUser flag fills one parameter.
			if (listener != null) {
				listener.close();
				if (excitationBean != null) {
					Map<String, String> params = new HashMap<>();
					params.put(StringDecoder.decode(""), excitationBean.getModuleName());
					params.put(StringDecoder.decode(""), StringDecoder.decode(""));
					params.put(StringDecoder.decode(""), listener.isFreeUser() ? StringDecoder.decode("") : StringDecoder.decode(""));
					params.put(StringDecoder.decode(""), StringDecoder.decode(""));
					StatisticsManager.getIns(v.getContext())
							.doStatistics(StringDecoder.decode(""), params);
				}
			}
		} else if (viewId == R.id.earn_more_btn) {

			onRecommendClicked(v.getContext(), StringDecoder.decode(""));
		} else if (viewId == R.id.banner) {

			onRecommendClicked(v.getContext(), StringDecoder.decode(""));
		} else if (viewId == R.id.close_btn) {

			if (listener != null) {
				listener.close();
			}
		}
		// Runs after every branch, so the analytics helper records each click, including ids with
		// no branch.
		SensorsDataAutoTrackHelper.trackViewOnClick(v);
	}

	/**
	 * type tells the banner and the earn-more button apart in the reported event. The recommend
	 * protocol opens only when non-empty, but close and reset happen whenever a listener exists.
	 */
	private void onRecommendClicked(Context context, String type) {
		if (listener != null) {
			if (excitationBean != null && !TextUtils.isEmpty(excitationBean.getRecommendProtocol())) {
				listener.openRecommend(excitationBean.getRecommendProtocol());
			}
			listener.close();
			listener.reset();
			if (excitationBean != null) {
				Map<String, String> params = new HashMap<>();
				params.put(StringDecoder.decode(""), excitationBean.getModuleName());
				params.put(StringDecoder.decode(""), StringDecoder.decode(""));
				params.put(StringDecoder.decode(""), listener.isFreeUser() ? StringDecoder.decode("") : StringDecoder.decode(""));
				params.put(StringDecoder.decode(""), type);
				params.put(StringDecoder.decode(""), excitationBean.getRecommendModuleName());
				StatisticsManager.getIns(context)
						.doStatistics(StringDecoder.decode(""), params);
			}
		}
	}

	@Override
	public void bindData(AdModuleExcitationBean excitationBean) {
		// A null bean returns at once, leaving the earlier bean and all view text unchanged.
		if (excitationBean == null) {
			return;
		}

		// Stored before the views are filled, so later clicks report this bean's module names.
		this.excitationBean = excitationBean;

		if (totalAwardCoinText != null) {
			// The argument order is award then unit, while the total-coin line passes unit then
			// coin; each decoded pattern must match its own order.
			totalAwardCoinText.setText(String.format(StringDecoder.decode(""), excitationBean.getTotalAward(), AdTextReplacer.getRewardUnit2()));
		}

		if (bannerImage != null) {
			ImageLoaderHolder.getInstance().displayImage(excitationBean.getRecommendModuleBanner(), bannerImage, ImageOptions.defaultOptions());
		}

		if (totalCoinText != null) {
			totalCoinText.setText(String.format(StringDecoder.decode(""), AdTextReplacer.getRewardUnit2(), excitationBean.getUserCoin()));
		}

		titleText.setText(String.format(StringDecoder.decode(""), this.excitationBean != null ? this.excitationBean.getModuleName() : ""));
	}
}
