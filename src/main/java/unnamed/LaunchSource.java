/*
 * A public static field that any code can set and read; it starts as null.
 */
package unnamed;

/**
 * 记录当前页面是从哪个入口打开的
 */
public class LaunchSource {

    public static String currentSource;
}
