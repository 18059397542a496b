/*
 * Keeps named start times in a shared concurrent map so that elapsed milliseconds can be measured
 * and logged. markStart stores the current time under a name. getElapsedTime subtracts that stored
 * time from now and logs the result without resetting the timer. Warnings carry the current
 * process name, found by matching this process's pid against the running app processes. All state
 * is static and shared by every caller in the process.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.util.Log;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

public class PerfTimer {

    public static final String TAG = StringDecoder.decode("");

    /**
     * ConcurrentMap 支持线程安全的操作而不需要额外的同步
     */
    public static ConcurrentMap<String, Long> timers = new ConcurrentHashMap<>();
    /**
     * Holds the time of the latest markStart for any name, or the class load time before the first
     * call.
     */
    public static long startTime = System.currentTimeMillis();


    /**
     * 获取当前进程名字
     */
    @SuppressLint("WrongConstant")
    public static String getProcessName() {
        try {
            // Without a context, or when no running process matches this pid, an empty string is
            // returned. Any exception also yields an empty string.
            if (AppContextHolder2.getInstance().getContext() != null) {
                ActivityManager am = (ActivityManager) AppContextHolder2.getInstance().getContext()
                        .getSystemService(StringDecoder.decode(""));
                List<ActivityManager.RunningAppProcessInfo> l = am.getRunningAppProcesses();
                if (l != null) {
                    for (ActivityManager.RunningAppProcessInfo info : l) {
                        if (info.pid == android.os.Process.myPid()) {
                            String procName = info.processName;
                            if (procName != null) {
                                return procName;
                            }
                        }
                    }
                }
            }
            return "";
        } catch (Exception e1) {
            e1.printStackTrace();
            return "";
        }
    }

    /**
     * 返回从相同的 <em>name</em> 开始经过的时间，不会重置计时器。
     *
     * @param name: Timer id/name to return elapsed time.
     * @return: elapsed time in milliseconds for the <em>Name</em> Timer, or -1
     */
    public static long getElapsedTime(String name) {
        // -1 is the failure result, returned when the map is empty or the lookup fails.
        long nCurrent_millis = -1;
        if (timers == null) {
            logWarning(StringDecoder.decode(""));
            return nCurrent_millis;
        }

        if (timers.size() <= 0) {
            logWarning(StringDecoder.decode(""));
            return nCurrent_millis;
        }

        try {
            // An unknown name makes get return null, and unboxing it throws NullPointerException.
            // The catch then returns -1, because nCurrent_millis is still unset. For a known name,
            // a markStart at 1000 and a call at 1250 give 250.
            long nStart = timers.get(name);
            //当前时间减去开始时间
            nCurrent_millis = (System.currentTimeMillis() - nStart);
            logWarning(StringDecoder.decode("") + name + StringDecoder.decode("") + nCurrent_millis + StringDecoder.decode(""));
            //数据
            Map<String, Object> map = new HashMap<>();
            map.put(StringDecoder.decode(""), name);
            map.put(StringDecoder.decode(""), nCurrent_millis);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return nCurrent_millis;
    }


    /**
     * 为@param名称指定的计时器重置开始时间。
     *
     * @param tname: The timer name to start.
     */
    public static void markStart(String tname) {
        // Putting an existing name overwrites its start time, which restarts that timer.
        long nCurrent_millis = System.currentTimeMillis();
        startTime =nCurrent_millis;
        timers.put(tname,nCurrent_millis);
    }

    /**
     * 调试级别记录指定的消息。
     *
     * @param msg: 消息记录
     */
    public static void logDebug(String msg) {
        Log.d(TAG, msg + StringDecoder.decode("") + System.currentTimeMillis());
    }

    /**
     * 警告级别记录指定的消息。
     *
     * @param msg: 消息记录
     */
    public static void logWarning(String msg) {
        // getProcessName queries ActivityManager again on every warning.
        Log.w(TAG, StringDecoder.decode("") + getProcessName() + "  " + msg);
    }


}
