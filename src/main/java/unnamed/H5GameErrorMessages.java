/*
 * Creates a BaseEventBuilder preset with one fixed event name string.
 */
package unnamed;

public class H5GameErrorMessages extends BaseEventBuilder  {


    public H5GameErrorMessages() {
        super("gamemoneysdk_sdk_business_h5game_errmsg");
    }
}
