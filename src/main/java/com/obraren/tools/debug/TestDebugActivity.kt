/*
 * Hidden debug screen that turns on diagnostic logging after a correct passphrase is entered.
 * Typing the passphrase and pressing confirm calls enableDebugMode, which sets several logging
 * flags and changes button visibility. After a short delay it fills tv_test with a device and
 * build report built by showDeviceInfo. All visible text and the passphrase come from
 * StringDecoder.decode.
 */
package com.obraren.tools.debug

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.blankj.utilcode.util.AppUtils
import com.tools.base.R
import com.obraren.sceneadsdk.base.utils.log.LogUtils
import unnamed.AppHolder
import unnamed.AppInfo
import unnamed.BuildFlags
import unnamed.DebugFlagC
import unnamed.DebugLog
import unnamed.DeviceInfo4
import unnamed.SceneSdkFacade
import unnamed.StringDecoder
import unnamed.ThreadUtils2

class TestDebugActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_test_debug_my)
        findViewById<TextView>(R.id.tv_test).text = StringDecoder.decode("")

        // 输入正确口令后开启调试模式
        findViewById<Button>(R.id.btn_confirm).setOnClickListener {
            val input = findViewById<EditText>(R.id.edt_password)
            // Input is compared exactly, with no trimming, so any extra whitespace fails the
            // check; a wrong entry does nothing.
            if (input.editableText.toString() == StringDecoder.decode("")) {
                enableDebugMode()
            }
        }
    }

    /**
     * 开启调试模式
     */
    private fun enableDebugMode() {
        // These four logging switches are separate, so each subsystem's output has to be enabled
        // on its own.
        LogUtils.setDebug(true)

        DebugLog.setEnabled(true)

        SceneSdkFacade.setLogcatEnabled2(true)

        DebugFlagC.setFlag(true)
        findViewById<Button>(R.id.btn_jump_demo).visibility = View.VISIBLE
        findViewById<Button>(R.id.btn_jump_debug).visibility = View.VISIBLE
        findViewById<TextView>(R.id.tv_test).visibility = View.VISIBLE
        // The report is built 1.5 s (1500 ms) later on the main thread. It receives this activity
        // so showDeviceInfo can reach tv_test.
        ThreadUtils2.postMainDelayed({ showDeviceInfo(this) }, 1500)

        findViewById<Button>(R.id.btn_jump_demo).setOnClickListener {
        }

        findViewById<Button>(R.id.btn_jump_debug).setVisibility(View.GONE)
        findViewById<Button>(R.id.btn_jump_debug).setOnClickListener {
        }
    }

    /**
     * 显示设备信息
     * @param activity TestDebugActivity
     */
    private fun showDeviceInfo(activity: TestDebugActivity) {

        var channel = StringDecoder.decode("")

        // Only config modes 1 and 0 replace the default channel label; any other mode keeps the
        // value from the line above.
        if (AppHolder.getAppConfig().mode == 1) {
            channel = StringDecoder.decode("")
        } else if (AppHolder.getAppConfig().mode == 0) {
            channel = StringDecoder.decode("")
        }

        // Each line adds a decoded label followed by one value, which is either a string or a
        // Boolean turned into text.
        val content = StringBuilder()
        content.append(StringDecoder.decode("")+channel)
        content.append(StringDecoder.decode("")+DeviceInfo4.describe(activity))
        content.append(StringDecoder.decode("")+BuildFlags.getBuildTag())
        content.append(StringDecoder.decode("")+BuildFlags.isTestBuild())
        content.append(StringDecoder.decode("")+AppInfo.describe(activity))
        content.append(StringDecoder.decode("")+AppUtils.getAppVersionName())
        content.append(StringDecoder.decode("")+BuildFlags.isDebugBuild())
        content.append(StringDecoder.decode("")+BuildFlags.isSimulator())

        // The report replaces the earlier text in tv_test.
        activity.findViewById<TextView>(R.id.tv_test).text = content.toString()
    }
}
