package unnamed

/**
 * 当前城市：显示名与城市编码
 */
data class CityParams(val name: String, val cityCode: String)
