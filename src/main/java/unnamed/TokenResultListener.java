package unnamed;

import com.huawei.hms.support.api.push.TokenResult;

public interface TokenResultListener {
    /**
     * token getting result async listener.
     *
     * @param resultCode request code
     * @param tokenRes   request result
     */
    void onTokenResult(int resultCode, TokenResult tokenRes);
}
