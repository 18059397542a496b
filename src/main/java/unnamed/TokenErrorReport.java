/*
 * Builds an event named gamemoneysdk_token_err with scene, errcode and msg values; the with
 * methods return this for chaining.
 */
package unnamed;

public class TokenErrorReport extends BaseEventBuilder {

    public TokenErrorReport() {
        super("gamemoneysdk_token_err");
    }

    public TokenErrorReport withScene(int scene) {
        putInt("scene", scene);
        return this;
    }

    public void reportTokenError(int scene, int errcode, String msg) {
        // The values are written on this same instance, not on a new one, and then it is reported.
        TokenErrorReport event = withScene(scene).withErrorCode(errcode)
                .withMessage(msg);
        event.report();
    }

    public TokenErrorReport withMessage(String msg) {
        putString("msg", msg);
        return this;
    }

    public TokenErrorReport withErrorCode(int errcode) {
        putInt("errcode", errcode);
        return this;
    }
}
