/*
 * A router-registered provider for the main activity. startMainActivity launches it directly in a
 * new task, with a boolean flag extra and a fixed integer extra. createMainIntent builds an intent
 * with task-clearing, single-top flags and two integer extras, and leaves starting it to the
 * caller. init does nothing.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.quavafen.template.module.main.MainActivity;
import com.obraren.tools.arouter.IMainService;

@Route(path = "/main/provider/MainProviderService")
public class MainProviderService implements IMainService {

    private String externalFlagKey = StringDecoder.decode("");

    @Override
    public void init(Context context) {

    }

    @Override
    public void startMainActivity(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(externalFlagKey, true);

        intent.putExtra(StringDecoder.decode(""), 83);

        // The launch goes through ActivityLauncher, which is given the explicit component taken
        // from the intent.
        ActivityLauncher.startSafely(context, intent, intent.getComponent());
    }

    @Override
    public Intent createMainIntent(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        // CLEAR_TOP with SINGLE_TOP reuses a main activity already in the task and removes the
        // activities above it, instead of stacking a new instance.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);

        intent.putExtra(StringDecoder.decode(""), 83);
        intent.putExtra(StringDecoder.decode(""), 1);
        return intent;
    }
}
