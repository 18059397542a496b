/*
 * Hosts a native ad in this frame and runs a periodic refresh signal. It can also slide itself out
 * of view and back with a translation animation. The refresh timer needs two things first:
 * `onFinishInflate` must have run, and `setActivity` must have supplied an activity. Whichever of
 * the two happens last subscribes the timer, and that happens at most once. `loadAd` builds one
 * `AdWorker` with this view as its banner container and reuses it on later loads. When an ad
 * loads, the worker clears this view's children and shows the ad. Detaching from the window
 * destroys the worker and disposes the timer.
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

import com.blankj.utilcode.util.LogUtils
import com.obraren.sceneadsdk.adcore.ad.data.result.NativeAd
import com.obraren.sceneadsdk.adcore.ad.listener.SimpleAdListener
import com.obraren.sceneadsdk.adcore.ad.view.style.INativeAdRender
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

import kotlin.jvm.JvmOverloads
import kotlin.math.max

import unnamed.ImageLoader
import unnamed.StringDecoder
import unnamed.StickyLiveDataBus
import unnamed.AnimationHelper
import unnamed.AppContextHolder2
import unnamed.WeatherPrefs
import unnamed.AnimUtils
import unnamed.NativeAdRender
import unnamed.FeatureSwitch

class FloatTopAdView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Built on the first `loadAd` call and reused afterwards, so the placement and activity given
     * in that first call stay in effect for later loads.
     */
    private var adWorker: AdWorker? = null
    /**
     * Set in `onSubscribe` and disposed in `onDetachedFromWindow`.
     */
    private var timerDisposable: Disposable? = null
    /**
     * Once true it stays true, so later `startRefreshTimer` calls return early.
     */
    private var isRefreshScheduled = false
    /**
     * Given through `setActivity`; `startRefreshTimer` returns early while it is null.
     */
    private var activity: Activity? = null
    private var isInflated = false
    private var isCollapsed = false

    companion object {
        // Only render style 51 gets a custom render
        private fun createAdRender(
                renderType: Int,
                context: Context,
                parentView: ViewGroup,
                ad: NativeAd<*>?
        ): INativeAdRender? {
            return if (renderType == 51) {
                NativeAdRender(context, parentView)
            } else {
                null
            }
        }
    }

    /**
     * Animates the property named by the decoded string from 0 to `offsetY` over 1.5 s.
     * `shouldReverse` plays the same animator from `offsetY` back to 0. The two `when` branches
     * cover both boolean values.
     */
    private fun animateTranslation(shouldReverse: Boolean, offsetY: Int) {
        val translateAnim = ObjectAnimator.ofFloat(
                this, StringDecoder.decode(""),
                *floatArrayOf(0f, offsetY.toFloat())
        )
        translateAnim.duration = 1500L
        when {
            !shouldReverse -> translateAnim.start()
            shouldReverse -> translateAnim.reverse()
        }
    }

    /**
     * Inflates the style layout without a parent and fills the description text, the icon from the
     * first image URL and the tag image. With a null ad, the text and URL are null and the tag
     * image is left untouched.
     */
    private fun renderAdView(parent: ViewGroup, ad: NativeAd<*>?) {
        val inflater = LayoutInflater.from(context)
        val adView = inflater.inflate(R.layout.weather_index_ad_style04, null)
        val rootView = adView.findViewById<RelativeLayout>(R.id.rootView)
        val adViewGroup = adView.findViewById<RelativeLayout>(R.id.rl_ad_view_group)
        val adIcon = adView.findViewById<ImageView>(R.id.iv_ad_icon)
        val tagImage = adView.findViewById<ImageView>(R.id.ad_tag)
        val description = adView.findViewById<TextView>(R.id.news_info)
        val titleText = if (ad == null) null else ad.description
        val imageUrl = if (ad == null) null else ad.imageUrlList?.get(0)?.toString()
        ad?.let { tagImage.setImageResource(it.adTag) }
        // A null tag compares as false below, so the tag image stays visible.
        val tagId = ad?.adTag

        // A tag of 0 means there is no tag image to show
        if (tagId?.equals(0) == true) {
            tagImage.visibility = View.GONE
        }

        description.text = titleText
        adIcon.scaleType = ImageView.ScaleType.FIT_XY
        ImageLoader.loadImage(context, adIcon, imageUrl)
        ad?.registerView(adViewGroup, adView)
        LogUtils.d(StringDecoder.decode(""))
        // `prepare` runs on the parent before the ad view is added to it.
        AnimationHelper.prepare(parent, AnimationHelper.getStartValue(), AnimationHelper.getEndValue())
        parent.addView(adView)
    }

    /**
     * Returns early when the feature switch is off, when the context has no host activity, or when
     * `baseActivity` is null. The request is rebuilt on every call, but only the first call passes
     * it to a new worker.
     */
    private fun loadAd(baseActivity: Activity?, placementId: String?) {
        if (FeatureSwitch.isDisabled()) return
        val ctx = context
        if (ctx == null || AnimUtils.getHostActivity(ctx) == null || baseActivity == null) return

        val adPlacementPath = SceneAdPath(StringDecoder.decode(""), StringDecoder.decode(""))
        val adRequest = SceneAdRequest(placementId, adPlacementPath)

        if (adWorker == null) {
            val adParams = AdWorkerParams().apply {
                // The custom render factory defers to `createAdRender`, so only render type 51
                // gets `NativeAdRender`; every other type gets null.
                setBannerContainer(this@FloatTopAdView)
                setCusStyleRenderFactory { type, ctx, container, adDetail ->
                    createAdRender(type, ctx, container, adDetail)
                }
            }

            adWorker = AdWorker(baseActivity, adRequest, adParams).apply {
                setAdListener(object : SimpleAdListener() {
                    override fun onAdClicked() {
                        super.onAdClicked()
                        // A click clears every child of this view.
                        removeAllViews()
                    }

                    override fun onAdShowed() {
                        super.onAdShowed()
                    }

                    override fun onAdLoaded() {
                        // Old children are removed before `show`, so only the newly loaded ad
                        // remains.
                        removeAllViews()
                        LogUtils.d(
                                StringDecoder.decode(""),
                                StringDecoder.decode(""),
                                position
                        )
                        show(baseActivity)
                    }
                })
            }
        }

        adWorker?.load()
    }

    /**
     * A value of 0 clears the collapsed flag and reverses the slide back to 0, and it does so on
     * every call. Any other value slides up by `dpToPx(-180)` only when not already collapsed, so
     * repeated calls do nothing.
     */
    fun toggleArrow(visibility: Int) {
        when (visibility) {
            0 -> {
                isCollapsed = false
                LogUtils.d(
                        StringDecoder.decode(""),
                        StringDecoder.decode("")
                )
                animateTranslation(true, AnimUtils.dpToPx(-180))
            }
            else -> if (!isCollapsed) {
                isCollapsed = true
                animateTranslation(false, AnimUtils.dpToPx(-180))
            }
        }
    }

    /**
     * Needs an activity and must not be already scheduled. `setActivity` and `onFinishInflate` can
     * both call it, and the flag stops a second subscription.
     */
    fun startRefreshTimer() {
        if (FeatureSwitch.isDisabled()) return
        if (activity == null || isRefreshScheduled) return
        isRefreshScheduled = true

        // Refresh at least once per minute
        val refreshInterval = max(
                WeatherPrefs.getRefreshInterval(AppContextHolder2.getInstance().getContext()),
                60 * 1000L
        )

        // The delay starts at 0, so the first tick fires at once. Later ticks come every
        // `refreshInterval` ms. A stored value of 30000 becomes 60000, and 300000 stays 300000.
        // Ticks are produced on the io scheduler and delivered on the main thread.
        Observable.interval(0, refreshInterval, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<Any> {
                    override fun onSubscribe(d: Disposable) {
                        timerDisposable = d
                    }

                    override fun onNext(value: Any) {
                        // `interval` emits `Long` values, so the cast holds for every tick.
                        onTick(value as Long)
                    }

                    fun onTick(value: Long) {
                        // Each tick posts null to the sticky live data for the decoded key; the
                        // tick count itself is not used.
                        StickyLiveDataBus.getInstance()
                                .getLiveData<Any>(StringDecoder.decode(""))
                                .postValue(null)
                    }

                    override fun onError(e: Throwable) {}
                    override fun onComplete() {}
                })
    }

    /**
     * If inflation has already finished, this call starts the timer.
     */
    fun setActivity(activity: Activity) {
        this.activity = activity
        if (isInflated) startRefreshTimer()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // The timer is disposed only if it is not already disposed.
        adWorker?.destroy()
        timerDisposable?.let {
            if (!it.isDisposed) it.dispose()
        }
    }

    /**
     * If no activity has been set yet, `startRefreshTimer` returns early and a later `setActivity`
     * starts it.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        isInflated = true
        startRefreshTimer()
    }
}
