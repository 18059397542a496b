package unnamed;

/**
 * Keeps the user group the server put this install in.
 */
public class GroupInfoStore {

    private static final String KEY_GROUP = "group_info";

    public static void save(String groupJson) {
        GlobalFlags.putString(KEY_GROUP, groupJson);
    }
}
