/*
 * Hosts a content feed for one channel. initData builds InfoParams, starts a preload through
 * ContentSdk and shows a Lottie loading animation. When the load succeeds, the fragment from the
 * loader replaces the container's content, and the animation hides 1500 ms later. The companion
 * keeps the newest instance so loadData can start that instance's load. dataInitialized stops
 * repeat loads until hideLoading clears it, and weather service requests go out at request time
 * and on each outcome.
 */
package com.oppo.news.fragment

import android.view.View
import android.widget.FrameLayout
import android.widget.Toast
import com.airbnb.lottie.LottieAnimationView
import com.oppo.news.R
import com.obraren.content.ContentSdk
import com.obraren.content.info.InfoListener
import com.obraren.content.info.InfoLoader
import com.obraren.content.info.InfoParams
import com.obraren.content.info.InfoTextSize
import com.obraren.sceneadsdk.adcore.config.SdkConfigController
import com.obraren.sceneadsdk.base.BaseFragment
import kotlin.jvm.JvmStatic
import unnamed.DebugLog
import unnamed.ServiceLocator
import unnamed.StringDecoder
import unnamed.ThreadUtils2

class BaiduNewsContentFragment : BaseFragment() {

    private var channelId: String? = null
    private var lsShowEnabled = false
    private var showTitleBar = true
    private var dataInitialized = false

    companion object {
        /**
         * Holds only the newest instance, because each newInstance call overwrites it.
         */
        private var instance: BaiduNewsContentFragment? = null

        @JvmStatic
        fun newInstance(channel: String?, enableLsShow: Boolean = false, showTitle: Boolean = true): BaiduNewsContentFragment {
            return BaiduNewsContentFragment().apply {
                // These values are stored in fields rather than fragment arguments, so a fragment
                // recreated by the framework starts with the field defaults.
                this.channelId = channel
                this.lsShowEnabled = enableLsShow
                this.showTitleBar = showTitle
                instance = this
            }
        }

        @JvmStatic
        fun loadData() {
            // Does nothing until newInstance has run at least once.
            instance?.initDataOnce()
        }
    }
    private fun showLoading() {
        // The non-null assertions throw if the fragment has no view yet or its view is gone.
        view!!.findViewById<LottieAnimationView>(
            R.id.lottie_fan)!!.visibility = View.VISIBLE
    }

    private fun initDataOnce() {
        if (!dataInitialized) {
            // The flag is set before initData runs, so a second loadData during the same load does
            // not start another request.
            dataInitialized = true
            initData()
        }
    }

    private fun hideLoading() {
        // Clearing the flag here lets a later loadData start a fresh load after success or
        // failure.
        dataInitialized = false
        view?.findViewById<LottieAnimationView>(
            R.id.lottie_fan)?.visibility = View.GONE
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_baidu_container
    }

    override fun initView() {
        // 视图初始化
    }

    override fun initData() {
        view!!.findViewById<View>(R.id.view_bg_title)!!
            .visibility = if (showTitleBar) View.VISIBLE else View.GONE
        showLoading()
        DebugLog.log(StringDecoder.decode(""), StringDecoder.decode(""))

        // Without an attached activity, no request is built, but the title bar and loader changes
        // above have already been made.
        val activity = activity ?: return
        val params = InfoParams.newBuilder(channelId)
            .pageSize(10)
            .requestTimeout(10000)
            .lsShowEnable(lsShowEnabled)
            .localCity(SdkConfigController.getInstance(activity).city)
            .darkMode(false)
            .textSize(InfoTextSize.NORMAL)
            .listener(object : InfoListener {
                override fun onLoaded(loader: InfoLoader, channels: List<String>?) {
                    // The callback can arrive after the screen has closed or the view is
                    // destroyed, and touching the view then would crash.
                    if (activity.isDestroyed || activity.isFinishing || view == null) return

                    // Only the first channel is used. A null list passes null to loadFragment, and
                    // an empty list makes get(0) throw.
                    val fragment = loader.loadFragment(channels?.get(0)) ?: return
                    // commitAllowingStateLoss lets the replace run even after the activity has
                    // saved its state.
                    childFragmentManager.beginTransaction()
                        .replace(R.id.fragment_container, fragment)
                        .commitAllowingStateLoss()
                    view!!.findViewById<FrameLayout>(R.id.fragment_container)!!.visibility = View.VISIBLE
                    DebugLog.log(StringDecoder.decode(""), StringDecoder.decode(""))

                    if (lsShowEnabled) {
                        ServiceLocator.getInstance().weatherService?.loadWeather(StringDecoder.decode(""),
                            StringDecoder.decode(""), StringDecoder.decode(""))
                        ServiceLocator.getInstance().weatherService?.loadWeather(StringDecoder.decode(""),
                            StringDecoder.decode(""), StringDecoder.decode(""))
                    }

                    // The loader stays visible for 1500 ms after the content appears. The safe
                    // calls in hideLoading cope with a view destroyed in the meantime.
                    ThreadUtils2.postMainDelayed({
                        if (!activity.isDestroyed && !activity.isFinishing) {
                            hideLoading()
                        }
                    }, 1500L)
                }

                override fun onLoadedError(message: String?) {
                    // Resets dataInitialized, so calling loadData again retries the request.
                    hideLoading()
                    Toast.makeText(activity, StringDecoder.decode(""), Toast.LENGTH_SHORT).show()
                    DebugLog.log(StringDecoder.decode(""), StringDecoder.decode(""))

                    ServiceLocator.getInstance().weatherService?.loadWeather(StringDecoder.decode(""),
                        StringDecoder.decode(""), StringDecoder.decode(""))

                    if (lsShowEnabled) {
                        ServiceLocator.getInstance().weatherService?.loadWeather(StringDecoder.decode(""),
                            StringDecoder.decode(""), StringDecoder.decode(""))
                    }
                }
            })
            .build()

        // These requests go out before the preload starts, whatever its outcome.
        ServiceLocator.getInstance().weatherService?.loadWeather(StringDecoder.decode(""),
            StringDecoder.decode(""), StringDecoder.decode(""))

        if (lsShowEnabled) {
            ServiceLocator.getInstance().weatherService?.loadWeather(StringDecoder.decode(""),
                StringDecoder.decode(""), StringDecoder.decode(""))
        }

        // The preload starts here, and its result arrives later through the listener above.
        ContentSdk.api().preloadInfo(activity, params)
    }
}
