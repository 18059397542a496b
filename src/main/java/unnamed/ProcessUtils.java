/*
 * Returns the current process name: the platform call on API 28 and later, otherwise read from
 * /proc/self/cmdline.
 */
package unnamed;

import android.app.Application;
import android.os.Build;

import java.io.FileInputStream;

public class ProcessUtils {

    public static String getCurrentProcessName() {
        if (Build.VERSION.SDK_INT >= 28) {
            return Application.getProcessName();
        }
        try (FileInputStream in = new FileInputStream("/proc/self/cmdline")) {
            byte[] buffer = new byte[256];
            int length = 0;
            int b;
            // cmdline separates its arguments with zero bytes, so reading stops at the first zero
            // or at end of file, keeping at most 256 bytes.
            while ((b = in.read()) > 0 && length < buffer.length) {
                buffer[length++] = (byte) b;
            }
            return length > 0 ? new String(buffer, 0, length) : null;
        } catch (Exception e) {
            // Any read failure gives null, as does an empty name.
            return null;
        }
    }
}
