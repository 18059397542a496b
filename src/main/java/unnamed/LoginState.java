package unnamed;

/**
 * Whether a user has signed in; nothing in the app signs in, so the flag stays unset.
 */
public class LoginState {

    private static final String KEY_LOGGED_IN = "login_state_logged_in";

    public static boolean isLoggedIn() {
        return GlobalFlags.getFlag(KEY_LOGGED_IN, false);
    }
}
