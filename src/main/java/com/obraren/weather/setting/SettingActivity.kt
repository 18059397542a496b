/*
 * Runs the settings screen: it reads the stored PushSwitchBean from WeatherPrefs, paints each
 * toggle from it, and shows or hides rows based on FeatureFlags and ConfigHolder. It then attaches
 * click handlers, most of which open another page and send an EventTracker event. Each toggle
 * handler reads the bean from prefs again, flips one 0/1 field, repaints the toggle, then saves
 * the bean back (three of them also pass it to the view model). The version check shows a loading
 * dialog that both server callbacks hide before reporting the result in a toast. onCreate must set
 * the layout before any view lookup.
 */
package com.obraren.weather.setting

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.Utils
import com.obraren.common.view.CommonActionBar
import com.obraren.sceneadsdk.support.functions.FunctionEntrance
import com.obraren.tool.network.response.IResponse
import com.obraren.tools.activity.BaseLoadingActivity
import com.obraren.weather.R
import com.obraren.weather.model.bean.PushSwitchBean
import com.obraren.weather.viewmodel.SettingViewModel
import unnamed.AccountSecurityHelper
import unnamed.ArouterNavigator
import unnamed.ConfigHolder
import unnamed.EventTracker
import unnamed.FeatureFlags
import unnamed.GlobalFlags
import unnamed.PermissionHelper2
import unnamed.Router
import unnamed.SettingsRepository
import unnamed.StringDecoder
import unnamed.VersionResult
import unnamed.WeatherPrefs

/**
 * 设置页
 */
@Route(path = "/setting/SettingActivity")
class SettingActivity : BaseLoadingActivity() {

    /**
     * Built at field initialisation from the application context, not the activity. It receives
     * the updated bean from the weather, lunar and holiday toggles but never from auto speak.
     */
    private val viewModel = SettingViewModel(Utils.getApp())
    /**
     * Assigned in initSettingViews. Both users go through ?.run, so the back listener is attached
     * only once the lookup has filled this field.
     */
    private var actionBar: CommonActionBar? = null

    fun reload() {
    }

    private fun initSettingViews() {
        actionBar = findViewById<View>(R.id.actionbar) as CommonActionBar
        actionBar?.run {
            applyDefaultStyle()
            setTitle(StringDecoder.decode(""))
            setUnderLineVisibility(View.GONE)
        }
        // The version label is decoded prefix text followed by the version name AppUtils reports
        // for this package.
        findViewById<TextView>(R.id.tv_version_number).text = StringDecoder.decode("") + AppUtils.getAppVersionName(packageName)
        // A stored bean paints each toggle closed when its field is 0 and open for any other
        // value. For example, weatherNotify = 1 gives wn_btn_open. The run block returns Unit,
        // which is non-null, so the fallback below runs only when prefs hold no bean.
        WeatherPrefs.getPushSwitch(this)?.run {
            findViewById<View>(R.id.view_weather_switch).setBackgroundResource(if (weatherNotify == 0) R.drawable.wn_btn_close else R.drawable.wn_btn_open)
            findViewById<View>(R.id.view_lunar_switch).setBackgroundResource(if (calenderNotify == 0) R.drawable.wn_btn_close else R.drawable.wn_btn_open)
            findViewById<View>(R.id.view_holiday_switch).setBackgroundResource(if (holidayCountdownNotify == 0) R.drawable.wn_btn_close else R.drawable.wn_btn_open)
            findViewById<View>(R.id.view_auto_speak).setBackgroundResource(if (autoSpeakEnable == 0) R.drawable.wn_btn_close else R.drawable.wn_btn_open)
        } ?: PushSwitchBean().apply {
            weatherNotify = 0
            calenderNotify = 0
            holidayCountdownNotify = 0
        }.apply {
            WeatherPrefs.savePushSwitch(this@SettingActivity, this)
        }

        // Hide mode removes this block. The push notify row below uses the opposite rule and
        // appears only in hide mode.
        findViewById<LinearLayout>(R.id.ll_hide_layout).visibility = if (FeatureFlags.isHideMode()) View.GONE else View.VISIBLE
        findViewById<RelativeLayout>(R.id.rl_lunar_switch).visibility = if (ConfigHolder.lunarEnabled) View.VISIBLE else View.GONE
        findViewById<RelativeLayout>(R.id.rl_holiday_switch).visibility = if (ConfigHolder.holidayEnabled) View.VISIBLE else View.GONE
        // The auto speak label and its row use the same condition, so both are hidden together in
        // hide mode or in an overseas build.
        findViewById<TextView>(R.id.tv_auto_speak_switch).visibility = if (FeatureFlags.isHideMode() || FeatureFlags.isOverseasBuild()) View.GONE else View.VISIBLE
        findViewById<RelativeLayout>(R.id.rl_auto_speak_switch).visibility = if (FeatureFlags.isHideMode() || FeatureFlags.isOverseasBuild()) View.GONE else View.VISIBLE

        setupListeners()
    }

    /**
     * Each listener only forwards to a private handler below. The back button listener depends on
     * actionBar already being set by initSettingViews.
     */
    private fun setupListeners() {
        actionBar?.run {
            setBackButtonOnClickListener { view ->
                this@SettingActivity.onBackClick(view)
            }
        }

        findViewById<View>(R.id.view_weather_switch).setOnClickListener { view ->
            this@SettingActivity.onWeatherSwitchClick(view)
        }

        findViewById<View>(R.id.view_lunar_switch).setOnClickListener { view ->
            this@SettingActivity.onLunarSwitchClick(view)
        }

        findViewById<View>(R.id.view_holiday_switch).setOnClickListener { view ->
            this@SettingActivity.onHolidaySwitchClick(view)
        }

        findViewById<View>(R.id.view_auto_speak).setOnClickListener { view ->
            this@SettingActivity.onAutoSpeakClick(view)
        }

        findViewById<RelativeLayout>(R.id.rl_about_us_layout).setOnClickListener { view ->
            this@SettingActivity.onAboutUsClick(view)
        }

        findViewById<RelativeLayout>(R.id.rl_version_checking_layout).setOnClickListener { view ->
            this@SettingActivity.onVersionCheckClick(view)
        }

        // Forced visible whatever the layout declares, before its click handler is attached.
        findViewById<RelativeLayout>(R.id.rl_account_security_layout).visibility = View.VISIBLE
        findViewById<RelativeLayout>(R.id.rl_account_security_layout).setOnClickListener { view ->
            this@SettingActivity.onAccountSecurityClick(view)
        }
        findViewById<TextView>(R.id.tv_logout).setOnClickListener { view ->
            this@SettingActivity.onLogoutClick(view)
        }
        findViewById<RelativeLayout>(R.id.rl_issue_layout).setOnClickListener { view ->
            this@SettingActivity.onIssueClick(view)
        }
        findViewById<RelativeLayout>(R.id.rl_privacy_layout).setOnClickListener { view ->
            this@SettingActivity.onPrivacyClick(view)
        }
        findViewById<RelativeLayout>(R.id.rl_agreement_layout).setOnClickListener { view ->
            this@SettingActivity.onAgreementClick(view)
        }
        findViewById<RelativeLayout>(R.id.rl_feedback_layout).setOnClickListener { view ->
            this@SettingActivity.onFeedbackClick(view)
        }

        if (FeatureFlags.isHideMode()) {
            findViewById<RelativeLayout>(R.id.rl_push_notify_setting).visibility = View.VISIBLE
        } else {
            findViewById<RelativeLayout>(R.id.rl_push_notify_setting).visibility = View.GONE
        }
        // Painted before the click listener is attached, so the icon matches the stored flag from
        // the start.
        refreshPushNotifyIcon()
        findViewById<RelativeLayout>(R.id.rl_push_notify_setting).setOnClickListener { view ->
            this@SettingActivity.onPushNotifyClick(view)
        }
    }

    /**
     * 刷新推送通知图标
     */
    private fun refreshPushNotifyIcon() {
        (if (GlobalFlags.getFlag(StringDecoder.decode(""), true)) Pair(R.drawable.icon_location_open, false) else Pair(R.drawable.icon_location_close, true)).run {
            // The flag defaults to true when unset. True shows icon_location_open and false shows
            // icon_location_close, and only the first element of the chosen pair is applied.
            findViewById<ImageView>(R.id.push_notify_switch_iv).setImageResource(first)
        }
    }

    /**
     * 关闭页面
     */
    private fun onBackClick(view: View) {
        finish()
    }

    /**
     * 意见反馈
     */
    private fun onIssueClick(view: View) {
        // Opens the same feedback activity as onFeedbackClick, but sends no tracking event.
        FunctionEntrance.launchUserFeedBackActivity(this)
    }

    /**
     * 用户反馈
     */
    private fun onFeedbackClick(view: View) {
        FunctionEntrance.launchUserFeedBackActivity(this)
        EventTracker.trackWithPairs(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""))
    }

    /**
     * 应用隐私政策
     */
    private fun onPrivacyClick(view: View) {
        FunctionEntrance.launchPolicyPage(this)
        EventTracker.trackWithPairs(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""))
    }

    /**
     * 用户协议
     */
    private fun onAgreementClick(view: View) {
        FunctionEntrance.launchAgreementPage(this)
        EventTracker.trackWithPairs(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""))
    }

    /**
     * 账户安全
     */
    private fun onAccountSecurityClick(view: View) {
        // When isRewardAdReady returns true, the user only gets a toast and no web view opens. The
        // event below is tracked in both branches.
        if (AccountSecurityHelper.isRewardAdReady()) {
            ToastUtils.showShort(StringDecoder.decode(""))
        } else {
            AccountSecurityHelper.openAppWebView(this)
        }
        EventTracker.trackWithPairs(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""))
    }

    /**
     * 开启关闭推送通知
     */
    private fun onPushNotifyClick(view: View) {
        // The handler reads the flag with the same default true used by refreshPushNotifyIcon and
        // stores its inverse. The refresh then reads the same key. Example: an unset flag reads
        // true, false is stored, and the closed icon is shown.
        val flag: Boolean = GlobalFlags.getFlag(StringDecoder.decode(""), true)
        GlobalFlags.setFlag(StringDecoder.decode(""), !flag)
        this@SettingActivity.refreshPushNotifyIcon()
    }

    /**
     * 天气开关
     */
    private fun onWeatherSwitchClick(view: View) {
        // The bean is reread from prefs on every click, so the toggle always starts from the saved
        // state. If prefs hold no bean, the click does nothing.
        val bean: PushSwitchBean? = WeatherPrefs.getPushSwitch(this@SettingActivity)
        if (bean != null) {
            // The permission gate applies only when switching on (field is 0) and notifications
            // are disabled. In that case it navigates to the decoded route and returns without
            // changing, saving or tracking anything. Switching off is always allowed.
            if (!PermissionHelper2.isNotificationEnabled(this@SettingActivity) && bean.weatherNotify == 0) {
                Router.getInstance().build(StringDecoder.decode("")).navigation()
                return
            }
            // Flips the field: 1 becomes 0 and any other value becomes 1. For example, 0 becomes
            // 1, and an unexpected 2 also becomes 1.
            bean.weatherNotify = if (bean.weatherNotify == 1) 0 else 1
            findViewById<View>(R.id.view_weather_switch).setBackgroundResource(if (bean.weatherNotify == 0) R.drawable.wn_btn_close else R.drawable.wn_btn_open)
            // The view model gets the updated bean before it is persisted locally. Both see the
            // same already-flipped instance.
            viewModel.updatePushSwitch(bean)
            WeatherPrefs.savePushSwitch(this@SettingActivity, bean)
            // The last argument is chosen by the new state, so the event records the value after
            // the flip.
            EventTracker.trackWithPairs(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(if (bean.weatherNotify == 1) "" else ""))
        }
    }

    /**
     * 农历开关
     */
    private fun onLunarSwitchClick(view: View) {
        // Same flow as the weather toggle, applied to calenderNotify and the lunar switch view.
        val bean: PushSwitchBean? = WeatherPrefs.getPushSwitch(this@SettingActivity)
        if (bean != null) {
            if (!PermissionHelper2.isNotificationEnabled(this@SettingActivity) && bean.calenderNotify == 0) {
                Router.getInstance().build(StringDecoder.decode("")).navigation()
                return
            }
            bean.calenderNotify = if (bean.calenderNotify == 1) 0 else 1
            findViewById<View>(R.id.view_lunar_switch).setBackgroundResource(if (bean.calenderNotify == 0) R.drawable.wn_btn_close else R.drawable.wn_btn_open)
            viewModel.updatePushSwitch(bean)
            WeatherPrefs.savePushSwitch(this@SettingActivity, bean)
            EventTracker.trackWithPairs(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(if (bean.calenderNotify == 1) "" else ""))
        }
    }

    /**
     * 节假日开关
     */
    private fun onHolidaySwitchClick(view: View) {
        // Same flow as the weather toggle, applied to holidayCountdownNotify and the holiday
        // switch view.
        val bean: PushSwitchBean? = WeatherPrefs.getPushSwitch(this@SettingActivity)
        if (bean != null) {
            if (!PermissionHelper2.isNotificationEnabled(this@SettingActivity) && bean.holidayCountdownNotify == 0) {
                Router.getInstance().build(StringDecoder.decode("")).navigation()
                return
            }
            bean.holidayCountdownNotify = if (bean.holidayCountdownNotify == 1) 0 else 1
            findViewById<View>(R.id.view_holiday_switch).setBackgroundResource(if (bean.holidayCountdownNotify == 0) R.drawable.wn_btn_close else R.drawable.wn_btn_open)
            viewModel.updatePushSwitch(bean)
            WeatherPrefs.savePushSwitch(this@SettingActivity, bean)
            EventTracker.trackWithPairs(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(if (bean.holidayCountdownNotify == 1) "" else ""))
        }
    }

    /**
     * 自动播报开关
     */
    private fun onAutoSpeakClick(view: View) {
        // The flip happens inside apply, before the null check. This toggle has no
        // notification-permission gate and is never sent to the view model, only saved to prefs.
        val bean: PushSwitchBean? = WeatherPrefs.getPushSwitch(this@SettingActivity)?.apply {
            autoSpeakEnable = if (autoSpeakEnable == 1) 0 else 1
        }
        if (bean != null) {
            findViewById<View>(R.id.view_auto_speak).setBackgroundResource(if (bean.autoSpeakEnable == 0) R.drawable.wn_btn_close else R.drawable.wn_btn_open)
            WeatherPrefs.savePushSwitch(this@SettingActivity, bean)
            EventTracker.trackWithPairs(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(if (bean.autoSpeakEnable == 1) "" else ""))
        }
    }

    /**
     * 检测更新
     */
    private fun onVersionCheckClick(view: View) {
        // The loading dialog shown here is hidden in both onFailure and onSuccess, so every server
        // reply clears it.
        showLoadingDialog()
        SettingsRepository.getInstance().checkVersion(object : IResponse<VersionResult?> {
            override fun onFailure(code: String, msg: String) {
                // On failure, the message passed to onFailure is shown unchanged as the toast
                // text.
                com.obraren.sceneadsdk.base.utils.toast.ToastUtils.showSingleToast(this@SettingActivity, msg)
                hideLoadingDialog()
            }

            override fun onSuccess(data: VersionResult?) {
                hideLoadingDialog()
                // The dialog is hidden before this check, so a null result closes the dialog and
                // shows nothing.
                data ?: return
                // When ok is true, the force flag, title and description go to
                // forwardRemoteSettings, then a toast shows the app name joined with decoded text.
                // Otherwise a single decoded message is shown.
                if (data.ok) {
                    val show = data.force
                    val title = data.title
                    val content = data.desc
                    forwardRemoteSettings(show, title, content)
                    val s = "${resources.getString(R.string.app_name)}${StringDecoder.decode("")}"
                    com.obraren.sceneadsdk.base.utils.toast.ToastUtils.showSingleToast(this@SettingActivity, s)
                } else {
                    com.obraren.sceneadsdk.base.utils.toast.ToastUtils.showSingleToast(this@SettingActivity, StringDecoder.decode(""))
                }
            }
        })
    }

    private fun forwardRemoteSettings(show: Boolean, title: String, content: String) {
    }

    /**
     * 关于我们
     */
    private fun onAboutUsClick(view: View) {
        // Navigation goes through ArouterNavigator with a decoded route, and the tap is tracked
        // afterwards.
        ArouterNavigator.navigate(StringDecoder.decode(""), this@SettingActivity)
        EventTracker.trackWithPairs(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""))
    }

    /**
     * 退出登录
     */
    private fun onLogoutClick(view: View) {
        // Only recolours the logout text and shows a toast. Nothing else is changed from this
        // handler.
        findViewById<TextView>(R.id.tv_logout).setTextColor(Color.parseColor(StringDecoder.decode("")))
        com.obraren.sceneadsdk.base.utils.toast.ToastUtils.showSingleToast(this@SettingActivity, StringDecoder.decode(""))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be set before initSettingViews, because every findViewById there needs
        // these views.
        setContentView(R.layout.setting_activity)
        initSettingViews()
        // setupListeners already ran at the end of initSettingViews. Each View.setOnClickListener
        // call replaces the earlier listener, so the view handlers do not stack.
        setupListeners()
        // The opening event carries ConfigHolder.configName as its final value.
        EventTracker.trackWithPairs(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), ConfigHolder.configName)
    }
}
