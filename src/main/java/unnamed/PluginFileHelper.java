/*
 * Keeps plugin files on device storage: it copies bundled asset files into a plugin directory and
 * downloads plugin packages into a download directory, checking them against a hash. Both
 * directories sit under the app's external downloads directory when one is available, and fall
 * back to the internal files directory. The asset copy runs in the background and only in the main
 * process; it first deletes plugin-directory files that are not in the asset list, then copies any
 * that are missing, then posts the optional callback to the UI thread. A download reuses an
 * existing file whose hash matches; otherwise it clears old files and writes to a temporary path,
 * which is renamed when the download succeeds.
 */
package unnamed;

import android.content.Context;
import android.content.res.AssetManager;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import com.obraren.sceneadsdk.adcore.plugin.data.PluginListBean;
import com.obraren.sceneadsdk.base.utils.device.AppUtils;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;
import com.obraren.sceneadsdk.base.utils.thread.ThreadUtils;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;

public class PluginFileHelper {

    /**
     * Used both as the asset folder that is listed and opened, and as the subdirectory name under
     * the download root in getDownloadDir.
     */
    private static final String ASSET_DIR = StringFog.decrypt("");
    /**
     * Subdirectory under the chosen storage root that receives the copied asset files.
     */
    private static final String CACHE_DIR = StringFog.decrypt("");
    /**
     * Added to a download's path while it is in progress; stripTempSuffix removes it once the
     * download succeeds.
     */
    private static final String TEMP_SUFFIX = StringFog.decrypt("");

    /**
     * Added to, or swapped into, the downloaded file name in downloadPlugin.
     */
    public static final String FILE_SUFFIX = StringFog.decrypt("");

    private PluginFileHelper() {
    }

    /**
     * Index 0 holds the external downloads directory, or an empty string when getExternalFilesDir
     * returns null (for example when storage is not mounted); index 1 always holds the internal
     * files directory, which callers use as the fallback.
     */
    public static String[] getStorageRoots(Context ctx) {
        String[] result = new String[2];
        File externalDir = ctx.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);

        if (externalDir == null) {
            result[0] = "";
        } else {
            result[0] = externalDir.getAbsolutePath();
        }

        result[1] = ctx.getFilesDir().getAbsolutePath();
        return result;
    }

    /**
     * mkdir creates only the last path level and its result is ignored; if the directory on the
     * preferred root still cannot be read, the same subdirectory under the internal root is used
     * instead.
     */
    public static String getPluginDir(Context ctx) {
        String[] roots = getStorageRoots(ctx);
        String baseDir = TextUtils.isEmpty(roots[0]) ? roots[1] : roots[0];
        String pluginDir = baseDir + File.separator + CACHE_DIR;
        File file = new File(pluginDir);
        if (!file.exists()) {
            file.mkdir();
        }

        if (!file.canRead()) {
            pluginDir = roots[1] + File.separator + CACHE_DIR;
            file = new File(pluginDir);
            if (!file.exists()) {
                file.mkdir();
            }
        }
        Log.i(StringFog.decrypt(""), StringFog.decrypt("") + pluginDir);
        return pluginDir;
    }

    public static void copyAssets(Context ctx) {
        copyAssetsAsync(ctx, null);
    }

    /**
     * The callback runs from the finally block, so it is posted to the UI thread even after an
     * IOException, but not when the early return for a non-main process is taken.
     */
    public static void copyAssetsAsync(final Context ctx, final Runnable onCopyDone) {
        AsyncRunner.runInBackground(() -> {

            if (!isMainProcess(ctx)) {
                return;
            }

            AssetManager assets = ctx.getAssets();

            InputStream is = null;
            FileOutputStream fos = null;
            try {
                // cleanOldFiles runs before the null check and treats a null or empty list as
                // "delete everything", so an empty asset folder empties the plugin directory.
                String[] files = assets.list(ASSET_DIR);

                cleanOldFiles(ctx, files);

                if (files != null) {
                    String dir = getPluginDir(ctx);
                    for (String f : files) {
                        File file = new File(dir + File.separator + f);
                        // A file that already exists is kept whatever its content, so an asset
                        // that changed but kept its name is not copied again.
                        if (file.exists()) {
                            LogUtils.logi(StringFog.decrypt(""), StringFog.decrypt("") + file.getAbsolutePath() + StringFog.decrypt(""));
                        } else {
                            file.createNewFile();
                            LogUtils.logi(StringFog.decrypt(""), StringFog.decrypt("") + file.getAbsolutePath());
                            is = assets.open(ASSET_DIR + File.separator + f);
                            fos = new FileOutputStream(file);

                            // Copies in 1 KB chunks until read returns -1 at end of stream.
                            byte[] buff = new byte[1024];
                            int count;
                            while ((count = is.read(buff)) != -1) {
                                fos.write(buff, 0, count);
                            }
                            fos.flush();
                        }
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                closeQuietly(fos);
                closeQuietly(is);
                if (onCopyDone != null) {
                    ThreadUtils.runInUIThread(onCopyDone);
                }
            }
        });
    }

    /**
     * In onSuccess the first argument is the plugin id when an existing file is reused and the
     * task's url after a fresh download; downloadOk is false for the reuse case and true after a
     * download.
     */
    public interface DownloadCallback {
        void onSuccess(String remoteUrl, String localPath, boolean downloadOk);

        void onError(String remoteUrl);
    }

    public static void downloadPlugin(final Context ctx, PluginListBean bean, final DownloadCallback callback) {
        String srcUrl = bean.getUrl();
        final String md5 = bean.getMd5();
        final String pluginId = bean.getId();
        // lastIndexOf returns -1 when there is no '/', so adding 1 gives 0 and the whole url
        // becomes the file name; a url ending in '/' gives an empty name and takes the onError
        // path.
        String prefix = srcUrl.substring(srcUrl.lastIndexOf('/') + 1);
        if (TextUtils.isEmpty(prefix)) {
            if (callback != null) {
                callback.onError(StringFog.decrypt(""));
            }
            return;
        }
        if (prefix.indexOf(StringFog.decrypt("")) == -1) {
            prefix += FILE_SUFFIX;
        } else if (prefix.endsWith(StringFog.decrypt(""))) {
            // String.replace swaps every occurrence in the name, not only the trailing one.
            prefix = prefix.replace(StringFog.decrypt(""), FILE_SUFFIX);
        }
        final String localPath = getDownloadDir(ctx) + File.separator + prefix;
        final File pluginFile = new File(localPath);
        // The hashes are compared ignoring case; computeMd5 returns an empty string on failure,
        // which fails to match a non-empty expected value, so the file is deleted and downloaded
        // again.
        if (pluginFile.exists()) {
            LogUtils.logw(StringFog.decrypt(""), StringFog.decrypt("") + pluginFile.getName());
            String localMd5 = computeMd5(pluginFile);
            if (md5.toLowerCase().equals(localMd5.toLowerCase())) {
                if (callback != null) {
                    LogUtils.logw(StringFog.decrypt(""), StringFog.decrypt("") + pluginFile.getName());
                    callback.onSuccess(pluginId, localPath, false);
                }
                return;
            } else {
                LogUtils.logw(StringFog.decrypt(""), StringFog.decrypt("") + pluginFile.getName());
                pluginFile.delete();
            }
        }

        String localUploadingTemp = localPath + TEMP_SUFFIX;
        File tempFile = new File(localUploadingTemp);
        // A leftover temp file is removed only if it is writable, so the new task starts without
        // stale partial data.
        if (tempFile.exists() && tempFile.canWrite()) {
            tempFile.delete();
        }

        DownloadTask task = DownloadTaskFactory.create(ctx, bean, localUploadingTemp);
        task.setListener(new DownloadErrorListener() {
            @Override
            public void onSuccess(String url, String local) {
                // Renames the temp file to its final name, so the caller receives the path without
                // the temp suffix.
                local = getFinalPath(local);
                LogUtils.logi(StringFog.decrypt(""), StringFog.decrypt("") + local);
                if (callback != null) {
                    callback.onSuccess(url, local, true);
                }
            }

            @Override
            public void onError(String url) {
                if (callback != null) {
                    callback.onError(url);
                }
            }
        });
        LogUtils.logi(StringFog.decrypt(""), StringFog.decrypt("") + bean.getUrl());
        task.start();
    }

    /**
     * Streams the file in 8 KB chunks into the digest and builds a lowercase hex string; any
     * exception, including a missing file, gives an empty string.
     */
    public static String computeMd5(File pluginFile) {
        InputStream is = null;
        try {
            MessageDigest md5er = MessageDigest.getInstance(StringFog.decrypt(""));
            byte[] buffer = new byte[1024 * 8];
            int read;
            is = new FileInputStream(pluginFile);
            while ((read = is.read(buffer)) != -1) {
                md5er.update(buffer, 0, read);
            }
            byte[] digest = md5er.digest();
            // convert the digest to a hex string
            StringBuilder sb = new StringBuilder(2 * digest.length);
            for (byte b : digest) {
                // Masking turns the signed byte into 0..255, e.g. -1 becomes 255 and prints as
                // "ff"; values below 0x10 get a prefix first because toHexString gives them only
                // one digit.
                int bt = b & 0xff;
                if (bt < 0x10) {
                    sb.append(StringFog.decrypt(""));
                }
                sb.append(Integer.toHexString(bt));
            }
            return sb.toString();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeQuietly(is);
        }
        return "";
    }

    public static String getFinalPath(String originPath) {
        return stripTempSuffix(originPath);
    }

    /**
     * Renames only when the file exists and is writable; the result of renameTo is ignored and the
     * new path is returned anyway. replace removes the suffix text wherever it appears in the
     * path, and a missing file returns the input's absolute path.
     */
    private static String stripTempSuffix(String currentPath) {
        File file = new File(currentPath);
        if (file.exists() && file.canWrite()) {
            File newFile = new File(currentPath.replace(TEMP_SUFFIX, ""));
            file.renameTo(newFile);

            return newFile.getAbsolutePath();
        }
        return file.getAbsolutePath();
    }

    /**
     * Deletes only direct children of the plugin directory whose names are not in newFiles.
     */
    private static void cleanOldFiles(Context ctx, String[] newFiles) {
        String pluginDir = getPluginDir(ctx);
        File pluginRoot = new File(pluginDir);
        if (pluginRoot.exists() && pluginRoot.isDirectory() && pluginRoot.canWrite()) {
            String[] oldFileNames = pluginRoot.list();
            if (oldFileNames.length > 0) {
                File[] oldFiles = pluginRoot.listFiles();
                if (newFiles == null || newFiles.length == 0) {
                    for (File f : oldFiles) {
                        f.delete();
                    }
                    LogUtils.logw(StringFog.decrypt(""), StringFog.decrypt(""));
                } else {
                    List<File> removeList = new ArrayList<>();
                    StringBuilder filesRemoved = new StringBuilder();

                    for (File old : oldFiles) {
                        boolean isDelete = true;

                        for (String newFile : newFiles) {
                            // The fixed name check sits inside the inner loop, so it protects that
                            // file only when newFiles is non-empty; in the empty-list branch every
                            // file is deleted. Names must match exactly and case matters.
                            if (StringFog.decrypt("").equals(old.getName()) || old.getName().equals(newFile)) {
                                isDelete = false;
                                break;
                            }
                        }

                        if (isDelete) {
                            removeList.add(old);
                        }
                    }

                    // Deletion waits until the scan is done; the removed names are joined for the
                    // log line.
                    for (File f : removeList) {
                        filesRemoved.append(f.getName());
                        filesRemoved.append(StringFog.decrypt(""));
                        f.delete();
                    }

                    if (removeList.size() > 0) {
                        LogUtils.logw(StringFog.decrypt(""), StringFog.decrypt("") + filesRemoved.toString());
                    } else {
                        LogUtils.logi(StringFog.decrypt(""), StringFog.decrypt(""));
                    }

                }
            }

        }
    }

    /**
     * Skips null and logs any exception from close, so it is safe to call on streams that were
     * never opened.
     */
    private static void closeQuietly(Closeable Closeable) {
        try {
            if (Closeable != null) {
                Closeable.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses the same root choice and fallback as getPluginDir, but names the subdirectory
     * ASSET_DIR, so downloads and copied assets live in different folders.
     */
    public static String getDownloadDir(Context ctx) {
        String[] roots = getStorageRoots(ctx);
        String downloadDir = TextUtils.isEmpty(roots[0]) ? roots[1] : roots[0];
        String path = downloadDir + File.separator + ASSET_DIR;
        File file = new File(path);
        if (!file.exists()) {
            file.mkdir();
        }

        if (!file.canRead()) {
            path = roots[1] + File.separator + ASSET_DIR;
            file = new File(path);
            if (!file.exists()) {
                file.mkdir();
            }
        }
        LogUtils.logi(StringFog.decrypt(""), StringFog.decrypt("") + path);
        return path;
    }

    /**
     * The default process of an app is named after its package, so a match means the main process;
     * a null process name never matches.
     */
    public static boolean isMainProcess(Context ctx) {
        final String mainProcessName = ctx.getPackageName();
        final String curProcessName = AppUtils.getCurProcessName(ctx);

        return TextUtils.equals(curProcessName, mainProcessName);
    }
}
