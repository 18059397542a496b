package unnamed;

/**
 * Answer of the version check: whether it succeeded, whether the update is forced, its title and description.
 */
public class VersionResult {
    public boolean ok;
    public boolean force;
    public String title;
    public String desc;
}
