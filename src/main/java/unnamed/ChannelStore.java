package unnamed;

/**
 * The activation result: the channel the install was attributed to, whether it is the natural channel,
 * and whether the device is activated. Activation starts only once the privacy policy is agreed.
 */
public class ChannelStore {

    private static final String KEY_CHANNEL = "channel_store_channel";
    private static final String KEY_NATURE = "channel_store_nature";
    private static final String KEY_ACTIVATED = "channel_store_activated";

    public static String getChannel() {
        String channel = GlobalFlags.getString(KEY_CHANNEL);
        return channel == null ? "" : channel;
    }

    public static void setChannel(String channel) {
        GlobalFlags.putString(KEY_CHANNEL, channel);
    }

    public static boolean isNatureChannel() {
        return GlobalFlags.getFlag(KEY_NATURE, false);
    }

    public static void setNatureChannel(boolean nature) {
        GlobalFlags.setFlag(KEY_NATURE, nature);
    }

    public static boolean isActivated() {
        return GlobalFlags.getFlag(KEY_ACTIVATED, false);
    }

    public static void setActivated(boolean activated) {
        GlobalFlags.setFlag(KEY_ACTIVATED, activated);
    }

    public static boolean shouldActivate() {
        return PrivacyStore.isPrivacyAgreed();
    }
}
