/*
 * Holds a module name and its option map; both are set once in the constructor and returned as is,
 * and the map is stored without copying.
 */
package unnamed;

import java.util.Map;

/**
 * 模块配置文件
 *
 */

public class ModuleConfig {

    /**
     * 配置的模块名
     */
    private final String name;
    /**
     * 配置模块中的其他配置
     */
    private final Map<String, String> options;


    public ModuleConfig(String name, Map<String, String> options) {
        this.name = name;
        this.options = options;
    }

    public Map<String, String> getOptions() {
        return options;
    }

    public String getName() {
        return name;
    }
}
