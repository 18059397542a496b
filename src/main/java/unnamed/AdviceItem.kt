package unnamed

/**
 * 健康建议条目
 */
data class AdviceItem(val title: String, val info: String)
