/*
 * Fetches a list of A/B config entries over HTTP and applies them to push notification switches.
 * requestAbValues parses the response into AbValueBean objects and passes them to a listener, and
 * fetchPushSwitches reads one decoded key from each entry's configData JSON. For code 243 it seeds
 * default switches when none are cached, reports them to the server, caches them on success and
 * may set two ConfigHolder2 flags. For code 259 it answers the caller's listener.
 */
package unnamed

import android.content.Context
import com.alibaba.fastjson.JSON
import com.android.volley.Response
import com.obraren.tool.network.response.IResponse
import com.obraren.weather.model.bean.AbValueBean
import com.obraren.weather.model.bean.PushSwitchBean

/**
 *
 * Description : 推送设置的ab值
 *
 */
class PushSwitchConfigLoader {

    /**
     * 首次拉取缓存推送开关（天气、日历、节日期）
     */
    fun fetchPushSwitches(context: Context?, code: Int = -1, listener: BooleanCallback<Boolean, Unit>? = null) {
        // 推送开关ab
        PushSwitchConfigLoader().requestAbValues { it ->
            // 已缓存推送开关处理
            for (bean in it) {
                // A configData that is not JSON throws inside the listener. The try block in
                // requestAbValues catches it, so the remaining entries are skipped.
                val abValue: String = JSON.parseObject(bean.configData).getString(StringDecoder.decode(""))
                if (243 == bean.code) {
                    // 获取用户缓存的推送开关
                    var pushSwitch = WeatherPrefs.getPushSwitch(context)
                    // Defaults are built only when nothing is cached, so saved choices are not
                    // overwritten here.
                    if (null == pushSwitch) {
                        pushSwitch = PushSwitchBean()
                        if (StringDecoder.decode("") == abValue) {
                            // 天气开启，日历、节日期关闭
                            pushSwitch.weatherNotify = 1
                            pushSwitch.calenderNotify = 0
                            pushSwitch.holidayCountdownNotify = 0
                        } else {
                            // 天气、日历、节日期全部开启
                            pushSwitch.weatherNotify = 1
                            pushSwitch.calenderNotify = 1
                            pushSwitch.holidayCountdownNotify = 1
                        }
                        // 推送开关状态变更
                        WeatherApi.getInstance().getStringByThreeIds(pushSwitch.weatherNotify, pushSwitch.calenderNotify, pushSwitch.holidayCountdownNotify, object : IResponse<String> {
                            override fun onSuccess(t: String?) {
                                // Saving happens only after the server accepts the change. On
                                // failure nothing is cached, so the defaults are rebuilt on the
                                // next fetch.
                                WeatherPrefs.savePushSwitch(context, pushSwitch)
                            }
                            override fun onFailure(code: String?, message: String?) {}
                        })
                    }
                    if (StringDecoder.decode("") == abValue) {
                        ConfigHolder2.abFlagOne = true
                        ConfigHolder2.abFlagTwo = true
                    }
                } else if (259 == bean.code){
                    // The listener fires only when the caller passed code 259. With the default
                    // code of -1 it is never invoked.
                    if (259 == code){
                        listener?.invoke( StringDecoder.decode("") == abValue)
                    }
                }
            }
        }
    }

    /**
     * 拉取ab配置列表并回调
     */
    fun requestAbValues(listener: Response.Listener<List<AbValueBean>>) {
        HttpClient.newRequest(UrlConfig.getUrl(StringDecoder.decode(""))).execute(object : IResponse<Any> {
            override fun onFailure(code: String, msg: String) {
                WeatherLogKt.log(StringDecoder.decode(""), "${StringDecoder.decode("")}$msg")
            }
            override fun onSuccess(t: Any?) {
                try {
                    WeatherLogKt.log(StringDecoder.decode(""), "${StringDecoder.decode("")}${JSON.toJSONString(t)}")
                    val list = JSON.parseArray(t.toString(), AbValueBean::class.java)
                    listener.onResponse(list)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
    }

    /**
     * Holds the shared instance returned by getInstance.
     */
    object SingletonHolder {
        private val helper = PushSwitchConfigLoader()
        fun getHelper(): PushSwitchConfigLoader {
            return helper
        }
    }

    companion object {
        fun getInstance(): PushSwitchConfigLoader {
            return SingletonHolder.getHelper()
        }
    }

}
