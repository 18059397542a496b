/*
 * Clears the app's WebView state. Cookies and web storage are cleared through the platform APIs.
 * Then every .localstorage and .localstorage-journal file under the app's /data/data/<package>
 * directory is deleted. clearWebViewCache runs both steps in that order as one named task through
 * TaskExecutor's default timeout, and prints any exception. Cookie and storage clearing happens
 * while WebStateLock is held, and the lock is released in finally even on failure.
 */
package unnamed;

import android.os.Build;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebStorage;

import java.io.File;

public class WebViewCleaner {

    public static void clearDirectory(File dir) {
        deleteLocalStorageFiles(dir);
    }

    public static void clearWebViewCache() {
        TaskExecutor.runWithDefaultTimeout(new TaskExecutor.NamedRunnable() {
            @Override
            public void run() {

                try {
                    WebViewCleaner.clearWebViewData();

                    // For package com.example.app this gives /data/data/com.example.app.
                    String path = "/data/data/" + AppContextHolder.getInstance().getContext().getPackageName();
                    WebViewCleaner.clearDirectory(new File(path));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public String getName() {
                return "cleanWebViewCache";
            }
        });
    }

    private static void deleteLocalStorageFiles(File directory) {
        // An argument that is missing or not a directory is logged and skipped, which also ends
        // the recursion there.
        if (directory == null || !directory.exists() || !directory.isDirectory()) {
            AdLog.log("gamesdk_clean", "deleteFileByDirectory directory is null");
            return;
        }

        try {
            File[] fileList = directory.listFiles();
            // If listFiles returns null, the exception from the loop is caught below. This stops
            // the scan of this directory only, and its parent carries on.
            for (File file : fileList) {
                if (file.isFile()) {
                    // Only files with these two suffixes are deleted; subdirectories are searched
                    // recursively.
                    if (file.getName().endsWith(".localstorage") ||
                            file.getName().endsWith(".localstorage-journal")) {
                        AdLog.log("gamesdk_clean", "localstorage name: " + file.getParent() + " name2: " + file.getName());
                        file.delete();
                    }

                } else if (file.isDirectory()) {
                    deleteLocalStorageFiles(file);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void clearWebViewData() {
        clearCookiesAndStorage();
    }

    private static void clearCookiesAndStorage() {
        WebStateLock.acquire();
        try {
            // From API 21 on, the asynchronous CookieManager calls run with null callbacks and
            // flush persists the change. Older versions go through CookieSyncManager, which must
            // be created before getInstance is used.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                CookieManager.getInstance().removeSessionCookies(null);
                CookieManager.getInstance().removeAllCookies(null);
                CookieManager.getInstance().flush();
            } else {
                CookieSyncManager.createInstance(AppContextHolder.getInstance().getContext());
                CookieManager.getInstance().removeAllCookie();
                CookieSyncManager.getInstance().sync();
            }

            WebStorage.getInstance().deleteAllData();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            WebStateLock.release();
        }
    }

}
