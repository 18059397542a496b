/*
 * Computes activation afresh from ChannelStore on each query, and getState combines it with the
 * started flag. Both flags are plain static fields.
 */
package unnamed;

/**
 * Whether this install is activated (the activation check of the start-up flow), read from ChannelStore.
 */
public class ActivationState {

    public static final int STATE_NOT_STARTED = 0;
    public static final int STATE_WAITING = 1;
    public static final int STATE_ACTIVATED = 2;

    private static boolean started;
    private static boolean activated;

    public static void setStarted(boolean value) {
        started = value;
    }

    public static void refresh() {
        // Both conditions are needed, for example an activated flag with an empty channel still
        // counts as not activated.
        activated = ChannelStore.isActivated() && ChannelStore.getChannel().length() > 0;
    }

    public static boolean isActive() {
        refresh();
        return activated;
    }

    public static boolean isActivated() {
        return isActive();
    }

    public static int getState() {
        if (isActive()) {
            return STATE_ACTIVATED;
        }
        // started matters only while not activated: started gives 1, otherwise 0.
        return started ? STATE_WAITING : STATE_NOT_STARTED;
    }

    public static String getActivationId() {
        return ChannelStore.getChannel();
    }
}
