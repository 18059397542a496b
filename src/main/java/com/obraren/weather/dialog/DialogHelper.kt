/*
 * Provides full-screen, non-cancellable dialog fragments for a weather app's smart-notification
 * setup and its red-packet coin rewards. BaseDialog inflates whatever layout a subclass puts in
 * layoutId, wires the close and confirm buttons, and forwards lifecycle events to fragment
 * tracking; a confirm click runs dismissCallback, which the picker dialogs set so the chosen item
 * reaches their owner. The weather and city pickers keep the current pick in a MutableLiveData
 * that enables the confirm button, and they clear the isSelected flags of lists shared with
 * SmartNotifyManager when dismissed. The two red-packet dialogs start an ad when their view is
 * created and release the ad and their coroutine scope in onDestroy.
 */
package com.obraren.weather.dialog

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.Space
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.autotrack.aop.FragmentTrackHelper
import com.obraren.ad.AutoHandleVideoAd
import com.obraren.database.bean.CityInfo
import com.obraren.sceneadsdk.adcore.ad.listener.SimpleAdListener
import com.obraren.sceneadsdk.adcore.core.AdWorker
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams
import com.obraren.sceneadsdk.base.common.ad.SceneAdPath
import com.obraren.sceneadsdk.base.common.ad.SceneAdRequest
import com.obraren.sceneadsdk.base.utils.toast.ToastUtils
import com.obraren.sceneadsdk.statistics.StatisticsManager
import com.obraren.tools.adapter.BaseRecycleViewAdapter
import com.obraren.tools.view.textview.MediumTextView
import com.obraren.weather.R
import com.obraren.weather.smartnotify.SmartNotifyManager
import io.reactivex.android.schedulers.AndroidSchedulers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.json.JSONException
import java.util.concurrent.TimeUnit
import unnamed.AnalyticsTracker
import unnamed.CityItem
import unnamed.DimensionUtils
import unnamed.NetworkUtils
import unnamed.NotchUtils
import unnamed.Router
import unnamed.RxClicks
import unnamed.StickyLiveDataBus
import unnamed.StringDecoder
import unnamed.TextTruncator
import unnamed.NotifyItem
import unnamed.dpToPx
import unnamed.getName

/**
 * Serves only as a namespace: it has no members of its own, and every dialog, holder and data
 * class below is nested inside it.
 */
class DialogHelper {

    /**
     * Holds no fields; the adapters look up their text view on itemView each time they bind.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    /**
     * Has SOURCE retention, so it has no effect at run time; it only labels Int type uses that are
     * meant to hold one of the two constants below.
     */
    @kotlin.annotation.Target(AnnotationTarget.TYPE)
    @kotlin.annotation.Retention(AnnotationRetention.SOURCE)
    annotation class AdType {
        companion object {
            const val TYPE_VIDEO_AD = 1
            const val TYPE_FLOW_AD = 2
        }
    }

    /**
     * 基础弹窗组件
     */
    open class BaseDialog : DialogFragment() {
        /**
         * Subclasses overwrite this in their init blocks, which run before onCreateView reads it;
         * a dialog that keeps the default shows the delete-confirmation layout.
         */
        var layoutId = R.layout.layout_smart_notify_delete
        /**
         * When false, onCreateDialog leaves the window flags and system UI visibility as the theme
         * sets them.
         */
        var applyWindowFlags: Boolean = true
        /**
         * Runs just before dismissal when either confirm button is clicked; the close icon
         * dismisses without running it.
         */
        var dismissCallback: (() -> Unit)? = null

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            // setStyle must run before onCreateDialog builds the dialog for the full-screen theme
            // to take effect, which is why it sits in onCreate.
            setStyle(STYLE_NORMAL, R.style.Theme_App_Dialog_FullScreen)
        }

        override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
            val dialog = super.onCreateDialog(savedInstanceState)
            // Outside touches, the back key and the fragment's own cancelable flag are all
            // disabled, so the dialog closes only when code or one of its buttons calls dismiss.
            dialog.setCanceledOnTouchOutside(false)
            dialog.setCancelable(false)   // 屏蔽返回键关闭
            setCancelable(false)
            if (applyWindowFlags) {
                dialog.window?.apply {
                    // The window is made non-focusable while the translucent status flag and the
                    // immersive system UI flags are applied, then made focusable again at the end
                    // so it can take input.
                    setFlags(
                        WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                        WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                    )

                    addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
                    applyImmersiveUi(decorView)
                    clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
                }
            }
            return dialog
        }

        private fun applyImmersiveUi(view: View?) {
            // SYSTEM_UI_FLAG_IMMERSIVE_STICKY exists only from KITKAT on, hence the version check;
            // a null decor view is skipped.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && view != null) {
                // Hides the status and navigation bars and lays content out behind them; in sticky
                // immersive mode a swipe shows the bars briefly and they hide again on their own.
                view.systemUiVisibility = (View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                        or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        or View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
            }
        }

        override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
        ): View? {
            // attachToRoot is false because the DialogFragment attaches the returned view to the
            // dialog itself.
            return inflater.inflate(layoutId, container, false)
        }

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)
            // Every lookup is null-safe because a layout need not contain each of these ids; the
            // close icon only dismisses and never runs dismissCallback.
            this.view?.findViewById<ImageView>(R.id.smart_notify_iv_close)?.setOnClickListener {
                dismiss()
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }
            // listOfNotNull keeps whichever of the two confirm ids the current layout has, so one
            // piece of wiring serves both the picker layouts and the delete layout.
            listOfNotNull(
                this.view?.findViewById<TextView>(R.id.smart_notify_ok),
                this.view?.findViewById<TextView>(R.id.smart_notify_delete_ok)
            ).forEach {
                // throttleFirst passes the first click and drops further clicks for two seconds,
                // so a double tap cannot run dismissCallback twice; events are handled on the main
                // thread because dismiss and the callbacks touch views.
                RxClicks.clicks(it).throttleFirst(2, TimeUnit.SECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe {
                        // The callback runs before dismiss, so subclasses read their selected
                        // LiveData while the item is still flagged, before their dismiss overrides
                        // clear isSelected.
                        dismissCallback?.invoke()
                        dismiss()
                    }
            }
            FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState)
        }

        override fun show(manager: FragmentManager, tag: String?) {
            // Returns early when the fragment is already added or detached, so repeated show calls
            // on the same instance add it at most once.
            if (isAdded || isDetached) {
                return
            }
            try {
                val ft = manager.beginTransaction()
                ft.add(this, tag)
                // commitAllowingStateLoss lets the dialog be added even after the host has saved
                // its state, where a plain commit would throw; any other exception is swallowed,
                // so the caller gets no sign of a failed show.
                ft.commitAllowingStateLoss()
            } catch (e: Exception) {
                // failures to show are ignored
            }
        }

        /**
         * These lifecycle overrides call super and then forward hidden, pause, resume and
         * visibility changes to the fragment tracking helper.
         */
        override fun onHiddenChanged(hidden: Boolean) {
            super.onHiddenChanged(hidden)
            FragmentTrackHelper.trackOnHiddenChanged(this, hidden)
        }

        override fun onPause() {
            super.onPause()
            FragmentTrackHelper.trackFragmentPause(this)
        }

        override fun onResume() {
            super.onResume()
            FragmentTrackHelper.trackFragmentResume(this)
        }

        override fun setUserVisibleHint(isVisibleToUser: Boolean) {
            super.setUserVisibleHint(isVisibleToUser)
            FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser)
        }
    }

    /**
     * 红包信息包装类
     */
    data class RedPacketReward(
        val activityId: String,
        var adId: String,
        var type: Int = 1,
        var goldCounts: Int = 0,
        var totalGold: Int = 0
    )

    /**
     * 智能通知天气选择
     */
    class SmartNotifySelectWeatherDialog : BaseDialog() {

        /**
         * Receives the picked NotifyItem, or null if nothing was picked, when a confirm click runs
         * dismissCallback.
         */
        var onWeatherSelected: ((result: NotifyItem?) -> Unit)? = null
        /**
         * The list is held by SmartNotifyManager and shared between instances, so isSelected flags
         * set here stay on those objects until dismiss clears them.
         */
        private val weathers = SmartNotifyManager.notifyList
        /**
         * Holds the last clicked item; the observer added in onViewCreated uses it to enable or
         * disable the confirm button.
         */
        private val selectedWeather = MutableLiveData<NotifyItem>()

        init {
            // Runs before onCreateView, so the base class inflates the weather-selection layout.
            layoutId = R.layout.layout_smart_notify_select_weather
        }

        /**
         * Built during construction and given the shared list at once, so it is ready before the
         * RecyclerView attaches it.
         */
        private val adapter = object : BaseRecycleViewAdapter<NotifyItem>() {
            override fun createItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
                val view = LayoutInflater.from(parent.context).inflate(
                    R.layout.layout_smart_notify_select_weather_item, parent, false
                )
                return ViewHolder(view)
            }

            override fun bindItemViewHolder(holder: RecyclerView.ViewHolder, index: Int) {
                // getOrNull skips binding when the index falls outside the data.
                val item = getData().getOrNull(index) ?: return
                holder.itemView.findViewById<TextView>(R.id.snsc_item_tv)?.apply {
                    setBackgroundResource(
                        if (item.isSelected) R.drawable.icon_smsc_selected
                        else R.drawable.icon_smsc_unselected
                    )

                    setTextColor(
                        if (item.isSelected) DimensionUtils.getColor(R.color.smsc_city_selected)
                        else DimensionUtils.getColor(R.color.smsc_city_unselected)
                    )

                    text = item.name
                    // A click clears every item's flag and then toggles this one; because its own
                    // flag was just cleared, the toggle always ends at true, so exactly one item
                    // is selected and tapping the selected item again keeps it selected.
                    setOnClickListener {
                        getData()?.forEach { it.isSelected = false }
                        item.isSelected = !item.isSelected
                        // Setting value notifies the observer from onViewCreated, which enables
                        // confirm because the item is now selected.
                        selectedWeather.value = item
                        // A full refresh is used because the previously selected cell, wherever it
                        // sits, has to redraw as unselected.
                        notifyDataSetChanged()
                        SensorsDataAutoTrackHelper.trackViewOnClick(it)
                    }
                }
            }

            // Ids are positions, so they stay stable only while the list order does not change.
            override fun getItemIdForPosition(index: Int) = index.toLong()
        }.apply {
            setData(weathers)
        }

        /**
         * Clears the shared flags so the next instance, which reads the same list, opens with
         * nothing highlighted.
         */
        override fun dismiss() {
            super.dismiss()
            weathers.forEach {
                it.isSelected = false
            }
        }

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)
            // Passes the current pick to onWeatherSelected when the base class runs
            // dismissCallback on a confirm click.
            dismissCallback = {
                onWeatherSelected?.invoke(selectedWeather.value)
            }
            // Lays the items out in a two-column vertical staggered grid.
            this.view?.findViewById<RecyclerView>(R.id.sn_select_weather_recycle)?.apply {
                adapter = this@SmartNotifySelectWeatherDialog.adapter
                layoutManager = StaggeredGridLayoutManager(
                    2,
                    StaggeredGridLayoutManager.VERTICAL
                )
            }
            // Confirm starts dimmed and unclickable and stays so until an item is picked.
            this.view?.findViewById<TextView>(R.id.smart_notify_ok)?.apply {
                alpha = 0.5f
                isClickable = false
            }
            // A null value is ignored and leaves the button as it is; otherwise confirm is enabled
            // only while the item is selected.
            selectedWeather.observe(viewLifecycleOwner) { item ->
                item ?: return@observe
                this.view?.findViewById<TextView>(R.id.smart_notify_ok)?.apply {
                    alpha = if (item.isSelected) 1f else 0.5f
                    isClickable = item.isSelected
                }
            }
        }
    }

    /**
     * 新增提示
     */
    class SmartNotifyTipDialog : BaseDialog() {
        init {
            layoutId = R.layout.layout_smart_notify_add_tip
        }

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)
            this.view?.findViewById<TextView>(R.id.sn_tv_description)?.apply {
                // Fills the description with styled text parsed as HTML from a decoded string.
                setText(Html.fromHtml(StringDecoder.decode("")))
            }
        }
    }

    /**
     * 智能通知城市选择
     */
    class SmartNotifySelectCityDialog : BaseDialog() {
        /**
         * Receives the pick when confirm is clicked: an item from the shared list, a new CityItem
         * built from a searched city, or null.
         */
        var onCitySelected: ((result: CityItem?) -> Unit)? = null
        /**
         * Shared list from SmartNotifyManager; its isSelected flags are reset on dismiss and
         * whenever a searched city arrives.
         */
        private val cities = SmartNotifyManager.cities
        private val selectedCity = MutableLiveData<CityItem>()
        /**
         * Binds cities the same way the weather adapter binds its items, with city backgrounds; a
         * click leaves exactly one city selected.
         */
        private val adapter = object : BaseRecycleViewAdapter<CityItem>() {
            override fun createItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
                val view = LayoutInflater.from(parent.context).inflate(
                    R.layout.layout_smart_notify_select_city_item, parent, false
                )
                return ViewHolder(view)
            }

            override fun bindItemViewHolder(holder: RecyclerView.ViewHolder, index: Int) {
                val item = getData().getOrNull(index) ?: return
                holder.itemView.findViewById<TextView>(R.id.snsc_item_tv)?.apply {
                    setBackgroundResource(
                        if (item.isSelected) R.drawable.smart_notify_select_city_item_selected_bg
                        else R.drawable.smart_notify_select_city_item_normal_bg
                    )

                    setTextColor(
                        if (item.isSelected) DimensionUtils.getColor(R.color.smsc_city_selected)
                        else DimensionUtils.getColor(R.color.smsc_city_unselected)
                    )

                    text = item.name
                    setOnClickListener {
                        getData()?.forEach { it.isSelected = false }
                        item.isSelected = !item.isSelected
                        selectedCity.value = item
                        notifyDataSetChanged()
                        SensorsDataAutoTrackHelper.trackViewOnClick(it)
                    }
                }
            }

            override fun getItemIdForPosition(index: Int) = index.toLong()
        }.apply {
            setData(cities)
        }
        /**
         * Comes from the sticky LiveData bus under a decoded key; values posted to it reach
         * cityObserver while the dialog is shown.
         */
        private lateinit var cityLiveData: MutableLiveData<CityInfo>

        init {
            // Property initializers and init blocks run in declaration order, so this runs after
            // the adapter is built and before cityObserver is created.
            cityLiveData = StickyLiveDataBus.getInstance().getOrCreateLiveData(StringDecoder.decode(""),
                CityInfo::class.java)
            layoutId = R.layout.layout_smart_notify_select_city
        }

        /**
         * A null CityInfo clears the search text and the pick. A city whose cityCode is in the
         * shared list reuses that item and marks it selected; an unknown code yields a new
         * selected CityItem from the CityInfo's name and code, so confirm is enabled either way.
         */
        private val cityObserver = Observer<CityInfo> { cityInfo ->
            if (cityInfo == null) {
                view?.findViewById<TextView>(R.id.snsc_edtSearch)?.apply {
                    text = ""
                }
                selectedCity.value = null
            } else {
                // Flags are cleared before matching so the grid and selectedCity never mark two
                // cities as selected.
                cities.forEach {
                    it.isSelected = false
                }

                adapter.notifyDataSetChanged()

                view?.findViewById<TextView>(R.id.snsc_edtSearch)?.apply {
                    text = cityInfo.getName()
                }

                selectedCity.value =
                    cities.find { it.cityCode == cityInfo.cityCode }?.apply {
                        view?.findViewById<TextView>(R.id.snsc_edtSearch)?.apply {
                            text = name
                        }

                        isSelected = true
                    } ?: CityItem(name = cityInfo.getName(), cityCode = cityInfo.cityCode, isSelected = true)
            }
        }

        /**
         * Clears the current pick as well as the shared list, since a CityItem built from a
         * searched city is not in that list.
         */
        override fun dismiss() {
            super.dismiss()
            cities.forEach {
                it.isSelected = false
            }
            selectedCity.value?.isSelected = false
        }

        override fun onDismiss(dialog: DialogInterface) {
            super.onDismiss(dialog)
            // Removes the forever observer added in show; otherwise the bus LiveData would keep a
            // reference to this dialog and keep writing to its views after it closes.
            cityLiveData.removeObserver(cityObserver)
        }

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)
            // Passes the current pick to onCitySelected when a confirm click runs dismissCallback.
            dismissCallback = {
                onCitySelected?.invoke(selectedCity.value)
            }
            this.view?.findViewById<RecyclerView>(R.id.sn_select_city_recycle)?.apply {
                adapter = this@SmartNotifySelectCityDialog.adapter
                // Uses five columns, so the city cells are narrower than the cells of the
                // two-column weather grid.
                layoutManager = StaggeredGridLayoutManager(
                    5,
                    StaggeredGridLayoutManager.VERTICAL
                )
            }
            this.view?.findViewById<TextView>(R.id.smart_notify_ok)?.apply {
                alpha = 0.5f
                isClickable = false
            }
            // Tapping the search field opens a routed screen and passes this dialog's class name
            // as a string extra; it navigates at most once per two seconds.
            this.view?.findViewById<TextView>(R.id.snsc_edtSearch)?.apply {
                RxClicks.clicks(this)
                    .throttleFirst(2, TimeUnit.SECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe {
                        Router.getInstance().build(Uri.parse(StringDecoder.decode("")))
                            .withString(StringDecoder.decode(""), SmartNotifySelectCityDialog::class.java.name).navigation()
                    }
            }
            // A null pick clears the field and disables confirm; otherwise the field shows the
            // name and confirm is enabled only while the item is selected.
            selectedCity.observe(viewLifecycleOwner) { item ->
                if (item == null){
                    this.view?.findViewById<TextView>(R.id.snsc_edtSearch)?.apply {
                        text = ""
                    }

                    this.view?.findViewById<TextView>(R.id.smart_notify_ok)?.apply {
                        alpha = 0.5f
                        isClickable = false
                    }
                } else {
                    this.view?.findViewById<TextView>(R.id.smart_notify_ok)?.apply {
                        alpha = if (item.isSelected) 1f else 0.5f
                        isClickable = item.isSelected
                    }

                    this.view?.findViewById<TextView>(R.id.snsc_edtSearch)?.apply {
                        text = if (item.isSelected) item.name else ""
                    }
                }
            }
        }

        override fun show(manager: FragmentManager, tag: String?) {
            super.show(manager, tag)
            // observeForever can deliver the bus's current sticky value at once; the null posted
            // next arrives later on the main thread and resets the search text and the pick, so
            // the dialog opens with no city.
            cityLiveData.observeForever(cityObserver)
            cityLiveData.postValue(null)
        }
    }

    /**
     * 红包奖励-流量广告
     */
    class RedPacketFlowDialog : BaseDialog() {
        /**
         * Set in onAttach; the ad worker and the notch check both need an Activity.
         */
        private var hostActivity: Activity? = null
        /**
         * Created in onViewCreated and cancelled in onDestroy.
         */
        private var scope: CoroutineScope? = null
        /**
         * Combined with the reward's activityId to form the SceneAdPath of the ad request.
         */
        var adPath: String? = null
        /**
         * Must be set before the view is created; without it neither the ad nor the coin texts
         * load.
         */
        var rewardItem: RedPacketReward? = null
        /**
         * Runs after the continue button dismisses the dialog.
         */
        var finishCallback: (() -> Unit)? = null
        /**
         * Reused if already built, so repeated loads share one worker; destroyed and set to null
         * in onDestroy.
         */
        private var adWorker: AdWorker? = null

        init {
            layoutId = R.layout.layout_dialog_got_red_packet_coin
        }

        /**
         * Fills the coin count, its formatted equivalent and the running total from rewardItem,
         * then sizes the top spacer.
         */
        private fun bindRewardView() {
            val rewardItem = rewardItem ?: return
            val coin = rewardItem.goldCounts
            rewardItem.let {
                view?.findViewById<TextView>(R.id.ldgc_cash)?.apply {
                    text = coin.toString()
                }

                view?.findViewById<MediumTextView>(R.id.lgdc_gold_equal)?.apply {
                    text = "${TextTruncator.formatNumber(coin.toDouble())}"
                }

                view?.findViewById<TextView>(R.id.ldgrpc_gold_total)?.apply {
                    text = rewardItem.totalGold.toString()
                }

            }
            view?.findViewById<Space>(R.id.space_top)?.apply {
                // Returning here only skips the spacer sizing, since the texts are already set.
                val activity = hostActivity ?: return
                layoutParams?.apply {
                    // Notched screens get 50dp of top space and other screens 22dp, converted to
                    // pixels and truncated to Int.
                    height = (if (NotchUtils.hasNotch(activity)) {
                        50f.dpToPx()
                    } else {
                        22f.dpToPx()
                    }).toInt()
                }
            }
        }

        private fun loadBannerAd() {
            val reward = rewardItem ?: return
            val container = view?.findViewById<FrameLayout>(R.id.ldgc_ad_container) ?: return
            // Skips loading while offline, which leaves the container empty.
            if (NetworkUtils.isOffline()) {
                return
            }

            try {
                // The banner is placed in the dialog's ad container, and the worker shows it as
                // soon as onAdLoaded fires.
                adWorker = adWorker ?: AdWorker(
                    hostActivity,
                    SceneAdRequest(
                        reward.adId.toString(),
                        SceneAdPath(adPath, reward.activityId)
                    ),
                    AdWorkerParams().apply {
                        setBannerContainer(container)
                    }
                ).apply {
                    setAdListener(object : SimpleAdListener() {
                        override fun onAdLoaded() {
                            show(hostActivity)
                        }
                    })

                }
                // Exceptions from building or loading the worker are swallowed, and the reward
                // texts are bound either way.
                adWorker?.load()
            } catch (e: Exception) {

            }
        }

        /**
         * Does nothing if the fragment is hidden; otherwise it dismisses even after the state is
         * saved, shows a non-empty message as a toast while still attached to an activity, then
         * runs finishCallback.
         */
        private fun dismissWithMessage(message: String? = null) {
            if (isHidden) {
                return
            }
            dismissAllowingStateLoss()
            message?.takeIf { it.isNotEmpty() }?.let {
                activity?.let {
                    ToastUtils.showSingleToast(it, message)
                }
            }

            finishCallback?.invoke()
        }

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)
            this.view?.findViewById<MediumTextView>(R.id.ldgrpc_continue)?.apply {
                RxClicks.clicks(this)
                    .throttleFirst(2, TimeUnit.SECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe {
                        AnalyticsTracker.track(StringDecoder.decode(""));
                        dismissWithMessage()
                    }
            }
            // Records a view event each time the view is created.
            AnalyticsTracker.track(StringDecoder.decode(""))

            scope = MainScope()
            // The ad starts loading before the texts are bound; both return early without
            // rewardItem.
            loadBannerAd()
            bindRewardView()
        }

        override fun onAttach(context: Activity) {
            super.onAttach(context)
            // Keeps the host as an Activity for the ad calls and the notch check.
            hostActivity = context
        }

        override fun onDestroy() {
            super.onDestroy()
            // Destroys the ad worker and cancels the scope so neither outlives the fragment.
            adWorker?.destroy()
            adWorker = null
            scope?.cancel()
        }
    }

    /**
     * 红包奖励-视频广告
     */
    class RedPacketVideoDialog : BaseDialog() {
        /**
         * Set when the ad reports it is ready; dismissOnReward measures the elapsed time from it
         * against timeoutMs.
         */
        private var startTime = 0L
        /**
         * Cleared on the ready state and set on state 6; decides whether closing the ad counts as
         * success.
         */
        private var rewardGranted = false
        /**
         * If the ad closes at least 10 s after it became ready, success is reported even without
         * state 6.
         */
        private val timeoutMs = 10000L
        var adPath: String? = null
        var rewardItem: RedPacketReward? = null
        private var rotateAnimator: ObjectAnimator? = null
        private var hostActivity: Activity? = null
        var failureCallback: (() -> Unit)? = null
        var successCallback: (() -> Unit)? = null
        private var scope: CoroutineScope? = null
        /**
         * The last state from the ad callback, with 0 meaning none has arrived; volatile, so reads
         * in the coroutines see the latest write.
         */
        @Volatile
        private var adState: Int = 0
        /**
         * Created from the host activity in preloadExcitationAd and destroyed in onDestroy.
         */
        private var videoAd: AutoHandleVideoAd? = null

        init {
            layoutId = R.layout.layout_dialog_got_red_packet
        }

        /**
         * Dismisses, then reports success if at least timeoutMs passed since ready or the reward
         * was granted. For example, a close 12000 ms after ready gives 12000 >= 10000 and
         * succeeds; a close after 3000 ms succeeds only when rewardGranted is true; otherwise
         * neither callback runs.
         */
        private fun dismissOnReward(message: String? = null) {
            if (isHidden) {
                return
            }

            dismissAllowingStateLoss()
            message?.takeIf { it.isNotEmpty() }?.let {
                activity?.let {
                    ToastUtils.showSingleToast(it, message)
                }
            }

            if(System.currentTimeMillis() - startTime >= timeoutMs){
                successCallback?.invoke()
                return;
            }

            // 已经完成领奖,关闭弹窗即回调成功
            if(rewardGranted){
                successCallback?.invoke()
            }
        }

        /**
         * Works like dismissOnReward, but after dismissing it always runs failureCallback.
         */
        private fun dismissOnFailure(message: String? = null) {
            if (isHidden) {
                return
            }
            dismissAllowingStateLoss()
            message?.takeIf { it.isNotEmpty() }?.let {
                activity?.let {
                    ToastUtils.showSingleToast(it, message)
                }
            }

            failureCallback?.invoke()
        }

        /**
         * Starts preloading the rewarded video and arms a failure timeout; when rewardItem is
         * missing or the device is offline it returns before either.
         */
        private fun preloadExcitationAd() {
            val reward = rewardItem ?: return
            if (NetworkUtils.isOffline()) {
                return
            }

            // With a null hostActivity, videoAd stays null and the preload call below is skipped,
            // but the timeout still runs.
            videoAd = videoAd ?: hostActivity?.let { AutoHandleVideoAd(it) }

            // Preload start time, passed to the state callback so it can enforce MIN_DISPLAY_MS.
            val loadStartTime = System.currentTimeMillis()
            val scope = scope

            // Runs on the main scope; every state reported by the preload goes to
            // onExcitationAdState.
            scope?.launch {
                videoAd?.preload(
                    SceneAdRequest(
                        reward.adId.toString(),
                        SceneAdPath(adPath, reward.activityId)
                    )
                ) {
                    onExcitationAdState(loadStartTime, reward, it)
                }

                // After preload returns, waits REWARD_DELAY_MS; if adState is still 0 no state has
                // arrived and the dialog fails, while any earlier state, a failure included,
                // prevents a second dismissal here.
                delay(REWARD_DELAY_MS)
                if (adState == 0) {
                    dismissOnFailure(StringDecoder.decode(""));
                }
            }
        }

        /**
         * 广告状态回调
         */
        private fun onExcitationAdState(
            spendTime: Long,
            reward: RedPacketReward,
            state: Int
        ) {
            // Stores every state first, so the delayed check and showExcitationAd see it; codes
            // without a branch are only recorded.
            try {
                adState = state
                when (state) {
                    // ad is ready to be shown
                    1 -> {
                        // A new ready state restarts the reward window: the grant flag clears and
                        // startTime marks where the 10 s rule begins.
                        rewardGranted = false
                        startTime = System.currentTimeMillis()
                        scope?.launch {
                            // Keeps the loading view for at least MIN_DISPLAY_MS after preload
                            // began: an ad ready after 200 ms waits 300 ms more, while one ready
                            // after 800 ms shows at once.
                            val adTime = (System.currentTimeMillis() - spendTime)
                            if (adTime < MIN_DISPLAY_MS) {
                                delay(MIN_DISPLAY_MS - adTime)
                            }
                            showExcitationAd()
                        }
                    }
                    // ad shown
                    2 -> {
                        hostActivity?.let {
                            val statisticsManager = StatisticsManager.getIns(it)
                            // Reports the show to statistics with the ad path and the activity id.
                            statisticsManager.uploadActivityShow(adPath, reward.activityId)
                        }
                    }
                    // ad failed
                    4, 5 -> {
                        dismissOnFailure(StringDecoder.decode(""))
                    }
                    // reward granted
                    6 -> {
                        // Only records the grant; success is reported when the ad closes with
                        // state 7.
                        rewardGranted = true
                    }
                    // ad closed
                    7 -> {
                        dismissOnReward()
                    }
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }

        private fun showExcitationAd() {
            val reward = rewardItem ?: return

            // The state is checked again because it may have changed during the minimum-display
            // delay; if it is no longer 1, a decoded toast is shown instead of the ad.
            if (1 == adState) {
                videoAd?.show(
                    hostActivity,
                    SceneAdRequest(
                        reward.adId.toString(),
                        SceneAdPath(adPath, reward.activityId)
                    )
                )
            } else {
                hostActivity?.let { ToastUtils.showSingleToast(it, StringDecoder.decode("")) }
            }
        }

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)
            // Spins the line view from 0 to 360 degrees every 4 s at constant speed, repeating
            // until onDestroy cancels it; the animated property name is decoded at run time.
            this.view?.findViewById<View>(R.id.ldgrp_line)?.apply {
                rotateAnimator = rotateAnimator ?: ObjectAnimator.ofFloat(
                    this,
                    StringDecoder.decode(""),
                    0f,
                    360f
                ).also {
                    it.interpolator = LinearInterpolator()
                    it.duration = 4000L
                    it.repeatCount = ValueAnimator.INFINITE
                }
                rotateAnimator?.start()
            }

            // Records a view event each time the view is created.
            AnalyticsTracker.track(StringDecoder.decode(""))
            // The scope has to exist before preloadExcitationAd launches on it; with a null scope
            // both the preload and the timeout would be skipped.
            scope = MainScope()
            preloadExcitationAd()
        }

        override fun onAttach(context: Activity) {
            super.onAttach(context)
            hostActivity = context
        }

        override fun onDestroy() {
            super.onDestroy()
            // Destroys the video ad, cancels the scope (which also stops a pending timeout or
            // delayed show), then stops and releases the animator.
            videoAd?.destroy()
            videoAd = null
            scope?.cancel()
            rotateAnimator?.cancel()
            rotateAnimator?.removeAllListeners()
            rotateAnimator = null
        }

        companion object {
            /**
             * How long to wait for any ad state before failing.
             */
            const val REWARD_DELAY_MS = 5000L
            /**
             * Minimum time from the start of preload to showing the ad.
             */
            const val MIN_DISPLAY_MS = 500L
        }
    }
}
