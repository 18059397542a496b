// Stand-in for com.tencent:mmkv, whose native library does not load on a desktop JVM (Robolectric):
// initialize() only prepares MMKV's root directory under the app's files directory, as the real one does.
package com.tencent.mmkv;

import android.content.Context;

import java.io.File;

public class MMKV {
    private static String rootDir;

    public static String initialize(Context context) {
        File dir = new File(context.getFilesDir(), "mmkv");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        rootDir = dir.getAbsolutePath();
        return rootDir;
    }
}
