package unnamed

/**
 * The cities kept for smart weather notices (the database's cache table), each with its kind of notice.
 */
object CacheManager {

    private val dao: CacheEntryDao
        get() = DatabaseHolder.getInstance(AppContextHolder2.getInstance().context).database.infoDao

    fun getAll(): List<CacheEntry> = dao.all

    fun insert(entry: CacheEntry) {
        dao.insert(entry)
    }

    fun delete(entry: CacheEntry) {
        dao.delete(entry)
    }
}
