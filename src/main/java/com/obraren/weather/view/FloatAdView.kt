/*
 * Hosts a periodically reloaded ad inside a FrameLayout and can turn itself with a flip animation.
 * startAutoRefresh starts an interval timer that runs on the io scheduler, delivers ticks on the
 * main thread and is tied to this view through bindLifecycle. Each tick calls loadAd, which builds
 * one AdWorker on the first call and calls load on it every time. That AdWorker uses this view as
 * its banner container and shows the ad from its onAdLoaded callback. The adWorker field is shared
 * across ticks and destroyed on detach, while isFlipped makes updateFlip run the forward flip only
 * once until a reverse resets it.
 */
package com.obraren.weather.view

import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.airbnb.lottie.LottieAnimationView
import com.blankj.utilcode.util.LogUtils
import com.obraren.sceneadsdk.adcore.ad.data.result.NativeAd
import com.obraren.sceneadsdk.adcore.ad.listener.SimpleAdListener
import com.obraren.sceneadsdk.adcore.core.AdWorker
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams
import com.obraren.sceneadsdk.base.common.ad.SceneAdPath
import com.obraren.sceneadsdk.base.common.ad.SceneAdRequest
import com.obraren.weather.R

import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import kotlin.math.max

import unnamed.AdGate
import unnamed.AnimUtils
import unnamed.AppContextHolder
import unnamed.ImageLoader
import unnamed.StringDecoder
import unnamed.StyleAdRender
import unnamed.WeatherPrefs
import unnamed.bindLifecycle

/**
 * Needs a Context and AttributeSet, so it is built by layout inflation.
 */
class FloatAdView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    /** 广告类型 */
    @Retention(AnnotationRetention.SOURCE)
    @Target(AnnotationTarget.TYPE)
    annotation class AdInfoType {
        companion object {
            /**
             * The value 1 selects the image layout in addAdView, and any other value selects the
             * Lottie layout.
             */
            const val FLOW_AD = 1
            const val GREEN_BTN = 2
        }
    }

    /** 浮窗方向 */
    @Retention(AnnotationRetention.SOURCE)
    @Target(AnnotationTarget.TYPE)
    annotation class Direction {
        companion object {
            /**
             * In updateFlip, side 1 gives the negative angle, and any other side gives the
             * positive one.
             */
            const val LEFT = 1
            const val RIGHT = 2
        }
    }

    /**
     * Once set, later calls to startAutoRefresh return early, so this view holds at most one
     * interval subscription.
     */
    private var subscribed = false

    /** 广告位 */
    private var adWorker: AdWorker? = null

    /** 是否执行翻转动画 */
    private var isFlipped = false

    /** 广告数据 */
    data class FloatAdParams(var adId: String, var floatAdType: Int)

    /**
     * Type 1 fills the style05 layout from nativeAd: the first image URL, the description and the
     * ad tag icon. Any other type loads a Lottie animation into the style03 layout. Either way the
     * inflated view is registered with nativeAd and appended to viewGroup.
     */
    private fun addAdView(viewGroup: ViewGroup, nativeAd: NativeAd<*>?, type: Int) {
        if (type == 1) {
            val adView = LayoutInflater.from(context).inflate(R.layout.weather_index_ad_style05, null)
            val rootParent = adView.findViewById<RelativeLayout>(R.id.rootView)
            val bg = adView.findViewById<ImageView>(R.id.iv_ad_icon)
            val adTagIcon = adView.findViewById<ImageView>(R.id.ad_tag)
            val adText = adView.findViewById<TextView>(R.id.news_info)
            val title = nativeAd?.description
            val adLogoUrl = nativeAd?.imageUrlList?.get(0)?.toString()
            nativeAd?.let {
                adTagIcon.setImageResource(it.adTag)

            }
            // A null nativeAd makes this comparison false, so the tag icon stays visible. Only an
            // adTag of 0 hides it.
            if (nativeAd?.adTag == 0) {
                adTagIcon.visibility = View.GONE
            }
            adText.text = title
            bg.scaleType = ImageView.ScaleType.FIT_XY
            ImageLoader.loadImage(context, bg, adLogoUrl)
            nativeAd?.registerView(rootParent, adView)
            LogUtils.d(StringDecoder.decode(""))
            viewGroup.addView(adView)

        } else {
            val adView = LayoutInflater.from(context).inflate(R.layout.weather_index_ad_style03, null)
            val rootParent = adView.findViewById<RelativeLayout>(R.id.rootView)
            val bg = adView.findViewById<LottieAnimationView>(R.id.iv_ad_icon)
            bg.scaleType = ImageView.ScaleType.FIT_XY
            val adLogoUrl = StringDecoder.decode("")
            ImageLoader.loadLottie(context, bg, adLogoUrl)
            nativeAd?.registerView(rootParent, adView)
            LogUtils.d(StringDecoder.decode(""))
            viewGroup.addView(adView)

        }
    }


    private fun loadAd(
        activity: Activity?,
        floatAdParams: FloatAdParams
    ) {
        if (AdGate.isBlocked()) return
        // The method does nothing without an activity, a context or a non-null AnimUtils.getAdHost
        // result.
        if (context == null || AnimUtils.getAdHost(context) == null || activity == null) {
            return
        }
        val position = SceneAdPath(StringDecoder.decode(""), StringDecoder.decode(""))
        val request = SceneAdRequest(floatAdParams.adId, position)

        // Only the first call builds the worker. Later ticks reuse the stored one and only call
        // load again.
        val adWorker = adWorker ?: kotlin.run {
            val params = AdWorkerParams()
            params.setBannerContainer(this)
            // 类型 51 使用自定义样式渲染
            params.setCusStyleRenderFactory { type, renderContext, adContainer, _ ->
                if (type == 51) StyleAdRender(renderContext, adContainer) else null
            }
            // The ad is not shown here. The listener shows it with the same activity once
            // onAdLoaded fires.
            val tempAdWorker = AdWorker(activity, request, params)
            tempAdWorker.setAdListener(object : SimpleAdListener() {
                override fun onAdLoaded() {
                    LogUtils.d(StringDecoder.decode(""), StringDecoder.decode(""), tempAdWorker.position)
                    tempAdWorker.show(activity)
                }
            })
            tempAdWorker
        }
        // Storing the worker lets later ticks reuse it and lets onDetachedFromWindow destroy it.
        this.adWorker = adWorker
        adWorker?.load()
    }


    /**
     * 从窗口移除时销毁广告
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Destroying the worker after super keeps the ad's resources from outliving the detached
        // view.
        adWorker?.destroy()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
    }

    /**
     * 开始刷新
     */
    fun startAutoRefresh(activity: Activity, floatAdParams: FloatAdParams) {
        if (AdGate.isBlocked()) return
        if (subscribed) return
        subscribed = true
        // The initial delay is 0, so the first load happens at once. The period is at least 60000
        // ms: a stored value of 30000 gives 60000, and 90000 stays 90000.
        val s =
            Observable.interval(0, max(WeatherPrefs.getLocationTimeout(AppContextHolder.getInstance().context), 60000L), TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        s
            .bindLifecycle<Any>(this)
            .subscribe(object : Observer<Any> {
                override fun onSubscribe(d: Disposable) {}
                override fun onNext(aLong: Any?) {
                    // Items arrive typed as Any, so the value is cast to Number before it is
                    // logged and used to trigger loadAd.
                    onTick((aLong as Number).toLong())
                }

                fun onTick(aLong: Long) {
                    LogUtils.d(StringDecoder.decode(""), StringDecoder.decode(""), aLong)
                    loadAd(activity, floatAdParams)
                }

                override fun onError(e: Throwable) {}

                override fun onComplete() {}
            })
    }

    /**
     * 翻转动画
     */
    private fun animateFlip(isBack: Boolean, endAngle: Int) {
        val animator = ObjectAnimator.ofFloat(
            this,
            StringDecoder.decode(""),
            0f,
            endAngle.toFloat()
        )
        animator.duration = 1500
        // start runs from 0 to endAngle. reverse plays the same 1500 ms animation from endAngle
        // back to 0.
        when {
            !isBack -> {
                animator.start()
            }
            isBack -> {
                animator.reverse()
            }
        }
    }

    /**
     * side :   1.左飞  2.右飞
     * type  0.动画
     * 1.飞进
     */
    fun updateFlip(type: Int, side: Int) {
        // Type 0 clears isFlipped and plays the reverse animation. Any other type plays the
        // forward animation only when isFlipped is false, so repeated calls do not restart the
        // flip.
        if (type == 0) {
            isFlipped = false
            animateFlip(true, if (side == 1) AnimUtils.getAngle(-180) else AnimUtils.getAngle(180))
        } else {
            if (isFlipped) {
            } else {
                isFlipped = true
                animateFlip(false, if (side == 1) AnimUtils.getAngle(-180) else AnimUtils.getAngle(180))
            }
        }
    }

    fun onPause() {

    }

}
