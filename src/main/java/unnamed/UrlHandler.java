package unnamed;

import android.content.Context;

import java.net.MalformedURLException;
import java.util.List;

public abstract class UrlHandler {
    private int version;

    public UrlHandler(int version) {
        this.version = version;
    }

    /**
     * 根据给定的原始URL和参数构造URL。
     *
     * @param applicationContext 上下文
     * @param rawUrl 原始URL
     * @param params 将在生成的URL上设置的参数。
     * @return 构造好的URL
     * @throws MalformedURLException URL格式错误时
     */
    public abstract String buildUrl(Context applicationContext, String rawUrl, List<UrlParameter> params) throws MalformedURLException;

    /**
     * 是否能处理给定的URL，默认返回{@code true}。
     */
    public boolean canHandle(Context context, String rawUrl, List<UrlParameter> params) { return true; }

    /**
     * @return 此{@code UrlHandler}的版本号
     */
    public int getVersion() { return version; }
}
