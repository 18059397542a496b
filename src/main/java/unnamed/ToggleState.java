/*
 * Contract for an object with a ready flag, a settable active flag and settings.
 */
package unnamed;

public interface ToggleState {

    boolean isReady();

    boolean isActive();

    void setActive(boolean isActive);

    ConfigHolder getSettings();
}
