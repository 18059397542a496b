/*
 * Holds the main screen's tab list, turns it into fragments, and sends analytics events. loadTabs
 * asks the TabLoader for tabs and posts them to tabsLiveData, or posts an empty list when loading
 * fails. createTabFragments sorts the tab beans by index, picks a fragment for each type and id,
 * and attaches the id, URL and title as arguments. reportEvent and reportTimedEvent write the
 * shared TrackConfig.configValue just before EventTracker reads it, so the value reported is
 * whichever one the latest call set.
 */
package com.quavafen.template.module.main

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.elravo.toolpage.fragment.DaysForecastFragment
import com.elravo.toolpage.fragment.DrinkWrapperFragment
import com.elravo.toolpage.fragment.FakeMineFragment
import com.elravo.toolpage.fragment.FakeWeatherFragment
import com.oppo.news.fragment.BaiduNewsListFragment
import com.quavafen.template.module.fuli.SceneSdkWebFragment
import com.obraren.calendar.CalendarFragment
import com.obraren.weather.model.bean.MainTabBean
import com.obraren.weather.AirQualityFragment
import com.obraren.weather.Weather15DayFragment
import com.obraren.weather.WeatherFragment
import com.obraren.weather.smartnotify.SmartNotifyFragment
import java.text.SimpleDateFormat
import java.util.Collections
import java.util.Date
import unnamed.TrackConfig
import unnamed.EventTracker
import unnamed.StringDecoder
import unnamed.TabLoader

/**
 * Keeps the given context for the context getter, but hands only its application context to the
 * TabLoader.
 */
class MainViewModel(private val appContext: Context) : ViewModel() {
    private var tabLoader = TabLoader(appContext.applicationContext)
    /**
     * Set through postValue, so the loader's callbacks may run on any thread; an empty list is
     * also what the failure callback posts.
     */
    val tabsLiveData = MutableLiveData<List<MainTabBean>>()

    /**
     * Returns 1 only when a's index is greater and -1 otherwise, equal indexes included; for
     * example 5 against 3 gives 1, while 3 against 3 gives -1.
     */
    private fun compareByIndex(a: MainTabBean, b: MainTabBean) = if (a.index > b.index) 1 else -1

    /**
     * Tests index against three decoded keys in order and stops at the first match, and the first
     * key sends one extra event. The empty-behavior branch runs only when no key matches, so an
     * unmatched index with a non-empty behavior sends nothing.
     */
    fun reportEvent(index: String, behavior: String) {
        when {
            StringDecoder.decode("") == index -> {
                EventTracker.trackWithPairs(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""))
                // The shared value is written first because the next tracking call reads it back
                // as its last argument.
                TrackConfig.configValue = StringDecoder.decode("")
                EventTracker.trackWithPairs(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), TrackConfig.configValue)
            }

            StringDecoder.decode("") == index -> {
                TrackConfig.configValue = StringDecoder.decode("")
                EventTracker.trackWithPairs(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), TrackConfig.configValue)
            }

            StringDecoder.decode("") == index -> {
                TrackConfig.configValue = StringDecoder.decode("")
                EventTracker.trackWithPairs(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), TrackConfig.configValue)
            }

            TextUtils.isEmpty(behavior) -> {
                TrackConfig.configValue = StringDecoder.decode("")
                EventTracker.trackWithPairs(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), TrackConfig.configValue)
            }
        }
    }

    @SuppressLint("SimpleDateFormat")
    fun reportTimedEvent(index: String, behavior: String) {
        // If either value is empty, nothing is sent, and the reportEvent follow-up is skipped as
        // well.
        if (TextUtils.isEmpty(index) || TextUtils.isEmpty(behavior)) {
            return
        }
        // The current time is formatted with a decoded pattern in the default locale and sent
        // alongside behavior.
        EventTracker.trackWithPairs(
            StringDecoder.decode(""), StringDecoder.decode(""),
            SimpleDateFormat(StringDecoder.decode("")).format(Date()), StringDecoder.decode(""), behavior
        )
        // Runs the reportEvent chain with a fixed decoded index and the same behavior.
        reportEvent(StringDecoder.decode(""), behavior)
    }

    fun loadTabs() {
        // A null list from the loader is ignored and leaves tabsLiveData as it was.
        tabLoader.load({ list ->
            list?.let { tabsLiveData.postValue(it) }
        }, {
            tabsLiveData.postValue(mutableListOf())
        })
    }

    fun createTabFragments(list: List<MainTabBean>): List<Fragment> {
        val fragments = mutableListOf<Fragment>()
        // Sorts the caller's list in place, so it is reordered too; for example, indexes 2, 0, 1
        // produce fragments in the order 0, 1, 2.
        Collections.sort(list) { a: MainTabBean, b: MainTabBean -> compareByIndex(a, b) }

        list.forEach { item ->
            val fragment = when (item.type) {
                1 -> {
                    when (item.id) {
                        0 -> FakeWeatherFragment()
                        8 -> FakeMineFragment()
                        14 -> CalendarFragment()
                        15 -> BaiduNewsListFragment.newInstance(StringDecoder.decode(""))
                        21 -> DrinkWrapperFragment()
                        24 -> DaysForecastFragment.newInstance(false)
                        83 -> WeatherFragment()
                        84 -> Weather15DayFragment()
                        85 -> AirQualityFragment()
                        93 -> SmartNotifyFragment()
                        else -> AirQualityFragment()
                    }
                }

                2, 4 -> SceneSdkWebFragment()
                else -> null
            }

            // Each created fragment gets the same three arguments, the tab id, URL and title,
            // under decoded keys.
            fragment?.let {
                val args = Bundle()
                args.putInt(StringDecoder.decode(""), item.id)
                args.putString(StringDecoder.decode(""), item.getUrl())
                args.putString(StringDecoder.decode(""), item.title)
                it.arguments = args
                fragments.add(it)
            }
        }
        return fragments
    }

    /**
     * Returns the context passed to the constructor, not the application context used by the
     * loader.
     */
    val context: Context
        get() = appContext
}
