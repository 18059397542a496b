package unnamed;

import androidx.room.Dao;

import java.util.List;

/**
 * DAO of the smart-notice city cache ({@link CacheEntry}); {@link CacheEntryDaoImpl} implements it.
 */
@Dao
public interface CacheEntryDao {

    List<CacheEntry> getAll();

    void insert(CacheEntry entry);

    void delete(CacheEntry entry);
}
