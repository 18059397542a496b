/*
 * Opens app destinations through a router singleton, by path or URI, optionally adding integer or
 * string extras or transition animations, and opens web pages through a web view launcher. The
 * three navigate methods follow one sequence. They log the path when the checker flag is on and
 * return early on an empty path. Otherwise they parse it as a Uri, build a postcard and navigate
 * with a callback whose onLost goes to handleRouteLost. Any exception from parsing or navigating
 * is printed and becomes a toast posted to the main thread.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.obraren.sceneadsdk.base.utils.toast.ToastUtils;

public class ArouterNavigator {

    /**
     * Navigates to a fixed decoded route with one integer extra under a decoded key. It uses the
     * router's navigation without a context, so there is no lost-route callback and no try/catch
     * toast here.
     */
    public static void navigateWithInt(int value) {
        Router.getInstance()
                .build(StringDecoder.decode(""))
                .withInt(StringDecoder.decode(""), value)
                .navigation();
    }

    private static void logRouteLost(Postcard postcard) {
        postcard.getUri();
        NetworkTypeChecker.isEnabled();
    }

    /**
     * The activity is both the navigation context and, on failure, the source of the application
     * context for the toast, so it must be non-null whenever navigation throws. enterAnim and
     * exitAnim go to the postcard as its enter and exit transitions.
     */
    public static void navigateWithTransition(final String path, final Activity activity, final int enterAnim, final int exitAnim) {
        if (NetworkTypeChecker.isEnabled()) {
            Log.i(StringDecoder.decode(""), "" + path);
        }

        // A null or empty path returns before any routing, so the caller gets no toast and no
        // callback.
        if (TextUtils.isEmpty(path)) {
            return;
        }
        try {
            Uri uri = Uri.parse(path);
            Router.getInstance()
                    .build(uri)
                    .withTransition(enterAnim, exitAnim)
                    .navigation(activity, new NavCallback() {
                        // Arrival needs no handling; only the lost case is acted on.
                        @Override
                        public void onArrival(Postcard postcard) {

                        }

                        @Override
                        public void onLost(Postcard postcard) {
                            // Runs the base callback's lost handling first, then the shared
                            // lost-route hook.
                            super.onLost(postcard);
                            handleRouteLost(postcard);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();

            // Read here so the Runnable posted below can capture a final reference; the toast runs
            // later on the main thread.
            final Context context = activity.getApplicationContext();
            // The flag chooses what the user sees: the raw exception message when it is on, a
            // fixed decoded text when it is off.
            if (NetworkTypeChecker.isEnabled()) {
                ThreadUtils2.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.showSingleToast(context, e.getMessage());
                    }
                });
            } else {
                ThreadUtils2.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.showSingleToast(context, StringDecoder.decode(""));
                    }
                });
            }
        }
    }

    /**
     * Uses the held application context, so no caller context is needed. The flag pattern (true,
     * false, empty title, true) differs from openWebPage's (false, true, caller title, true).
     */
    public static void openUrl(String url) {
        WebViewLauncher.launch(AppContextHolder2.getInstance().getContext(), url, true, false, "", true);
    }

    /**
     * 根据路径返回对应的Fragment
     */
    public static Fragment getFragment(String path) {
        // The navigation result is cast to Fragment. A path resolving to another type throws
        // ClassCastException, while a null result is returned as null.
        return (Fragment) Router.getInstance().build(path).navigation();
    }

    /**
     * Shared by every navigate callback's onLost; it forwards to logRouteLost.
     */
    public static void handleRouteLost(Postcard postcard) {
        logRouteLost(postcard);
    }

    public static void openWebPage(String url, String title) {
        WebViewLauncher.launch(AppContextHolder2.getInstance().getContext(), url, false, true, title, true);
    }

    /**
     * Sends key and value as two separate string extras under two decoded extra names, so the
     * destination reads them as a pair. The context serves both navigation and the failure toast.
     */
    public static void navigateWithStrings(final String path, String key, String value, final Context context) {
        if (NetworkTypeChecker.isEnabled()) {
            Log.i(StringDecoder.decode(""), "" + path);
        }

        if (TextUtils.isEmpty(path)) {
            return;
        }
        try {
            Uri uri = Uri.parse(path);
            Router.getInstance()
                    .build(uri)
                    .withString(StringDecoder.decode(""), key)
                    .withString(StringDecoder.decode(""), value)
                    .navigation(context, new NavCallback() {
                        @Override
                        public void onArrival(Postcard postcard) {

                        }

                        @Override
                        public void onLost(Postcard postcard) {
                            super.onLost(postcard);
                            handleRouteLost(postcard);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();

            if (NetworkTypeChecker.isEnabled()) {
                ThreadUtils2.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.showSingleToast(context, e.getMessage());
                    }
                });
            } else {
                ThreadUtils2.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.showSingleToast(context, StringDecoder.decode(""));
                    }
                });
            }
        }
    }

    /**
     * Plain navigation with no extras or transition. It follows the same log, empty-check, parse,
     * navigate and toast sequence as the other navigate methods.
     */
    public static void navigate(final String path, final Context context) {
        if (NetworkTypeChecker.isEnabled()) {
            Log.i(StringDecoder.decode(""), "" + path);
        }

        if (TextUtils.isEmpty(path)) {
            return;
        }
        try {
            Uri uri = Uri.parse(path);
            Router.getInstance()
                    .build(uri)
                    .navigation(context, new NavCallback() {
                        @Override
                        public void onArrival(Postcard postcard) {

                        }

                        @Override
                        public void onLost(Postcard postcard) {
                            super.onLost(postcard);
                            handleRouteLost(postcard);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();

            if (NetworkTypeChecker.isEnabled()) {
                ThreadUtils2.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.showSingleToast(context, e.getMessage());
                    }
                });
            } else {
                ThreadUtils2.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.showSingleToast(context, StringDecoder.decode(""));
                    }
                });
            }
        }
    }
}
