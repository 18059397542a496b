/*
 * Reads the switch from GlobalFlags; it is false until it has been set.
 */
package unnamed;

/**
 * 生活指数区的配置开关（读自本地配置）
 */
public class ConfigHelper {

    public static boolean isEnabled() {
        return GlobalFlags.getFlag("life_indices_config_enabled", false);
    }
}
