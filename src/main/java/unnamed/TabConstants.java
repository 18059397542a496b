/*
 * String keys for a tab's name, id and URL values.
 */
package unnamed;

public class TabConstants {
    public interface TabKeys {
        String tabName = "key_tab_name";
        String tabId = "key_tab_id";
        String tabUrl = "key_tab_url";
    }
}
