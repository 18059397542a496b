/*
 * Sends the code and message, joined by a space, to DebugLog, so nothing is written while that log
 * is disabled.
 */
package unnamed;

/**
 * 错误码上报：把错误码与说明记入日志
 */
public class ErrorCodeReporter {

    public static void reportErrorCode(int code, String message) {
        DebugLog.log("ErrorCodeReporter", code + " " + message);
    }
}
