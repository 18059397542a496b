/*
 * Application entry that sets up storage, context holders and SDKs in two phases.
 * attachBaseContext and onCreate each do their context setup first, then stop early when
 * InitGuard.shouldSkip returns true. Otherwise, attach runs AttachInitializer. onCreate configures
 * the SDKs, picks a ProcessHelper by comparing the current process name with the package name, and
 * registers the default refresh header.
 */
package com.quavafen.template.application

import android.app.Application
import android.content.Context
import android.os.Build
import android.text.TextUtils
import android.webkit.WebView
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.header.ClassicsHeader
import com.quavafen.template.R
import com.quavafen.template.module.launch.LaunchActivity
import com.quavafen.template.scenead.YourLaunchServiceImpl
import com.tencent.mmkv.MMKV
import com.obraren.sceneadsdk.base.utils.device.AppUtils
import kotlin.jvm.JvmStatic
import net.keep.NotificationConfig
import unnamed.AppContextHolder2
import unnamed.AttachInitializer
import unnamed.ContextAttacher
import unnamed.DebugFlagC
import unnamed.InitGuard
import unnamed.MainProcessHelper
import unnamed.NetworkTypeChecker
import unnamed.NotificationConstants
import unnamed.OtherProcessHelper
import unnamed.ProcessHelper
import unnamed.ProcessUtils
import unnamed.SceneSdkFacade
import unnamed.SdkBootstrap
import unnamed.StringDecoder

/**
 * 工程初始化的入口
 */
public class YourApplication : BaseApplication() {

    companion object Accessor{

        /**
         * lateinit, so calling getInstance before onCreate throws
         * UninitializedPropertyAccessException.
         */
        private lateinit var instance : YourApplication
        private var processHelper : ProcessHelper? = null

        @JvmStatic
        fun getInstance(): YourApplication {
            return instance
        }

        /**
         * 构建通知配置
         */
        public fun buildNotificationConfig(context: Application?): NotificationConfig {
            // A null context passes null as both the package name and the tip.
            return NotificationConfig
                .builder()
                .appName(
                    AppUtils.getAppName(
                        context,
                        context?.packageName
                    )
                )
                .tip(
                    context?.getString(R.string.fade_notification_tip)
                )
                .label(StringDecoder.decode(""))
                .style(NotificationConstants.DEFAULT_STYLE)
                .targetActivity(LaunchActivity::class.java)
                .icon(R.drawable.ic_status_bar_weather)
                .build()
        }

        /**
         * The creator runs for every SmartRefreshLayout that has no header of its own and returns
         * a new ClassicsHeader each time.
         */
        private fun initSmartRefresh() {
            //设置全局默认配置（优先级最低，会被其他设置覆盖）
            SmartRefreshLayout.setDefaultRefreshHeaderCreator { context, layout ->
                ClassicsHeader(context)
            }
        }

        private fun createProcessHelper(context: Application): ProcessHelper{
            val processName = ProcessUtils.getCurrentProcessName()
            if (!TextUtils.isEmpty(processName)) {
                // For example, a process named exactly like the package gets MainProcessHelper. A
                // name such as the package plus ":push" gets OtherProcessHelper, and on API 28+
                // also gets that name as its WebView data directory suffix. Android requires this
                // suffix to be set before the process uses any WebView and forbids processes from
                // sharing one data directory.
                return if ( processName == context.packageName) {
                    MainProcessHelper(context)
                } else {
                    // 非主进程使用独立的WebView数据目录
                    if (Build.VERSION.SDK_INT >= 28) {
                        WebView.setDataDirectorySuffix(processName!!)
                    }
                    OtherProcessHelper(context)
                }
            }else{
                // An empty or null name falls back to OtherProcessHelper with no WebView suffix.
                return OtherProcessHelper(context)
            }
        }
    }

    override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base)
        // MMKV is initialized here, so storage can be used by everything later in attach and
        // onCreate.
        MMKV.initialize(base)
        AppContextHolder2.getInstance().attachContext(base)
        NetworkTypeChecker.setEnabled(false)
        ContextAttacher.attach(base, this)
        // Checked after the base context setup, so skipped processes still have MMKV and the
        // attached context.
        if(InitGuard.shouldSkip(this)){
            return;
        }
        AttachInitializer.Companion.onAttach(this)
    }

    override fun onCreate() {
        super.onCreate()
        // Set before the guard, so getInstance works even in processes that skip the rest.
        instance = this
        AppContextHolder2.getInstance().bindApplication(this)

        if(InitGuard.shouldSkip(this)){
            return;
        }
        SceneSdkFacade.sendStringOption(StringDecoder.decode(""))
        DebugFlagC.configure(StringDecoder.decode(""))
        SdkBootstrap.init(this,YourLaunchServiceImpl());
        // Created after SdkBootstrap.init, and onApplicationCreate is called right away.
        processHelper = createProcessHelper(this)
        processHelper!!.onApplicationCreate()
        initSmartRefresh()
    }

}
