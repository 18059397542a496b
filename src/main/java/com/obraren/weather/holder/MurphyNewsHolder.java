/*
 * Hosts a news list fragment inside a list row. The constructor finds the loading view and the
 * frame container, then keeps the fragment manager. loadNews creates the fragment once and, if it
 * is not yet added, shows the loading view. It then waits for the container's next pre-draw pass
 * to commit a replace transaction into the frame, and hides the loading view afterwards. Any
 * exception on either path is reported as an analytics event carrying its text instead of being
 * thrown. isPointInside lets a caller test whether a screen point falls on the news area.
 */
package com.obraren.weather.holder;

import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import com.oppo.news.fragment.BaiduNewsListFragment;
import com.obraren.sceneadsdk.adcore.ad.view.CommonPageLoading;
import com.obraren.weather.R;

import java.util.HashMap;
import java.util.Map;

import unnamed.AnalyticsTracker;
import unnamed.StringDecoder;

/**
 * 资讯列表Holder
 */
public class MurphyNewsHolder extends RecyclerView.ViewHolder {
   private static final String logTag = StringDecoder.decode("");
	/**
	 * 新闻区域
	 */
	private FrameLayout newsContainer;

	private BaiduNewsListFragment newsFragment;
	private CommonPageLoading pageLoading;
	private FragmentManager fragmentManager;

	public MurphyNewsHolder(View itemView, FragmentManager fragmentManager) {
		super(itemView);
		// findViews runs before the manager is stored because it uses only itemView.
		findViews();
		this.fragmentManager = fragmentManager;
	}

	private static void log(String msg) {
		Log.d(logTag, String.valueOf(msg));
	}

	private void release() {

	}

	public void loadNews() {
		try {
			if (newsFragment == null) {
				newsFragment = BaiduNewsListFragment.newInstance(StringDecoder.decode(""), false);
			}

			// Once the fragment is added, further calls do nothing. With a null manager, nothing
			// is shown at all.
			if (!newsFragment.isAdded() && fragmentManager != null) {
				pageLoading.setVisibility(View.VISIBLE);

				// Waiting for pre-draw means the container is attached and laid out before the
				// fragment is placed in it.
				newsContainer.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
					@Override
					public boolean onPreDraw() {
						try {
							ViewTreeObserver viewTreeObserver = newsContainer.getViewTreeObserver();
							// The listener removes itself first, so the transaction runs once per
							// registration.
							viewTreeObserver.removeOnPreDrawListener(this);
							FragmentTransaction beginTransaction = fragmentManager.beginTransaction();
							beginTransaction.replace(R.id.murphy_news_fl, newsFragment);
							// Runs the transaction synchronously, so the fragment is in place
							// before the loading view is hidden. It does not throw if state was
							// already saved.
							beginTransaction.commitNowAllowingStateLoss();
							Log.d(StringDecoder.decode(""), StringDecoder.decode(""));

							pageLoading.setVisibility(View.GONE);
						} catch (Exception e) {
							Map<String, Object> params = new HashMap<>();
							params.put(StringDecoder.decode(""), e.toString());
							AnalyticsTracker.track(StringDecoder.decode(""), params);

						}
						// Returning false cancels this draw pass, so the replaced content is drawn
						// on the next pass.
						return false;
					}
				});
			}
		} catch (Exception e) {
			Map<String, Object> params = new HashMap<>();
			params.put(StringDecoder.decode(""), e.toString());
			AnalyticsTracker.track(StringDecoder.decode(""), params);
		}
	}

	public void findViews() {
		pageLoading = itemView.findViewById(R.id.page_loading);
		newsContainer = itemView.findViewById(R.id.murphy_news_fl);
	}

	/**
	 * Compares against the container's on-screen position and measured size, with edges counted as
	 * inside. For example, a container at x 0 with width 1080 accepts x from 0 to 1080 inclusive.
	 */
	public boolean isPointInside(float x, float y) {
		int[] location = new int[2];
		newsContainer.getLocationOnScreen(location);

		int width = newsContainer.getMeasuredWidth();
		int height = newsContainer.getMeasuredHeight();
		int startX = location[0];
		int startY = location[1];
		int endX = startX + width;
		int endY = startY + height;

		if (x >= startX && x <= endX && y >= startY && y <= endY) {
			return true;
		}

		return false;
	}
}
