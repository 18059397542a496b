/*
 * Runs the app's start path as a single Robolectric test with native graphics. It starts the
 * launcher activity, or the class named by the open property. Up to five times it then agrees to a
 * showing privacy dialog and follows the next started activity. On the last activity it can call
 * selectTabById by reflection, prints the visible non-empty texts, and saves the decor view as a
 * 1080 by 1920 PNG.
 */
package com.quavafen.template;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;

import weatherserver.WeatherServerRule;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command's host part (README): boots the manifest's Application under Robolectric, starts the
 * launcher (or -Dopen=ActivityClass), agrees to the privacy dialog, follows the Activities started to the main screen, selects -Dtab=ID
 * there, prints the screen with its texts and saves a PNG (-Dpng=FILE, default target/screen.png).
 * Not a test: surefire runs it only when asked with -Dtest=StartRunner.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartRunner {

    /** The local weather server answers the app's requests (README). */
    @Rule
    public final WeatherServerRule server = new WeatherServerRule();

    @Test
    public void start() throws Exception {
        Intent intent;
        // An empty open property means start from the launcher entry of the app's own package.
        String open = System.getProperty("open", "");
        if (open.isEmpty()) {
            Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                    .setPackage(RuntimeEnvironment.getApplication().getPackageName());
            // resolveActivity returns null if the manifest has no launcher activity, which makes
            // the next line throw NullPointerException.
            ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(main, 0);
            intent = main.setClassName(info.activityInfo.packageName, info.activityInfo.name);
        } else {
            // setClassName with a Context takes the package from the application, so open must be
            // a fully qualified class name.
            intent = new Intent().setClassName(RuntimeEnvironment.getApplication(), open);
        }
        Activity activity = launch(intent);
        // Each hop agrees to a dialog first, since agreeing may be what starts the next activity.
        // getNextStartedActivity consumes the queued intent, and the loop stops when none is left
        // or the intent has no component.
        for (int hop = 0; hop < 5; hop++) {
            agreeToPrivacyDialog();
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next == null || next.getComponent() == null) {
                break;
            }
            activity = launch(next);
        }
        String tab = System.getProperty("tab", "");
        if (!tab.isEmpty()) {
            // Throws NoSuchMethodException if the final activity has no selectTabById(int), and
            // NumberFormatException if tab is not an integer.
            activity.getClass().getMethod("selectTabById", int.class).invoke(activity, Integer.parseInt(tab));
            ShadowLooper.idleMainLooper();
        }
        View root = activity.getWindow().getDecorView();
        System.out.println("Screen: " + activity.getClass().getName() + (tab.isEmpty() ? "" : " tab " + tab)
                + (activity.isFinishing() ? " (finishing)" : ""));
        printTexts(root, "  ");
        File png = new File(System.getProperty("png", "target/screen.png"));
        // The decor view is measured and laid out at the bitmap's exact size before drawing, so
        // the PNG matches 1080 by 1920.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // Quality 100 is ignored for PNG, which is lossless; the file is overwritten, and a
        // missing parent directory makes the constructor throw.
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved " + png.getAbsolutePath());
    }

    /**
     * asSubclass throws ClassCastException for a class that is not an Activity; setup() runs
     * create through resume, and the idle runs the work those steps posted.
     */
    private static Activity launch(Intent intent) throws ClassNotFoundException {
        System.out.println("Starting " + intent.getComponent().getClassName());
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    /** On first start the launcher asks for agreement to the privacy policy: agree, as a user would. */
    private static void agreeToPrivacyDialog() {
        // The latest dialog may belong to an earlier activity, so only one still showing is acted
        // on.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            // R here is this package's resources; a dialog without agree_btn is left alone.
            View agree = dialog.findViewById(R.id.agree_btn);
            if (agree != null) {
                System.out.println("Agreeing to the privacy dialog");
                agree.performClick();
                ShadowLooper.idleMainLooper();
            }
        }
    }

    /**
     * Depth-first over the tree: a view that is not visible hides its whole subtree, and only
     * TextViews and their subclasses with text are printed, all at the same indent.
     */
    private static void printTexts(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i), indent);
            }
        }
    }
}
