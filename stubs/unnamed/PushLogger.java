// Stand-in for the Xiaomi push SDK's logger interface (its SDK is not on Maven Central).
package unnamed;

public interface PushLogger {

    void log(String msg);

    void error(String msg, Throwable t);

    void warn(String msg);
}
