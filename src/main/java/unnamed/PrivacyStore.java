package unnamed;

/**
 * The user's privacy choices: policy agreed, ads allowed, and the server's status answer.
 * The activated channel itself is kept by ChannelStore.
 */
public class PrivacyStore {

    private static final String KEY_AGREED = "privacy_store_agreed";
    private static final String KEY_AD_ENABLED = "privacy_store_ad_enabled";
    private static final String KEY_STATUS = "privacy_store_status";

    public static boolean isPrivacyAgreed() {
        return GlobalFlags.getFlag(KEY_AGREED, false);
    }

    public static void setPrivacyAgreed(boolean agreed) {
        GlobalFlags.setFlag(KEY_AGREED, agreed);
    }

    public static boolean isOptedOut() {
        return !isPrivacyAgreed();
    }

    public static void setAdEnabled(boolean enabled) {
        GlobalFlags.setFlag(KEY_AD_ENABLED, enabled);
    }

    public static void saveStatus(Boolean status) {
        GlobalFlags.setFlag(KEY_STATUS, status != null && status);
    }

    public static String getChannel() {
        return ChannelStore.getChannel();
    }

    public static void setChannel(String channel) {
        ChannelStore.setChannel(channel);
    }
}
