/*
 * Customizes the scene ad app bootstrap by overriding its init steps and building the SDK
 * parameters. In debug builds, initJPush and the push registration at the end of startSdk return
 * early. startSdk and forceInitOutsideSdk set the same facade flags, some before their super call
 * and some after, then set the DebugFlagC modes. buildSceneAdParams collects network state,
 * channel, resource strings and device info into one SceneAdParams.
 */
package com.quavafen.template.scenead

import android.app.Application
import com.quavafen.template.R
import com.obraren.sceneadsdk.adcore.core.SceneAdParams
import com.obraren.tool.router.service.IPushService
import unnamed.ActivationState
import unnamed.AppInfo
import unnamed.AppState
import unnamed.DebugFlagC
import unnamed.DeviceInfo2
import unnamed.DeviceInfo4
import unnamed.NetworkTypeChecker
import unnamed.PostInitTasks
import unnamed.PushSwitchConfigLoader
import unnamed.Router
import unnamed.SceneAppBootstrap
import unnamed.SceneAdSdk
import unnamed.SceneSdkFacade
import unnamed.SceneStarter
import unnamed.StringDecoder

class YourLaunchServiceImpl : SceneAppBootstrap() {

    override fun initSceneAd(application: Application?, isAgreed: Boolean) {
        super.initSceneAd(application, isAgreed)
        // super runs first in every case, and SceneStarter starts only when consent was not given
        // and the build is not a debug build.
        if (!isAgreed && !AppState.isDebugBuild()) {
            SceneStarter.start(application)
        }
    }

    override fun initJPush(application: Application?) {
        // Debug builds skip push initialization completely, including the super call.
        if (AppState.isDebugBuild()) {
            return
        }
        super.initJPush(application)
    }

    override fun startSdk(application: Application?) {
        // These two flags are set before super.startSdk and the ones below after it, the same
        // split forceInitOutsideSdk uses.
        SceneSdkFacade.setReserved(true)
        SceneSdkFacade.setUnlockOldStyle2(false)
        super.startSdk(application)

        SceneAdSdk.getLockScreenService().setEnable(false)

        SceneSdkFacade.setOAEnabled2(true)
        SceneSdkFacade.setForegroundEnable2(false)
        // Release mode is the inverse of the debug build check.
        DebugFlagC.setReleaseMode(!AppState.isDebugBuild())
        DebugFlagC.setMockEnabled(false)
        DebugFlagC.setLogEnabled(true)

        if (AppState.isDebugBuild()) {
            return
        }

        // If there is no route, or the result is not an IPushService, startSdk ends without
        // registering push.
        val pushService = Router.getInstance().build(StringDecoder.value("")).navigation() as? IPushService
            ?: return
        pushService.registerPush(application)
    }

    override fun onPostInit(application: Application?) {
        PostInitTasks.run(application)
    }

    /**
     * Does nothing. It is passed as the callback for one builder option below.
     */
    private fun noopCallback() {
    }

    override fun forceInitOutsideSdk(application: Application?, channel: String?) {

        SceneSdkFacade.setReserved(true)
        SceneSdkFacade.setUnlockOldStyle2(false)
        super.forceInitOutsideSdk(application, channel)
        SceneSdkFacade.setOAEnabled2(true)
        SceneSdkFacade.setForegroundEnable2(false)

        DebugFlagC.setReleaseMode(!AppState.isDebugBuild())
        // When the fetched push switch is true, mock mode is turned off, and when it is false,
        // mock mode is turned on. Logging is enabled in both cases.
        PushSwitchConfigLoader.getInstance()
            .fetchPushSwitches(application, 0x103) { pushSwitch: Boolean ->
                DebugFlagC.setMockEnabled(!pushSwitch)
                DebugFlagC.setLogEnabled(true)
            }
    }

    override fun buildSceneAdParams(application: Application?): SceneAdParams {
        // The device id is set only when NetworkTypeChecker reports enabled. The same check
        // supplies two builder flags below.
        if (NetworkTypeChecker.isEnabled()) {
            SceneAdSdk.setDeviceid(
                AppInfo.getDeviceId(application)
            )
        }
        // Wi-Fi is passed as 0 and any other network as 1. The app name and notification tip are
        // passed only when application is non-null. The activation flag is true on non-debug
        // builds and comes from ActivationState otherwise. Է ends the chain and returns the
        // SceneAdParams.
        return SceneAdParams.builder()
            .ច(NetworkTypeChecker.isEnabled())
            .ݍ(if (NetworkTypeChecker.isWifi()) 0 else 1)
            .Ỿ(StringDecoder.value(""))
            .ࠑ(StringDecoder.value(""))
            .Չ(StringDecoder.value(""))
            .ᙨ(StringDecoder.value(""))
            .ᦠ("")
            .ྈ(StringDecoder.value(""))
            .ᜧ(StringDecoder.value(""))
            .ᄟ(DeviceInfo4.getChannel(application))
            .ڝ(StringDecoder.value(""))
            .ڪ(220)
            .ᝰ(
                if (application != null && application.resources != null) application.resources.getString(
                    R.string.app_name
                ) else null
            )
            .ᗴ(AppState.getChannel())
            .ኜ("")
            .හ(StringDecoder.value(""))
            .ஊ("")
            .ẵ(StringDecoder.value(""))
            .ὸ(if (application != null) application.getString(R.string.fade_notification_tip) else null)
            .ṽ { DeviceInfo2.getDeviceJson(application) }
            .ⲏ(false)
            .ᰀ(StringDecoder.value(""))
            .ཐ(StringDecoder.value(""))
            .ᵦ(BeforeLogoutHint::class.java)
            .ヂ(true)
            .ⵄ(NetworkTypeChecker.isEnabled())
            .ն(StringDecoder.value(""))
            .ⲵ(StringDecoder.value(""))
            .Ꮠ(StringDecoder.value(""))
            .ܗ(if (!AppState.isDebugBuild()) true else ActivationState.isActivated())
            .ጚ("")
            .ᣞ { noopCallback() }
            .Ῥ(1)
            .Է()
    }
}
