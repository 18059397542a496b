/*
 * Loads an ad through AdWorker into this fragment's frame container each time the fragment becomes
 * visible, and removes the fragment when the ad fails, closes, is clicked or finishes its video.
 * The container is looked up only in lazyFetchData, so onVisible does nothing until that has run.
 * The worker is kept in a field so the load callback can show it and onDestroy can release it. A
 * host-supplied DismissListener is told about the removal at most once.
 */
package com.obraren.weather.adfragment;

import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.obraren.sceneadsdk.adcore.ad.listener.SimpleAdListener;
import com.obraren.sceneadsdk.adcore.core.AdWorker;
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.base.common.ad.SceneAdRequest;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;
import com.obraren.tools.fragment.LayoutBaseFragment;
import com.obraren.weather.R;

import unnamed.AdSwitch;
import unnamed.StringDecoder;

public class OpenMainAdFragment extends LayoutBaseFragment {

    /**
     * Holds the worker from the most recent loadAd; the load callback reads it to show the ad and
     * onDestroy destroys it.
     */
    private AdWorker adWorker;

    @Override
    public int getLayoutId() {
        return R.layout.activity_common_container;
    }

    private FrameLayout adContainer;

    private void initView() {
        // Until this runs adContainer stays null, which onVisible treats as "not ready".
        adContainer = (FrameLayout) rootView.findViewById(R.id.fragment_container);
    }

    @Override
    public void lazyFetchData() {
        super.lazyFetchData();
        initView();
    }

    @Override
    public void onVisible() {
        super.onVisible();
        if (Boolean.valueOf(AdSwitch.isHidden())) return;
        // Visibility can arrive before lazyFetchData has bound the view, in which case no ad is
        // requested on this pass.
        if (adContainer == null) return;
        String adId = StringDecoder.decode("");
        loadAd(adContainer, adId);
    }

    private void loadAd(ViewGroup container, String adId) {
        AdWorkerParams params = new AdWorkerParams();
        // Tells the worker which view group to place the ad in.
        params.setBannerContainer(container);

        SceneAdRequest adRequest = new SceneAdRequest(adId);
        adWorker = new AdWorker(getActivity(), adRequest, params, new SimpleAdListener() {

            @Override
            public void onAdLoaded() {
                LogUtils.logi(pageName, StringDecoder.decode(""));
                // The field is assigned before load() is called, so the show normally goes
                // through; the check guards a cleared field.
                if (adWorker != null) {
                    adWorker.show(getActivity());
                }
            }

            @Override
            public void onAdShowed() {
                LogUtils.logi(pageName, StringDecoder.decode(""));
            }

            @Override
            public void onAdShowFailed() {
                LogUtils.logi(pageName, StringDecoder.decode(""));
                // Every ending outcome below takes this same path: log, then remove the fragment.
                dismiss();
            }

            @Override
            public void onAdFailed(String msg) {
                LogUtils.logi(pageName, StringDecoder.decode("") + msg);
                dismiss();
            }

            @Override
            public void onAdClosed() {
                LogUtils.logi(pageName, StringDecoder.decode(""));
                dismiss();
            }

            @Override
            public void onAdClicked() {
                LogUtils.logi(pageName, StringDecoder.decode(""));
                dismiss();
            }

            @Override
            public void onVideoFinish() {
                LogUtils.logi(pageName, StringDecoder.decode(""));
                dismiss();
            }
        });
        // Called only after the field is assigned so callbacks see a non-null worker.
        adWorker.load();
    }

    /**
     * Set after the first listener notification so later dismiss calls skip the listener.
     */
    private boolean dismissed;

    private void dismiss() {
        // A null manager means the fragment is no longer attached; removal is skipped but the
        // listener is still notified.
        FragmentManager fragmentManager = getFragmentManager();
        if (fragmentManager != null) {
            fragmentManager
                    .beginTransaction()
                    .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_CLOSE)
                    .remove(this)
                    .commitAllowingStateLoss();
        }
        // notify the listener only once
        if (!dismissed && dismissListener != null) {
            dismissListener.onDismiss();
            dismissed = true;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (adWorker != null) {
            // Releases the worker created by the latest load.
            adWorker.destroy();
        }
    }

    private DismissListener dismissListener;

    public void setDismissListener(DismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    public interface DismissListener {
        void onDismiss();
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }
}
