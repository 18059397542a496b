/*
 * Shows a lock-screen content feed. It parses a ContentConfig from JSON in the arguments, asks the
 * IBaiduModule loader for a content fragment and embeds it, and drives a Lottie loading animation
 * until the loader or the embedded fragment reports a result. When that fragment implements
 * IBaiduExpand, onPause records whether the screen went off, and onResume asks it for fresh data
 * once the screen is back on. Requests are limited to one per 5 seconds through lastRequestTime.
 * The loader is released in onDestroy.
 */
package com.obraren.snack.fragment;

import android.os.Bundle;
import android.os.PowerManager;
import android.os.SystemClock;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.airbnb.lottie.LottieAnimationView;
import com.alibaba.fastjson.JSON;
import com.obraren.content.IPluginViewState;
import com.obraren.content.IPluginWithViewState;
import com.obraren.content.info.IBaiduExpand;
import com.obraren.content.info.InfoListener;
import com.obraren.content.info.InfoLoader;
import com.obraren.content.info.InfoParams;
import com.obraren.content.model.ContentConfig;
import com.obraren.content.module.IBaiduModule;
import com.obraren.content.module.Module;
import com.obraren.sceneadsdk.adcore.base.views.base.BaseFragment;
import com.obraren.sceneadsdk.adcore.utils.common.ViewUtils;
import com.obraren.sceneadsdk.base.utils.thread.ThreadUtils;
import com.obraren.weather.R;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.jetbrains.annotations.NotNull;

import unnamed.DebugLog;
import unnamed.StringDecoder;

/**
 * 锁屏fragment(底下内容)
 *
 */
public class InnerContentLSFragment extends BaseFragment implements IPluginViewState {
    private InfoLoader loader;
    private LottieAnimationView loadingView;

    /**
     * 是否在息屏中，true为息屏，false为亮屏
     */
    private boolean screenOff = false;
    /**
     * 是否已由息屏恢复到亮屏，之后才允许请求数据
     */
    private boolean resumed = false;

    /**
     * 最后一次请求数据的时间
     */
    public long lastRequestTime;

    /**
     * 百度展示内容的接口
     */
    private IBaiduExpand expand;

    @Override
    public int getLayoutId() {
        return R.layout.layout_container;
    }

    @Override
    public void initData() {
        loadContent();
    }

    @Override
    public void initView() {
        loadingView = findViewById(R.id.lottie_fan);
    }

    /**
     * With no arguments nothing is loaded and the loading animation is never started; an empty
     * config string goes to changeError instead.
     */
    private void loadContent() {
        Bundle args = getArguments();
        if (args == null) {
            return;
        }
        String params = args.getString(StringDecoder.decode(""));
        if (TextUtils.isEmpty(params)) {
            changeError(0);
            return;
        }
        // State 0 starts the animation; both listener callbacks pass 4, which hides it whether
        // loading succeeded or failed.
        changeLoading(0);
        ContentConfig mConfig = JSON.parseObject(params, ContentConfig.class);

        InfoParams infoParams = InfoParams.newBuilder(mConfig.contentPosId)
                .lsShowEnable(true)
                .listener(new InfoListener() {
                    @Override
                    public void onLoaded(@NonNull @NotNull InfoLoader infoLoader, @Nullable @org.jetbrains.annotations.Nullable List<String> list) {
                        changeLoading(4);
                    }

                    @Override
                    public void onLoadedError(String s) {
                        changeLoading(4);
                    }
                })
                .build();
        //noinspection ConstantConditions
        loader = Module.get(IBaiduModule.class).createLoader(requireActivity(), infoParams, mConfig);

        // The channel id is passed in its string form, so a channel of 12 becomes "12".
        Fragment fragment = loader.loadFragment(String.valueOf(mConfig.getChannelId()));

        // commitAllowingStateLoss lets the replace run even after the host state was saved, at the
        // cost of the transaction being lost if that state is restored.
        getChildFragmentManager()
                .beginTransaction()
                .replace(R.id.fragment_container, fragment)
                .commitAllowingStateLoss();

        try {
            if (fragment instanceof IBaiduExpand) {
                // With this seed, if the screen comes back on 3000 ms after loading,
                // requestDataThrottled sees 3000 < 5000 and skips; at 7000 ms it requests.
                expand = (IBaiduExpand) fragment;
                //避免出现息屏情况下一上来就在请求数据
                lastRequestTime = SystemClock.elapsedRealtime();
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
        // A fragment implementing IPluginWithViewState receives this fragment as its view-state
        // callback and so decides when changeLoading hides the animation; any other fragment has
        // the animation hidden immediately.
        if (fragment instanceof IPluginWithViewState) {
            ((IPluginWithViewState) fragment).setLoading(this);
        } else {
            changeLoading(4);
        }
    }

    @Override
    public void onDestroy() {
        // loader is still null when loadContent returned early, hence the guard; it is released
        // before super.onDestroy runs.
        if (loader != null) {
            loader.onDestroy();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Screen tracking only applies to an IBaiduExpand fragment; without one, neither pause nor
        // resume touches screenOff.
        if (expand == null) {
            return;
        }
        PowerManager powerManager = (PowerManager) getContext().getSystemService(StringDecoder.decode(""));
        boolean isScreenOn = powerManager.isScreenOn();
        // A pause caused by the display turning off leaves screenOff true, which onResume uses to
        // detect the off-to-on transition.
        screenOff = !isScreenOn;
        DebugLog.log(StringDecoder.decode(""), StringDecoder.decode("") + screenOff);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (expand == null) {
            return;
        }

        PowerManager powerManager = (PowerManager) getContext().getSystemService(StringDecoder.decode(""));
        boolean isScreenOn = powerManager.isScreenOn();

        DebugLog.log(StringDecoder.decode(""), StringDecoder.decode("") + isScreenOn + StringDecoder.decode("") + screenOff);
        // On the first off-to-on transition resumed is still false, so requestDataThrottled
        // returns without requesting and only then is resumed set. Later transitions can reach
        // expand.requestData().
        if (isScreenOn) {
            if (screenOff) {
                //由息屏到亮屏的case下
                screenOff = false;
                //请求数据
                requestDataThrottled();
                resumed = true;
                return;
            }
        }
        // When resume did not already handle a transition, the check is repeated 500 ms later on
        // the UI thread. This catches a resume that ran while the display still reported off; the
        // runnable reads and writes the fields through the static helpers.
        ThreadUtils.runInUIThreadDelayed(new Runnable() {
            @Override
            public void run() {
                if (powerManager.isScreenOn()) {
                    if (isScreenOff(InnerContentLSFragment.this)) {
                        setScreenOff(InnerContentLSFragment.this, false);
                        refreshData(InnerContentLSFragment.this);
                    }
                }
            }
        }, 500);
    }

    private void requestDataThrottled() {
        if (!resumed){
            return;
        }
        long old = lastRequestTime;
        // elapsedRealtime is monotonic and counts time asleep, so the 5-second window ignores
        // wall-clock changes and keeps running while the screen is off.
        long now = SystemClock.elapsedRealtime();
        //大于5s限制
        if ((now - old) < TimeUnit.SECONDS.toMillis(5)) {
            DebugLog.log(StringDecoder.decode(""), StringDecoder.decode(""));
            return;
        }
        DebugLog.log(StringDecoder.decode(""), StringDecoder.decode(""));
        // lastRequestTime only advances when a request is actually made, so skipped calls do not
        // extend the window.
        lastRequestTime = now;
        expand.requestData();
    }

    /**
     * state为0时显示加载动画，否则隐藏
     */
    @Override
    public void changeLoading(int state) {
        ViewUtils.hide(loadingView);
        // Any state other than 0, such as the 4 used by the load callbacks, hides the view and
        // stops the animation.
        if (state == 0) {
            ViewUtils.show(loadingView);
            loadingView.playAnimation();
        } else {
            ViewUtils.hide(loadingView);
            loadingView.cancelAnimation();
        }
    }

    @Override
    public void changeError(int flag) {

    }

    /**
     * Static accessors that take the fragment explicitly; the delayed runnable in onResume uses
     * them to read and change screenOff and to trigger a throttled refresh.
     */
    static public boolean isScreenOff(InnerContentLSFragment fragment) {
        return fragment.screenOff;
    }

    static public boolean setScreenOff(InnerContentLSFragment fragment, boolean screenOff) {
        return fragment.screenOff = screenOff;
    }

    static public void refreshData(InnerContentLSFragment fragment) {
        fragment.requestDataThrottled();
    }
}
