/*
 * Builds a pipe-separated device report from five values: screen size, OS release, SDK level,
 * Android ID and SIM operator, always joined in that order. Each value is read only when its
 * constructor flag is set; otherwise the literal "off" takes its place. A read that throws yields
 * an empty string, so one failing source never stops the rest of the report.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.xiaomi.xmpush.thrift.d;

public class DeviceInfoCollector2 extends BaseDeviceInfo {
    @Override
    public int getInfoType() {
        return 3;
    }

    private boolean collectAndroidId;
    private boolean collectOsVersion;
    private boolean collectScreen;
    private boolean collectSdkInt;
    private boolean collectSimOperator;


    /**
     * Each boolean switches one report field; the int argument goes straight to the base
     * constructor.
     */
    public DeviceInfoCollector2(Context context, int i, boolean collectScreen, boolean collectOsVersion, boolean collectSdkInt, boolean collectAndroidId, boolean collectSimOperator) {
        super(context, i);
        this.collectScreen = collectScreen;
        this.collectOsVersion = collectOsVersion;
        this.collectSdkInt = collectSdkInt;
        this.collectAndroidId = collectAndroidId;
        this.collectSimOperator = collectSimOperator;
    }

    private String getScreenSize() {
        if (!this.collectScreen) {
            return "off";
        }
        try {
            DisplayMetrics displayMetrics = new DisplayMetrics();
            ((WindowManager) this.context.getSystemService("window")).getDefaultDisplay().getMetrics(displayMetrics);
            // Height comes first, so a display 1080 wide and 2340 high gives "2340,1080".
            return displayMetrics.heightPixels + "," + displayMetrics.widthPixels;
        } catch (Throwable unused) {
            return "";
        }
    }

    private String getOsVersion() {
        if (!this.collectOsVersion) {
            return "off";
        }
        try {
            return Build.VERSION.RELEASE;
        } catch (Throwable unused) {
            return "";
        }
    }

    private String getSdkVersion() {
        if (!this.collectSdkInt) {
            return "off";
        }
        try {
            return String.valueOf(Build.VERSION.SDK_INT);
        } catch (Throwable unused) {
            return "";
        }
    }

    private String getSimOperator() {
        if (!this.collectSimOperator) {
            return "off";
        }
        try {
            // A null return would be concatenated into the report as the text "null".
            return ((TelephonyManager) this.context.getSystemService("phone")).getSimOperator();
        } catch (Throwable unused) {
            return "";
        }
    }

    private String getAndroidId() {
        if (!this.collectAndroidId) {
            return "off";
        }
        try {
            return Settings.Secure.getString(this.context.getContentResolver(), "android_id");
        } catch (Throwable unused) {
            return "";
        }
    }

    @Override
    public d getThriftType() {
        return d.DeviceInfoV2;
    }

    @Override
    public String getInfoContent() {
        // Separators are written even for "off" or empty fields, so each field keeps its position
        // between the pipes.
        return getScreenSize() + "|" + getOsVersion() + "|" + getSdkVersion() + "|" + getAndroidId() + "|" + getSimOperator();
    }
}
