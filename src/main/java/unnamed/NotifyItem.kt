package unnamed

/**
 * A kind of smart weather notice (air, rain, temperature, all) offered in the notice picker.
 */
data class NotifyItem(val name: String, val type: Int, var isSelected: Boolean = false)
