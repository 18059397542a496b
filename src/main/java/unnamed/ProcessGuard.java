/*
 * Runs its checks and state changes on background tasks. applyEnabledState saves the flag with the
 * device id and passes it to the upload scheduler. runGuardCheck acts only in the main process,
 * sending pending error reports and stopping services when the process is not initialized.
 * isInMainProcess decides this by comparing this process's name to the package name.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Process;

import java.util.List;

public class ProcessGuard {

    public static void applyEnabledState(final boolean enable) {
        new BackgroundTask() {
            @Override
            public void doInBackground() throws Throwable {
                SharedPreferenceUtils.saveEnabledState(enable, DeviceIdProvider.getDeviceId());
                UploadScheduler.setUploadEnabled(enable);
            }
        }.start();
    }

    public static void runGuardCheck() {
        new BackgroundTask() {
            @Override
            public void doInBackground() throws Throwable {

                if (!isInMainProcess()) {
                    return;
                }

                if (!AppContext.isProcessInitialized()) {
                    ErrorReporter2.sendPendingReports();
                    ServiceManager.getInstance().stopServices();
                }
            }
        }.start();
    }

    /**
     * Finds the running-process entry whose pid matches this one and checks that its name equals
     * the package name, ignoring case; a null list, no match or any thrown error yields false, and
     * the result is always logged.
     */
    public static boolean isInMainProcess() {
        boolean result = false;
        try {
            ActivityManager am = (ActivityManager) AppContext.getContext().getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningAppProcessInfo> processInfos = am.getRunningAppProcesses();
            if (processInfos == null) {
                return false;
            }

            for (ActivityManager.RunningAppProcessInfo process : processInfos) {
                if (process != null && process.pid == Process.myPid()) {
                    result = (process.processName != null && process.processName.equalsIgnoreCase(AppContext.getContext().getPackageName()));
                    break;
                }
            }
        } catch (Throwable e) {
            ErrorReporter2.getInstance().reportError(e);
        }

        ErrorReporter2.getInstance().log("[MobGuard] isInMainProcess:" + result);
        return result;
    }
}
