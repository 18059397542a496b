/*
 * Maps the current network type, read from the utility library rather than from the passed
 * context, to a decoded name string. Each known type has its own case. Any type not matched by a
 * case reaches the final return.
 */
package unnamed;

import android.content.Context;

import com.blankj.utilcode.util.NetworkUtils;

/**
 * 网络类型名称
 *
 */
public class NetworkTypeNames {

    /**
     * 获取网络类型名
     */
    public static String getNetworkName(Context context) {
        NetworkUtils.NetworkType networkType = NetworkUtils.getNetworkType();

        switch (networkType) {
            case NETWORK_ETHERNET:
                return StringDecoder.decode("");
            case NETWORK_WIFI:
                return StringDecoder.decode("");
            case NETWORK_4G:
                return StringDecoder.decode("");
            case NETWORK_3G:
                return StringDecoder.decode("");
            case NETWORK_2G:
                return StringDecoder.decode("");
            case NETWORK_UNKNOWN:
                return StringDecoder.decode("");
            case NETWORK_NO:
                return StringDecoder.decode("");
        }
        return StringDecoder.decode("");
    }
}
