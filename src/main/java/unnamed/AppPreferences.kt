/*
 * Stores app state as typed properties spread across four SharedPreferences files, each opened in
 * private mode through the context held by AppContextHolder2. Each property getter and setter
 * builds a fresh PrefsFile on every access, so no wrapper is kept between calls. Writes go through
 * apply(), which updates memory at once and writes to disk in the background. refreshSession holds
 * the only logic: it records a first-run timestamp, clears isFlagC on later calls, and restores a
 * set of daily values to their defaults whenever DateFormatter.isSameDay reports a new day. One
 * flag, isFlagN, lives in GlobalFlags rather than in these files.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences

object AppPreferences {
    /**
     * Key and file names are resolved by StringDecoder.decode once, when the object is first
     * initialized; renaming any of them leaves values already stored under the old name unread.
     */
    private val PREFS_NAME_MAIN: String = StringDecoder.decode("")

    private val PREFS_NAME_TIMING: String = StringDecoder.decode("")

    private val PREFS_NAME_SESSION: String = StringDecoder.decode("")

    private val PREFS_NAME_SETTINGS: String = StringDecoder.decode("")

    private val KEY_LAST_CHECK_TIME: String = StringDecoder.decode("")

    private val KEY_COUNTER: String = StringDecoder.decode("")

    private val KEY_TIMESTAMP_A: String = StringDecoder.decode("")

    private val KEY_FLAG_C: String = StringDecoder.decode("")

    private val KEY_FLAG_E: String = StringDecoder.decode("")

    private val KEY_FLAG_D: String = StringDecoder.decode("")

    private val KEY_FLAG_B: String = StringDecoder.decode("")

    private val KEY_TEXT_A: String = StringDecoder.decode("")

    private val KEY_PREFIX: String = StringDecoder.decode("")

    private val KEY_TIMESTAMP_C: String = StringDecoder.decode("")

    private val KEY_TIMESTAMP_B: String = StringDecoder.decode("")

    private val KEY_FLAG_A: String = StringDecoder.decode("")

    private val KEY_INT_E: String = StringDecoder.decode("")

    private val KEY_INT_C: String = StringDecoder.decode("")

    private val KEY_FLAG_O: String = StringDecoder.decode("")

    private val KEY_FLAG_H: String = StringDecoder.decode("")

    private val KEY_FLAG_M: String = StringDecoder.decode("")

    private val KEY_TEXT_B: String = StringDecoder.decode("")

    private val KEY_TEXT_C: String = StringDecoder.decode("")

    private val KEY_INT_B: String = StringDecoder.decode("")

    private val KEY_INT_A: String = StringDecoder.decode("")

    private val KEY_INT_D: String = StringDecoder.decode("")

    private val KEY_FLAG_G: String = StringDecoder.decode("")

    private val KEY_TEXT_D: String = StringDecoder.decode("")

    private val KEY_TEXT_E: String = StringDecoder.decode("")

    private val KEY_FLAG_K: String = StringDecoder.decode("")

    private val KEY_FLAG_L: String = StringDecoder.decode("")

    private val KEY_FLAG_I: String = StringDecoder.decode("")

    private val KEY_FLAG_J: String = StringDecoder.decode("")

    private val KEY_FLAG_F: String = StringDecoder.decode("")

    private val KEY_TIMESTAMP_D: String = StringDecoder.decode("")

    private val KEY_INT_F: String = StringDecoder.decode("")

    private val KEY_FLAG_N: String = StringDecoder.decode("")

    /**
     * Typed wrapper over one named SharedPreferences file; the file is looked up in the
     * constructor, so AppContextHolder2 must already hold a context.
     */
    class PrefsFile(name: String) {
        private val preferences: SharedPreferences = AppContextHolder2.getInstance().context.getSharedPreferences(name, Context.MODE_PRIVATE)

        fun getBoolean(key: String?, default: Boolean): Boolean {
            return preferences.getBoolean(key, default)
        }

        // Each put opens its own editor and calls apply(), so several puts in a row are separate
        // edits rather than one transaction.
        fun putInt(key: String?, value: Int) {
            preferences.edit().putInt(key, value).apply()
        }

        fun getInt(key: String?, default: Int): Int {
            return preferences.getInt(key, default)
        }

        fun putBoolean(key: String?, value: Boolean) {
            preferences.edit().putBoolean(key, value).apply()
        }

        fun getString(key: String?, default: String?): String? {
            return preferences.getString(key, default)
        }

        // Passing null removes the key, so a later getString returns the caller's default.
        fun putString(key: String?, value: String?) {
            preferences.edit().putString(key, value).apply()
        }

        fun getLong(key: String?, default: Long): Long {
            return preferences.getLong(key, default)
        }

        fun putLong(key: String?, value: Long) {
            preferences.edit().putLong(key, value).apply()
        }

        fun putFloat(key: String?, value: Float) {
            preferences.edit().putFloat(key, value).apply()
        }

        fun getFloat(key: String?, default: Float): Float {
            return preferences.getFloat(key, default)
        }

        companion object Factory {
            /**
             * Only calls the constructor, so every call looks the preferences file up by name
             * again.
             */
            fun create(name: String): PrefsFile {
                return PrefsFile(name)
            }
        }
    }

    /**
     * These four getters construct a new PrefsFile on every access instead of caching one.
     */
    private val prefsSession: PrefsFile
        get() = PrefsFile.Factory.create(PREFS_NAME_SESSION)

    private val prefsTiming: PrefsFile
        get() = PrefsFile.Factory.create(PREFS_NAME_TIMING)

    private val prefsSettings: PrefsFile
        get() = PrefsFile.Factory.create(PREFS_NAME_SETTINGS)

    private val prefsMain: PrefsFile
        get() = PrefsFile.Factory.create(PREFS_NAME_MAIN)

    var timingText: String?
        get() = prefsTiming.getString(KEY_TEXT_A, "")
        set(value) = prefsTiming.putString(KEY_TEXT_A, value)

    var counter: Int
        get() = prefsMain.getInt(KEY_COUNTER, 0)
        /**
         * Writable only from inside AppPreferences; reads 0 when nothing has been stored.
         */
        private set(value) = prefsMain.putInt(KEY_COUNTER, value)

    var isFlagA: Boolean
        get() = prefsSettings.getBoolean(KEY_FLAG_A, false)
        set(value) = prefsSettings.putBoolean(KEY_FLAG_A, value)

    /**
     * Defaults to true when unset, and resetDefaults writes true again on each new day.
     */
    var isFlagB: Boolean
        get() = prefsMain.getBoolean(KEY_FLAG_B, true)
        set(value) = prefsMain.putBoolean(KEY_FLAG_B, value)

    /**
     * The decoded default covers both an absent key and, through the elvis, a null from getString,
     * so callers never see null.
     */
    @JvmStatic
    var textC: String
        get() = prefsSettings.getString(KEY_TEXT_C, StringDecoder.decode("")) ?: StringDecoder.decode("")
        set(value) = prefsSettings.putString(KEY_TEXT_C, value)

    /**
     * refreshSession writes false on every call after timestampA is recorded, so without other
     * writes this stays true only until the second refreshSession call.
     */
    var isFlagC: Boolean
        get() = prefsMain.getBoolean(KEY_FLAG_C, true)
        set(value) = prefsMain.putBoolean(KEY_FLAG_C, value)

    @JvmStatic
    var textE: String?
        get() = prefsMain.getString(KEY_TEXT_E, "")
        set(value) = prefsMain.putString(KEY_TEXT_E, value)

    var isFlagD: Boolean
        get() = prefsMain.getBoolean(KEY_FLAG_D, true)
        set(value) = prefsMain.putBoolean(KEY_FLAG_D, value)

    var timestampB: Long
        get() = prefsSettings.getLong(KEY_TIMESTAMP_B, 0L)
        set(value) = prefsSettings.putLong(KEY_TIMESTAMP_B, value)

    var isFlagE: Boolean
        get() = prefsMain.getBoolean(KEY_FLAG_E, true)
        set(value) = prefsMain.putBoolean(KEY_FLAG_E, value)

    var timestampC: Long
        get() = prefsSettings.getLong(KEY_TIMESTAMP_C, 0L)
        set(value) = prefsSettings.putLong(KEY_TIMESTAMP_C, value)

    var timestampA: Long
        get() = prefsMain.getLong(KEY_TIMESTAMP_A, 0L)
        /**
         * Zero means no first-run time yet; refreshSession writes it only while it is still zero,
         * so it is set once.
         */
        private set(value) = prefsMain.putLong(KEY_TIMESTAMP_A, value)

    @JvmStatic
    var isFlagF: Boolean
        get() = prefsMain.getBoolean(KEY_FLAG_F, false)
        set(value) = prefsMain.putBoolean(KEY_FLAG_F, value)

    @JvmStatic
    var isFlagG: Boolean
        get() = prefsMain.getBoolean(KEY_FLAG_G, false)
        set(value) = prefsMain.putBoolean(KEY_FLAG_G, value)

    @JvmStatic
    var textA: String
        get() = prefsSettings.getString(KEY_TEXT_B, StringDecoder.decode("")) ?: StringDecoder.decode("")
        set(value) = prefsSettings.putString(KEY_TEXT_B, value)

    @JvmStatic
    var intE: Int
        get() = prefsSettings.getInt(KEY_INT_E, 0)
        set(value) = prefsSettings.putInt(KEY_INT_E, value)

    @JvmStatic
    var isFlagH: Boolean
        get() = prefsSettings.getBoolean(KEY_FLAG_H, true)
        set(value) = prefsSettings.putBoolean(KEY_FLAG_H, value)

    @JvmStatic
    var intF: Int
        get() = prefsMain.getInt(KEY_INT_F, 0)
        set(value) = prefsMain.putInt(KEY_INT_F, value)

    /**
     * Defaults to the current time when unset, so an unset value reads differently on each call
     * instead of as a fixed sentinel.
     */
    @JvmStatic
    var timestampD: Long
        get() = prefsMain.getLong(KEY_TIMESTAMP_D, System.currentTimeMillis())
        set(value) = prefsMain.putLong(KEY_TIMESTAMP_D, value)

    @JvmStatic
    var textD: String?
        get() = prefsMain.getString(KEY_TEXT_D, "")
        set(value) = prefsMain.putString(KEY_TEXT_D, value)

    @JvmStatic
    var isFlagI: Boolean
        get() = prefsMain.getBoolean(KEY_FLAG_I, false)
        set(value) = prefsMain.putBoolean(KEY_FLAG_I, value)

    /**
     * Defaults to 10, the same value resetDefaults writes back.
     */
    @JvmStatic
    var intB: Int
        get() = prefsSettings.getInt(KEY_INT_B, 10)
        set(value) = prefsSettings.putInt(KEY_INT_B, value)

    @JvmStatic
    var intD: Int
        get() = prefsSettings.getInt(KEY_INT_D, 0)
        set(value) = prefsSettings.putInt(KEY_INT_D, value)

    @JvmStatic
    var intC: Int
        get() = prefsSettings.getInt(KEY_INT_C, 0)
        set(value) = prefsSettings.putInt(KEY_INT_C, value)

    @JvmStatic
    var isFlagJ: Boolean
        get() = prefsMain.getBoolean(KEY_FLAG_J, false)
        set(value) = prefsMain.putBoolean(KEY_FLAG_J, value)

    @JvmStatic
    var isFlagK: Boolean
        get() = prefsMain.getBoolean(KEY_FLAG_K, false)
        set(value) = prefsMain.putBoolean(KEY_FLAG_K, value)

    @JvmStatic
    var isFlagL: Boolean
        get() = prefsMain.getBoolean(KEY_FLAG_L, true)
        set(value) = prefsMain.putBoolean(KEY_FLAG_L, value)

    @JvmStatic
    var isFlagM: Boolean
        get() = prefsSettings.getBoolean(KEY_FLAG_M, true)
        set(value) = prefsSettings.putBoolean(KEY_FLAG_M, value)

    /**
     * Stored through GlobalFlags rather than in any of the four preference files, yet
     * resetDefaults still clears it with the others.
     */
    @JvmStatic
    var isFlagN: Boolean
        get() = GlobalFlags.getFlag(KEY_FLAG_N, false)
        set(value) = GlobalFlags.setFlag(KEY_FLAG_N, value)

    @JvmStatic
    var isFlagO: Boolean
        get() = prefsSettings.getBoolean(KEY_FLAG_O, true)
        set(value) = prefsSettings.putBoolean(KEY_FLAG_O, value)

    var lastCheckTime: Long
        get() = prefsMain.getLong(KEY_LAST_CHECK_TIME, 0L)
        /**
         * Time of the last daily reset; refreshSession compares it with the current time to decide
         * whether to reset.
         */
        private set(value) = prefsMain.putLong(KEY_LAST_CHECK_TIME, value)

    @JvmStatic
    var intA: Int
        get() = prefsSettings.getInt(KEY_INT_A, 0)
        set(value) = prefsSettings.putInt(KEY_INT_A, value)

    /**
     * Prepends KEY_PREFIX to the caller's key, keeping these entries in their own namespace inside
     * the session file.
     */
    @JvmStatic
    fun putNamespacedString(key: String, value: String) {
        prefsSession.putString(KEY_PREFIX + key, value)
    }

    /**
     * Returns the empty string, not null, when the prefixed key is absent.
     */
    @JvmStatic
    fun getNamespacedString(key: String): String? {
        return prefsSession.getString(KEY_PREFIX + key, "")
    }

    /**
     * timestampA is checked before the day test, so the first call records the first-run time and
     * leaves isFlagC alone, while every later call clears isFlagC.
     */
    @JvmStatic
    fun refreshSession() {
        val now = System.currentTimeMillis()
        if (timestampA == 0L) {
            timestampA = now
        } else {
            isFlagC = false
        }
        // Example: lastCheckTime at 23:50 yesterday and now at 00:05 today are different days, so
        // lastCheckTime becomes now and resetDefaults runs; a second call later the same day skips
        // both steps.
        if (!DateFormatter.isSameDay(lastCheckTime, now)) {
            lastCheckTime = now
            resetDefaults()
        }
    }

    /**
     * Writes each value back to the same default its getter uses: the listed flags to true or
     * false as their getters default, intB to 10 and intA and intD to 0.
     */
    private fun resetDefaults() {
        isFlagE = true
        isFlagD = true
        isFlagB = true
        isFlagO = true
        intB = 10
        intA = 0
        intD = 0
        isFlagM = true
        intB = 10
        isFlagK = false
        isFlagJ = false
        isFlagN = false
    }

    const val HALF_GIB: Long = 536870912 // 512 * 1024 * 1024
    /**
     * 1 shl 30 equals 1073741824, the bit at index 30 of an Int.
     */
    const val FLAG_BIT_30: Int = 1 shl 30
}
