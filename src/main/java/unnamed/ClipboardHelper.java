/*
 * Copies plain text to the system clipboard and reads it back, using the ClipboardManager service
 * looked up from the given Context; both methods do nothing, or return null, when that service is
 * missing.
 */
package unnamed;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

public class ClipboardHelper {

    public static void copyToClipboard(Context context, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(StringDecoder.decode(""));
        ClipData clip = ClipData.newPlainText(StringDecoder.decode(""), text);
        if (clipboard != null) {
            clipboard.setPrimaryClip(clip);
        }
    }

    public static String getClipboardText(Context context) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(StringDecoder.decode(""));
        if (clipboard == null) {
            return null;
        }
        ClipData clipData = clipboard.getPrimaryClip();
        // Only the first item of the primary clip is read; a missing or empty clip returns null.
        if (clipData != null && clipData.getItemCount() > 0) {
            ClipData.Item item = clipData.getItemAt(0);
            // 剪贴板内容可能不是文本
            return item != null && item.getText() != null ? item.getText().toString() : null;
        }
        return null;
    }

}
