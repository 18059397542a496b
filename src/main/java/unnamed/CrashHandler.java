/*
 * Installs itself as the process-wide handler for uncaught exceptions. For each exception it
 * gathers app and device details, custom entries and the full stack trace into a shared Properties
 * map, then writes them as key=value lines to a timestamped file under the app's files directory.
 * In silent mode the exception then goes on to the previously installed handler; in every other
 * mode the process logs it and kills itself. On a later run, sendCachedReports lists the saved
 * files and either hands the last listed one to a thread that processes it and shows a toast, or
 * posts a notification that opens CrashReportDialog. register must run first so the context and
 * the previous handler are set.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.os.Process;
import android.os.StatFs;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;

import com.blankj.utilcode.util.AppUtils;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.obraren.tool.statistics.R;
import com.obraren.tool.statistics.internal.crashreport.CrashReportDialog;
import com.obraren.tool.statistics.internal.crashreport.ReportingInteractionMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.URL;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

/**
 * 异常捕获 <br>
 * 捕获未处理的异常，收集设备信息并写入崩溃报告文件，可发送之前缓存的报告 <br>
 */

public class CrashHandler implements Thread.UncaughtExceptionHandler {
    private static final int MAX_REPORT_COUNT = 5;

    // Debug Log 标签
    private static final String LOG_TAG = StringDecoder.decode("");

    // 报告字段
    private static final String KEY_VERSION_NAME = StringDecoder.decode("");
    private static final String KEY_VERSION_CODE = StringDecoder.decode("");
    private static final String KEY_APP_NAME = StringDecoder.decode("");
    private static final String KEY_PACKAGE = StringDecoder.decode("");
    private static final String KEY_FILES_DIR = StringDecoder.decode("");

    private static final String KEY_MODEL = StringDecoder.decode("");

    private static final String KEY_OS_VERSION = StringDecoder.decode("");

    private static final String KEY_BOARD = StringDecoder.decode("");

    private static final String KEY_BRAND = StringDecoder.decode("");

    private static final String KEY_DEVICE = StringDecoder.decode("");

    private static final String KEY_DISPLAY = StringDecoder.decode("");

    private static final String KEY_FINGERPRINT = StringDecoder.decode("");

    private static final String KEY_HOST = StringDecoder.decode("");

    private static final String KEY_BUILD_ID = StringDecoder.decode("");

    private static final String KEY_PHONE_MODEL = StringDecoder.decode("");

    private static final String KEY_PRODUCT = StringDecoder.decode("");

    private static final String KEY_TAGS = StringDecoder.decode("");

    private static final String KEY_BUILD_TIME = StringDecoder.decode("");

    private static final String KEY_BUILD_TYPE = StringDecoder.decode("");

    private static final String KEY_USER = StringDecoder.decode("");

    private static final String KEY_TOTAL_DISK = StringDecoder.decode("");

    private static final String KEY_AVAILABLE_DISK = StringDecoder.decode("");
    private static final String KEY_CUSTOM_INFO = StringDecoder.decode("");
    private static final String KEY_STACK_TRACE = StringDecoder.decode("");
    private static final String FLAG_MARKER_ONE = StringDecoder.decode("");
    private static final String FLAG_MARKER_TWO = StringDecoder.decode("");
    private static final String FLAG_MARKER_THREE = StringDecoder.decode("");
    private static final String KEY_DEVICE_ID = StringDecoder.decode("");
    private static final String KEY_DENSITY = StringDecoder.decode("");
    private static final String KEY_MAX_MEMORY = StringDecoder.decode("");
    public static final String KEY_EXTRA_INFO = StringDecoder.decode("");
    public static final String KEY_CRASH_TYPE = StringDecoder.decode("");

    public static final String CRASH_TYPE_PREFIX = StringDecoder.decode("");

    // 扩展名
    public static final String FILE_SUFFIX = StringDecoder.decode("");
    public static final String EXTRA_REPORT_PATH = StringDecoder.decode("");

    // 类成员
    private static CrashHandler instance;
    private Context context;
    /**
     * Shared by every report in the process: entries are overwritten key by key and never cleared,
     * so a crash-type entry put by reportSilently stays in place for later reports.
     */
    private Properties crashInfo = new Properties();
    /**
     * Each entry becomes one line of the custom-info field (see buildCustomInfo); iteration order
     * is that of the HashMap.
     */
    public Map<String, String> customInfo = new HashMap<>();
    /**
     * Captured by register. It is put back as the default before handling, and it is called
     * directly in SILENT mode.
     */
    private Thread.UncaughtExceptionHandler defaultHandler;
    private ReportingInteractionMode interactionMode = ReportingInteractionMode.SILENT;
    /**
     * Holds resource ids read by key for toasts and notifications. Bundle.getInt returns 0 for a
     * missing key.
     */
    private Bundle config = new Bundle();
    /**
     * Built lazily by getLogDir and cached, so a directory is computed and created only once.
     */
    private String logDir = null;
    /**
     * Set by writeCrashFile when the raw stack trace contains the marker strings, and reset by
     * processException before each write. When either flag is set, onCrashHandled is skipped.
     */
    private boolean hasFatalMarker = false;
    private boolean hasWarningMarker = false;

    /**
     * Static, so every instance shares it. It is read only by uploadReport.
     */
    private static Uri uploadUrl;

    /**
     * The static accessors below let the inner thread classes reach instance state through an
     * explicit CrashHandler argument.
     */
    public static Context getContext(CrashHandler crashHandler) {
        return crashHandler.context;
    }

    public static Context setContext(CrashHandler crashHandler, Context context) {
        crashHandler.context = context;
        return crashHandler.context;
    }

    public static Bundle getConfig(CrashHandler crashHandler) {
        return crashHandler.config;
    }


    public static void showCrashToastFor(CrashHandler crashHandler, Context context, String filePath) {
        crashHandler.showCrashToast(context, filePath);
    }


    /**
     * Runs showCrashToast off the calling thread for the path given through setFilePath.
     */
    public final class CrashUploadThread extends Thread {
        private String message = null;
        /**
         * In sendCachedReports this is a bare file name from listReportFiles, not joined to the
         * log directory.
         */
        private String filePath = null;

        public void setMessage(String message) {
            this.message = message;
        }

        public void setFilePath(String filePath) {
            this.filePath = filePath;
        }

        @Override
        public void run() {
            // Any failure is logged and swallowed so the thread just ends.
            try {
                showCrashToastFor(CrashHandler.this, CrashHandler.getContext(CrashHandler.this), filePath);
            } catch (Exception e) {
                Logger2.warn(StringDecoder.decode(""), "", this);
            }
        }

        /**
         * Fills in the context only when none is set, so a context stored by register is never
         * replaced.
         */
        public void ensureContext(Context context) {
            if (CrashHandler.getContext(CrashHandler.this) == null) {
                CrashHandler.setContext(CrashHandler.this, context);
            }
        }
    }

    /**
     * 获取单例模式实例
     */
    public synchronized static CrashHandler getInstance() {
        // Lazy creation under the class lock, so concurrent first calls still get the same
        // instance.
        if (instance == null) {
            instance = new CrashHandler();
        }
        return instance;
    }

    public void register(Context context) {
        // The current default is saved before this handler replaces it, so restoreDefaultHandler
        // and SILENT mode can hand work back to it.
        this.defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
        this.context = context;
    }

    public void restoreDefaultHandler() {
        // Does nothing if register never ran.
        if (this.defaultHandler != null) {
            Thread.setDefaultUncaughtExceptionHandler(this.defaultHandler);
        }
    }

    private String getLogDir() {
        // Needs context to be non-null. The result of mkdirs is not checked.
        if (this.logDir == null) {
            logDir = this.context.getFilesDir() + StringDecoder.decode("");
            logDir += StringDecoder.decode("");
            logDir += StringDecoder.decode("");
            File log = new File(logDir);
            if (!log.exists()) {
                log.mkdirs();
            }
        }

        return this.logDir;
    }

    /**
     * Size in bytes of the data partition. The int block size is widened to long before
     * multiplying, so 4096 × 1,000,000 blocks gives 4,096,000,000 without int overflow.
     */
    public static long getTotalDiskSize() {
        File path = Environment.getDataDirectory();
        StatFs stat = new StatFs(path.getPath());
        long blockSize = stat.getBlockSize();
        long totalBlocks = stat.getBlockCount();
        return blockSize * totalBlocks;
    }

    /**
     * Same calculation as getTotalDiskSize, but it counts only the blocks available to the app.
     */
    public static long getAvailableDiskSize() {
        File path = Environment.getDataDirectory();
        StatFs stat = new StatFs(path.getPath());
        long blockSize = stat.getBlockSize();
        long availableBlocks = stat.getAvailableBlocks();
        return blockSize * availableBlocks;
    }

    /**
     * Joins each entry as key, separator, value and newline; an empty map gives an empty string.
     */
    private String buildCustomInfo() {
        String result = "";

        for (Map.Entry<String, String> entry : customInfo.entrySet()) {
            result += (entry.getKey() + StringDecoder.decode("") + entry.getValue() + "\n");
        }

        return result;
    }


    /**
     * Any exception stops the filling at that point, keeps the fields already put, and is only
     * logged.
     */
    private void collectDeviceInfo(Context context) {
        try {
            PackageManager packManager = context.getPackageManager();
            PackageInfo packInfo = packManager.getPackageInfo(context.getPackageName(), 0);

            if (packInfo != null) {
                String versionName = packInfo.versionName;
                if (versionName == null) {
                    versionName = StringDecoder.decode("");
                }
                this.crashInfo.put(KEY_VERSION_NAME, versionName);
                this.crashInfo.put(KEY_VERSION_CODE, "" + packInfo.versionCode);
            } else {
                this.crashInfo.put(KEY_PACKAGE, StringDecoder.decode(""));
            }

            // Overwrites the placeholder from the null branch, so the package key always ends up
            // holding the package name.
            this.crashInfo.put(KEY_PACKAGE, context.getPackageName());

            this.crashInfo.put(KEY_MODEL, Build.MODEL);
            this.crashInfo.put(KEY_OS_VERSION, Build.VERSION.RELEASE);
            this.crashInfo.put(KEY_BOARD, Build.BOARD);
            this.crashInfo.put(KEY_BRAND, Build.BRAND);
            this.crashInfo.put(KEY_DEVICE, Build.DEVICE);
            this.crashInfo.put(KEY_DISPLAY, Build.DISPLAY);
            this.crashInfo.put(KEY_FINGERPRINT, Build.FINGERPRINT);
            this.crashInfo.put(KEY_HOST, Build.HOST);
            this.crashInfo.put(KEY_BUILD_ID, Build.ID);
            this.crashInfo.put(KEY_PHONE_MODEL, Build.MODEL);

            // The product field is Build.PRODUCT followed by two decoded segments and the version
            // code from AppUtils.
            int versionCode = AppUtils.getAppVersionCode();
            this.crashInfo.put(KEY_PRODUCT,
                    Build.PRODUCT + StringDecoder.decode("") + StringDecoder.decode("") + versionCode);
            this.crashInfo.put(KEY_TAGS, Build.TAGS);
            this.crashInfo.put(KEY_BUILD_TIME, "" + Build.TIME);
            this.crashInfo.put(KEY_BUILD_TYPE, Build.TYPE);
            this.crashInfo.put(KEY_USER, Build.USER);

            this.crashInfo.put(KEY_TOTAL_DISK, "" + getTotalDiskSize());
            this.crashInfo.put(KEY_AVAILABLE_DISK, "" + getAvailableDiskSize());

            this.crashInfo.put(KEY_FILES_DIR, context.getFilesDir().getAbsolutePath());

            // Uses the context field, not the method's context argument.
            String deviceId = (new DeviceIdHelper(this.context)).getDeviceId();
            if (deviceId != null) {
                this.crashInfo.put(KEY_DEVICE_ID, deviceId);
            } else {
                this.crashInfo.put(KEY_DEVICE_ID, StringDecoder.decode(""));
            }

            this.crashInfo.put(KEY_DENSITY, String.valueOf(context.getResources().getDisplayMetrics().density));

            // Maximum heap in MiB: 268,435,456 bytes / 1024 / 1024 = 256, then a decoded suffix is
            // appended.
            int maxMemory = (int) (Runtime.getRuntime().maxMemory() / 1024L / 1024L);
            String strMaxMem = Integer.toString(maxMemory) + StringDecoder.decode("");
            this.crashInfo.put(KEY_MAX_MEMORY, strMaxMem);
        } catch (Exception e) {
            Logger2.error(LOG_TAG, StringDecoder.decode(""), e);
        }

    }

    /**
     * Needs KEY_STACK_TRACE to be set beforehand, which processException does. If it is missing,
     * the resulting exception is caught and the method returns null. On success it returns the
     * full file name.
     */
    private String writeCrashFile() {
        try {
            Logger2.debug(LOG_TAG, StringDecoder.decode(""));

            long now = System.currentTimeMillis();

            String fileIndicator = this.crashInfo.getProperty(KEY_CRASH_TYPE);
            // The crash-type prefix appears only after reportSilently has put KEY_CRASH_TYPE.
            // allStartWithPrefix later uses this prefix to tell such files apart.
            String fileName = this.getLogDir() + (fileIndicator != null ? CRASH_TYPE_PREFIX : "") + StringDecoder.decode("") + now + FILE_SUFFIX;
            File reportFile = new File(fileName);
            // Opened in append mode, so two reports stamped with the same millisecond go into one
            // file.
            FileOutputStream trace = new FileOutputStream(reportFile, true);
            Logger2.info(LOG_TAG, fileName, this);

            String stackTrace = this.crashInfo.getProperty(KEY_STACK_TRACE);
            // The markers are checked on the raw trace, before the replaceAll below. Both the
            // first and second marker set the fatal flag; otherwise the third sets the warning
            // flag.
            if (stackTrace.contains(FLAG_MARKER_ONE) && stackTrace.contains(FLAG_MARKER_TWO)) {
                this.hasFatalMarker = true;
            } else if (stackTrace.contains(FLAG_MARKER_THREE)) {
                this.hasWarningMarker = true;
            }

            // replaceAll treats its first argument as a regular expression.
            stackTrace = stackTrace.replaceAll(StringDecoder.decode(""), "\n");
            this.crashInfo.setProperty(KEY_STACK_TRACE, stackTrace);
            storeProperties(trace, this.crashInfo);

            trace.flush();
            trace.close();

            return fileName;
        } catch (Exception e) {
            Logger2.error(LOG_TAG, StringDecoder.decode(""), e);
        }

        return null;
    }

    /**
     * Returns true for an empty array. With the prefix "p", ["pA", "pB"] gives true and ["pA",
     * "qB"] gives false.
     */
    public boolean allStartWithPrefix(String[] reportFiles) {
        for (String reportFile : reportFiles) {
            if (!reportFile.startsWith(CRASH_TYPE_PREFIX)) {
                return false;
            }
        }

        return true;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        try {
            // Restoring first means an exception raised while handling reaches the previous
            // handler, not this one.
            this.restoreDefaultHandler();
            this.handleException(ex);
        } catch (Exception e) {
        }

        if (this.interactionMode == ReportingInteractionMode.TOAST) {
            // Pauses for 4 seconds so the toast started by processException can show before the
            // process ends.
            try {
                Thread.sleep(4000L);
            } catch (InterruptedException e) {
                Logger2.error(LOG_TAG, StringDecoder.decode(""), e);
            }
        }

        if (this.interactionMode == ReportingInteractionMode.SILENT) {
            // SILENT hands the exception on to the handler captured by register.
            this.defaultHandler.uncaughtException(thread, ex);
        } else {
            StringDecoder.decode("");

            // Logs the app label with the message. The finally block kills the process and exits
            // with status 10 even if the label lookup fails.
            try {
                PackageManager pm = this.context.getPackageManager();
                ApplicationInfo ai = pm.getApplicationInfo(this.context.getPackageName(), 0);
                CharSequence title = ai.loadLabel(pm);
                Logger2.error(LOG_TAG, title + StringDecoder.decode("") + ex.getMessage(), ex);
            } catch (PackageManager.NameNotFoundException e) {
                Logger2.error(LOG_TAG, StringDecoder.decode(""), e);
            } finally {
                Logger2.info(LOG_TAG, StringDecoder.decode("") + Process.myPid(), this);
                Process.killProcess(Process.myPid());
                System.exit(10);
            }
        }

    }

    private void showCrashToast(Context context, String filePath) {
        // The path is passed to ReportFileHandler, first to handle and then to complete, before
        // the toast.
        ReportFileHandler.handle(filePath);
        ReportFileHandler.complete(filePath);
        // Toast needs a thread with a Looper, so a new thread prepares one. Looper.loop then keeps
        // that thread running. The context field is used, not the method's context argument.
        new Thread(){
            public void run() {

                Looper.prepare();
                Toast.makeText(CrashHandler.getContext(CrashHandler.this), R.string.crash_tip, Toast.LENGTH_LONG).show();
                Looper.loop();
            }
        }.start();
    }

    private static void uploadReport(Context context, Properties crashInfo) throws IOException, KeyManagementException, NoSuchAlgorithmException {
        crashInfo.put(StringDecoder.decode(""), StringDecoder.decode(""));
        crashInfo.put(StringDecoder.decode(""), "");
        crashInfo.put(StringDecoder.decode(""), StringDecoder.decode(""));
        // Requires setUploadUrl to have been called, since uploadUrl is dereferenced here.
        URL reportURL = new URL(CrashHandler.uploadUrl.toString());
        Logger2.debug(LOG_TAG, StringDecoder.decode("") + reportURL.toString());
        ReportUploader.upload(crashInfo, reportURL);
    }

    public String[] listReportFiles() {
        // Returns null when no context is set. Otherwise it returns bare file names with the
        // decoded ending, or null if File.list cannot read the directory.
        if (this.context == null) {
            return null;
        } else {
            File reportDir = new File(this.getLogDir());
            String[] files = reportDir.list(new FilenameFilter() {
                @Override
                public boolean accept(File dir, String name) {
                    return name != null && name.endsWith(StringDecoder.decode(""));
                }
            });
            return files;
        }
    }

    public void deleteOldReports() {
        // The result of each delete is ignored.
        String[] reportFiles = this.listReportFiles();
        if (reportFiles != null) {
            for (String reportFile : reportFiles) {
                File oldReport = new File(this.getLogDir(), reportFile);
                oldReport.delete();
            }
        }

    }

    public void reportSilently(Throwable ex) {
        // Marks the report so its file name gets CRASH_TYPE_PREFIX, then processes it in SILENT
        // mode whatever mode is configured.
        this.crashInfo.put(KEY_CRASH_TYPE, StringDecoder.decode(""));
        this.processException(ex, ReportingInteractionMode.SILENT);
    }

    /**
     * Empty hook, called with a null path from processException; subclasses can override it.
     */
    public void onCrashHandled(Context context, String filePath) {
    }

    public void sendCachedReports() {
        String[] reportFiles = this.listReportFiles();
        // Only the last listed file is acted on; the rest stay on disk. Order follows File.list.
        if (reportFiles != null && reportFiles.length > 0) {
            boolean allFatal = this.allStartWithPrefix(reportFiles);

            // The else branch (send) runs for SILENT, TOAST, or NOTIFICATION when every file has
            // the prefix. NOTIFICATION with any unprefixed file posts a notification; any other
            // mode does nothing. Example: NOTIFICATION with ["p1", "q2"] and prefix "p" notifies
            // for "q2".
            if (this.interactionMode != ReportingInteractionMode.SILENT && this.interactionMode != ReportingInteractionMode.TOAST && (this.interactionMode != ReportingInteractionMode.NOTIFICATION || !allFatal)) {
                if (this.interactionMode == ReportingInteractionMode.NOTIFICATION) {
                    CrashHandler.getInstance().showNotification(reportFiles[reportFiles.length - 1]);
                }
            } else {
                if (this.interactionMode == ReportingInteractionMode.TOAST) {
                    Toast.makeText(this.context, this.config.getInt(StringDecoder.decode("")), Toast.LENGTH_LONG).show();
                }

                CrashUploadThread sender = new CrashUploadThread();
                sender.setFilePath(reportFiles[reportFiles.length - 1]);
                sender.start();
            }
        }

    }

    /**
     * Synchronized on the instance, but it writes a static field shared by all instances.
     */
    public synchronized void setUploadUrl(Uri url) {
        CrashHandler.uploadUrl = url;
    }

    public void putCustomInfo(String key, String value) {
        this.customInfo.put(key, value);
    }

    public void setInteractionMode(ReportingInteractionMode interactionMode) {
        this.interactionMode = interactionMode;
    }

    public void setConfig(Bundle config) {
        this.config = config;
    }

    public void showNotification(String crashReportPath) {
        // The config must hold the ticker, title and text ids read below. A missing key yields 0,
        // and getText(0) throws.
        NotificationManager nm = (NotificationManager) this.context.getSystemService(StringDecoder.decode(""));
        int iconId = android.R.drawable.stat_notify_error;
        if (this.config.containsKey(StringDecoder.decode(""))) {
            iconId = this.config.getInt(StringDecoder.decode(""));
        }

        CharSequence tickerText = this.context.getText(this.config.getInt(StringDecoder.decode("")));
        long when = System.currentTimeMillis();
        CharSequence contentTitle = this.context.getText(this.config.getInt(StringDecoder.decode("")));
        CharSequence contentText = this.context.getText(this.config.getInt(StringDecoder.decode("")));
        // Cancels the previous notification with id 1008, so at most one of these is shown at a
        // time.
        nm.cancel(1008);
        Notification notification = null;
        Intent notificationIntent = new Intent(this.context, CrashReportDialog.class);
        notificationIntent.putExtra(EXTRA_REPORT_PATH, crashReportPath);
        Logger2.info(LOG_TAG, crashReportPath, this);

        // 0x08000000 is PendingIntent.FLAG_UPDATE_CURRENT, so the pending intent carries the
        // newest report path. The PushAutoTrackHelper calls pass the same arguments to the
        // analytics SDK.
        PushAutoTrackHelper.hookIntentGetActivity(this.context, 0, notificationIntent, 0x08000000);
        PendingIntent contentIntent = PendingIntent.getActivity(this.context, 0, notificationIntent, 0x08000000);
        PushAutoTrackHelper.hookPendingIntentGetActivity(contentIntent, this.context, 0, notificationIntent, 0x08000000);

        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(this.context);
        mBuilder.setSmallIcon(iconId)
                .setContentTitle(contentTitle)
                .setContentText(contentText)
                .setContentIntent(contentIntent)
                .setWhen(when)
                .setTicker(tickerText);



        notification = mBuilder.build();
        nm.notify(1008, notification);
        PushAutoTrackHelper.onNotify(nm, 1008, notification);
    }

    public void handleException(Throwable ex) {
        this.processException(ex, this.interactionMode);
    }

    public void processException(Throwable ex, ReportingInteractionMode interactionMode) {
        // A null mode falls back to the configured one, and a null exception is replaced by a new
        // Exception so the trace is never empty.
        if (interactionMode == null) {
            interactionMode = this.interactionMode;
        }
        if (ex == null) {
            ex = new Exception(StringDecoder.decode(""));
        }
        if (interactionMode == ReportingInteractionMode.TOAST) {
            new Thread(){
                public void run() {
                    Looper.prepare();
                    Toast.makeText(CrashHandler.getContext(CrashHandler.this), CrashHandler.getConfig(CrashHandler.this).getInt(StringDecoder.decode("")), Toast.LENGTH_LONG).show();
                    Looper.loop();
                }
            }.start();
        }
        this.collectDeviceInfo(this.context);



        this.crashInfo.put(KEY_CUSTOM_INFO, this.buildCustomInfo());

        StringWriter buffer = new StringWriter();
        PrintWriter printWriter = new PrintWriter(buffer);
        // A null message is written as the text "null". printStackTrace already includes the
        // causes, and the loop below prints each cause's trace again.
        printWriter.append(ex.getMessage());
        ex.printStackTrace(printWriter);
        Logger2.logException(ex);

        for (Throwable cause = ex.getCause(); cause != null; cause = cause.getCause()) {
            cause.printStackTrace(printWriter);
        }

        this.crashInfo.put(KEY_STACK_TRACE, buffer.toString());
        printWriter.close();
        // Cleared just before writing so the flags reflect only this report.
        this.hasFatalMarker = false;
        this.hasWarningMarker = false;
        String fileName = this.writeCrashFile();
        Logger2.info(LOG_TAG, fileName, this);


        // The hook runs only when no marker matched and the mode is SILENT or TOAST.
        if (!this.hasFatalMarker && !this.hasWarningMarker) {
            if (interactionMode == ReportingInteractionMode.SILENT || interactionMode == ReportingInteractionMode.TOAST) {
                onCrashHandled(this.context, null);
            }
        }

    }

    /**
     * Writes a header line with the current date, then one raw key=value line per entry, without
     * the escaping that Properties.store applies. It flushes but does not close; the caller closes
     * the stream. A null map writes nothing, and a non-String key or value throws
     * ClassCastException.
     */
    public synchronized void storeProperties(OutputStream out, Properties properties) throws IOException {
        if (properties == null) {
        } else {
            String lineSeparator = System.getProperty(StringDecoder.decode(""));
            // Falls back to "\n" when the system property is absent.
            if (lineSeparator == null) {
                lineSeparator = "\n";
            }

            StringBuilder sb = new StringBuilder(200);
            OutputStreamWriter osw = new OutputStreamWriter(out, StringDecoder.decode(""));
            osw.write(StringDecoder.decode(""));
            osw.write((new Date()).toString());
            osw.write(lineSeparator);

            for (Map.Entry<Object, Object> key : properties.entrySet()) {
                sb.append((String) key.getKey());
                sb.append('=');
                sb.append((String) key.getValue());
                sb.append(lineSeparator);
                osw.write(sb.toString());
                sb.setLength(0);
            }

            osw.flush();
        }
    }
}
