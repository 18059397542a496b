package unnamed;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A city kept for smart weather notices, with the kind of notice chosen for it (one row of the cache table).
 */
@Entity
public class CacheEntry {

    @PrimaryKey(autoGenerate = true)
    private Integer id;

    private String cityName;

    private String cityId;

    private int type;

    public CacheEntry(Integer id, String cityName, String cityId, int type) {
        this.id = id;
        this.cityName = cityName;
        this.cityId = cityId;
        this.type = type;
    }

    public Integer getId() {
        return id;
    }

    public String getCityName() {
        return cityName;
    }

    public String getCityId() {
        return cityId;
    }

    public int getType() {
        return type;
    }
}
