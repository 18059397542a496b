/*
 * Parameter holder backed by an insertion-ordered LinkedHashMap. It is seeded with one value under
 * DEFAULT_URL_KEY_NAME or copied from a given map, and it also carries a name, a string extras
 * map, a flag and a cursor index. Lookups by position walk the keys in insertion order, and
 * getCurrentKey and getCurrentValue read the entry at index. copy duplicates only the entries and
 * the name, so extras, flag, values and index start fresh.
 */
package unnamed;

import java.util.HashMap;
import java.util.LinkedHashMap;

/**
 * desc   : 参数封装
 */
public class ParamMap {

    public static final String DEFAULT_URL_KEY_NAME = "URL_KEY_DEFAULT";
    public LinkedHashMap entries;
    public Object[] values;
    public boolean flag;
    public HashMap<String, String> extras;
    public int index;
    public String name;

    /**
     * The url is stored under DEFAULT_URL_KEY_NAME, and a null url is kept as a null value.
     */
    public ParamMap(String url) {
        this.entries = new LinkedHashMap();
        this.name = "";
        this.extras = new HashMap();
        this.flag = false;
        this.entries.put(DEFAULT_URL_KEY_NAME, url);
        this.index = 0;
    }

    public ParamMap(String url, String name) {
        this.entries = new LinkedHashMap();
        this.name = "";
        this.extras = new HashMap();
        this.flag = false;
        this.entries.put(DEFAULT_URL_KEY_NAME, url);
        // name is first set to empty above, then overwritten here with the argument.
        this.name = name;
        this.index = 0;
    }

    public ParamMap(Object value) {
        this.entries = new LinkedHashMap();
        this.name = "";
        this.extras = new HashMap();
        this.flag = false;
        this.entries.put(DEFAULT_URL_KEY_NAME, value);
        this.index = 0;
    }

    public ParamMap(LinkedHashMap map) {
        this.entries = new LinkedHashMap();
        this.name = "";
        this.extras = new HashMap();
        this.flag = false;
        this.entries.clear();
        // Entries are copied into a map of their own, so later changes to the argument map do not
        // reach this one; a null map throws NullPointerException from putAll.
        this.entries.putAll(map);
        this.index = 0;
    }

    public ParamMap(LinkedHashMap map, String name) {
        this.entries = new LinkedHashMap();
        this.name = "";
        this.extras = new HashMap();
        this.flag = false;
        this.entries.clear();
        this.entries.putAll(map);
        this.name = name;
        this.index = 0;
    }

    public boolean hasValue(Object value) {
        // A null argument is reported as absent even if some entry holds a null value.
        return value != null ? this.entries.containsValue(value) : false;
    }

    public Object getCurrentValue() {
        // index starts at 0 and nothing in this class changes it, so this reads the first entry
        // unless a caller sets the public index.
        return this.getValueAt(this.index);
    }

    public Object getCurrentKey() {
        return this.getKeyAt(this.index);
    }

    public Object getValueAt(int position) {
        // Linear walk in insertion order. A negative or too-large position returns null, just as a
        // stored null does, so a null result alone does not tell the two apart; for entries {a=1,
        // b=2}, getValueAt(1) returns 2.
        int i = 0;

        for (Object key : this.entries.keySet()) {
            if (i == position) {
                return this.entries.get(key);
            }
            i++;
        }

        return null;
    }

    public ParamMap copy() {
        LinkedHashMap map = new LinkedHashMap();
        map.putAll(this.entries);
        return new ParamMap(map, this.name);
    }

    public String getKeyAt(int position) {
        int i = 0;

        for (Object key : this.entries.keySet()) {
            if (i == position) {
                // Keys come back through toString, so keys that are not strings are returned in
                // string form.
                return key.toString();
            }
            i++;
        }

        return null;
    }
}
