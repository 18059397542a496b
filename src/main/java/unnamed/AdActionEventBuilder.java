/*
 * Builds one ad-action analytics event under the event name passed to the base constructor. The
 * constructor first fills every field with a default: current uptime in seconds, the network type,
 * "app_h5" as posid, empty strings, and zero codes except version 1. The fluent setters each write
 * one key to the base builder and return this, so calls can be chained. report() overwrites the
 * per-call fields and then calls build().
 */
package unnamed;

/**
 * 广告行为事件上报
 */

public class AdActionEventBuilder extends BaseEventBuilder {

    public AdActionEventBuilder() {
        super("gamemoneysdk_sdk_ad_action");
        // Defaults run after super(...), so every key has a value even when report() or a single
        // setter is never called.
        setDefaults();
    }

    private void setDefaults() {
        setUptime();
        setNetwork();
        setPosId("app_h5");
        setRawId("");
        setAdTitle("");
        setApName("");
        setPosition((byte) 0);
        setVersion((byte) 1);
        // action and errcode start at 0 until a caller overwrites them.
        setAction(0);
        setErrorCode(0);
        setPageType("");
        setPageName("");
        setAdStyle("");
        setAdChannel("");
        setSdkVersion("");
    }
    public AdActionEventBuilder setAction(int action) {
        put("action", action);
        return this;
    }
    public AdActionEventBuilder setAdStyle(String adStylel) {
        putString("adstyle", adStylel);
        return this;
    }
    public AdActionEventBuilder setAdTitle(String title) {
        putString("adtitle", title);
        return this;
    }
    public AdActionEventBuilder setVersion(byte code) {
        putByte("version", code);
        return this;
    }
    public AdActionEventBuilder setRawId(String position) {
        putString("rawid", position);
        return this;
    }
    public AdActionEventBuilder setPosition(byte pos) {
        putByte("position", pos);
        return this;
    }
    public AdActionEventBuilder setPageName(String adap_rawid) {
        putString("pagename", adap_rawid);
        return this;
    }

    public AdActionEventBuilder setSdkVersion(String version) {
        putString("sdk_ver", version);
        return this;
    }

    public AdActionEventBuilder setApName(String apName) {
        putString("apname", apName);
        return this;
    }

    public AdActionEventBuilder setNetwork() {
        put("network", NetworkUtils.getNetworkType(AppContextHolder.getInstance().getContext()));
        return this;
    }

    public AdActionEventBuilder setErrorCode(int adActionResult) {
        put("errcode", adActionResult);
        return this;
    }

    public AdActionEventBuilder setAdChannel(String adChannel) {
        putString("adchannel", adChannel);
        return this;
    }

    public AdActionEventBuilder setUptime() {
        // Stored in whole seconds. For example, 1,700,000,123,456 ms divides down to
        // 1,700,000,123.
        putLong("uptime2", System.currentTimeMillis() / 1000);
        return this;
    }

    public AdActionEventBuilder setPageType(String pageType) {
        putString("pagetype", pageType);
        return this;
    }

    public AdActionEventBuilder setPosId(final String posId) {
        putString("posid", posId);
        return this;
    }

    public void report(final String apName, final String posId, final String title,
                       final byte actionResult, final String pageType, final String pageName, final String adStyle,
                       final String adChannel) {
        // The network type is read again here but uptime is not, so uptime2 keeps the value taken
        // at construction. The posId argument goes to rawid while posid keeps its default, and the
        // byte actionResult widens to int for setAction.
        setNetwork()
                .setApName(apName)
                .setRawId(posId)
                .setAdTitle(title)
                .setAction(actionResult)
                .setPageType(pageType)
                .setPageName(pageName)
                .setAdStyle(adStyle)
                .setAdChannel(adChannel)
                .build();
    }
}
