/*
 * Room DAO for the kept cities. The single-row lookups go by uid, city code or name, and the
 * writes cover inserting, updating and deleting.
 */
package unnamed;

import androidx.room.Dao;

import com.obraren.database.bean.CityInfo;

import java.util.List;

/**
 * DAO of the kept cities ({@link CityInfo}); {@link CityInfoDaoImpl} implements it.
 */
@Dao
public interface CityInfoDao {

    List<CityInfo> getAll();

    CityInfo getByUid(int uid);

    CityInfo getByCityCode(String code);

    CityInfo getByName(String name);

    void insert(CityInfo info);

    void insertAll(CityInfo... args);

    void update(CityInfo info);

    void delete(CityInfo info);

    void updateByKey(int value, String key);

    /**
     * The four strings are passed in this order: code first, then name, district and province.
     */
    void updateCityNames(String code, String name, String district, String province);
}
