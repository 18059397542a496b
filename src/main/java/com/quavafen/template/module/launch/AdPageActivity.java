/*
 * Shows a full-screen startup ad page at the route /main/main/AdPageActivity and closes when the
 * StartupView reports it is done. On creation it sets the launch layout, fires analytics events,
 * installs the finish callback and asks the view to show. A toast appears on creation and again on
 * destruction whenever NetworkTypeChecker.isEnabled() returns true.
 */
package com.quavafen.template.module.launch;

import android.os.Bundle;
import android.view.WindowManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.quavafen.template.R;
import com.quavafen.template.module.launch.widgets.StartupView;
import com.obraren.sceneadsdk.base.utils.toast.ToastUtils;
import com.obraren.tools.activity.BaseLoadingActivity;

import unnamed.AnalyticsTracker;
import unnamed.AppContextHolder2;
import unnamed.EventTracker;
import unnamed.FinishCallback;
import unnamed.FullScreenHelper;
import unnamed.NetworkTypeChecker;
import unnamed.StringDecoder;

@Route(path = "/main/main/AdPageActivity")
public class AdPageActivity extends BaseLoadingActivity {

    private StartupView startupView;

    private void setupViews() {
        // 显示广告页
        if (NetworkTypeChecker.isEnabled()) {
            // The toast uses the application context held by AppContextHolder2 rather than this
            // activity.
            ToastUtils.showSingleToast(AppContextHolder2.getInstance().getContext(),StringDecoder.decode(""));
        }
        AnalyticsTracker.track(StringDecoder.decode(""));
        AnalyticsTracker.track(StringDecoder.decode(""));
        EventTracker.trackWithPairs(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""));
        startupView = (StartupView) findViewById(R.id.startupview);
        // The callback only finishes this activity, returning to whatever is beneath it in the
        // back stack instead of opening the main screen.
        startupView.setFinishCallback(new FinishCallback() {
            @Override
            public void onFinish() {
                //进入app
                finish();
            }
        });
        // The show is requested only after the finish callback is in place, so a show that ends at
        // once still closes the page.
        startupView.requestShow();
    }



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_launch);
        setupViews();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (NetworkTypeChecker.isEnabled()) {
            ToastUtils.showSingleToast(AppContextHolder2.getInstance().getContext(),StringDecoder.decode(""));
        }
    }

    @Override
    public void initViews() {
        super.initViews();
        FullScreenHelper.apply(this);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }
}
