/*
 * Holds one mutable name, which is null until setName is called.
 */
package unnamed;

/**
 * 定位得到的城市名称
 */
public class TvLocationEvent {

    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
