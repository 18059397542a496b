package unnamed

/**
 * A city offered in the smart notice city picker.
 */
data class CityItem(val name: String, val cityCode: String, var isSelected: Boolean = false)
