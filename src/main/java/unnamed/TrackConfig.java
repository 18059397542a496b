/*
 * One public mutable static string, empty until assigned, with no synchronization.
 */
package unnamed;

/**
 * 主页打点时带上的入口来源
 */
public class TrackConfig {

    public static String configValue = "";
}
