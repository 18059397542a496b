/*
 * Adds the SIM card's country code to a JSON object under the sim_region key, read through
 * TelephonyManager from the stored context.
 */
package unnamed;

import android.content.Context;
import android.telephony.TelephonyManager;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * SIM卡地理区域收集器
 *
 * 通过TelephonyManager获取SIM卡的ISO国家代码（如"cn"表示中国）。
 */
public class SimRegionCollector extends DeviceInfoCollector {
    public final Context appContext;

    public SimRegionCollector(Context context) {
        super(true, false);
        this.appContext = context;
    }

    @Override
    public boolean collect(JSONObject json) throws JSONException {
        // getSimCountryIso returns a lowercase ISO 3166 country code, or an empty string when no
        // SIM is available.
        TelephonyManager tm = (TelephonyManager) appContext.getSystemService(Context.TELEPHONY_SERVICE);
        JsonUtils2.putSafe(json, "sim_region", tm.getSimCountryIso()); // "sim_region": "cn"
        return true;
    }
}
