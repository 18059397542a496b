/*
 * PushHandler stub whose only behaviour is returning null from getName.
 */
package unnamed;

/**
 * 空实现
 */

public final class NullPushHandler extends PushHandler{
    @Override
    public String getName() {
        return null;
    }
}
