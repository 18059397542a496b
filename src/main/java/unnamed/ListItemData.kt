/*
 * Mutable holder for one list item's display data: its type is also the Viewable item type, and it
 * links to a parent group and to child nodes.
 */
package unnamed

class ListItemData : Viewable {
    override val itemType: Int
        get() = type

    var position: Int = 0
    var parent: ItemGroup? = null
    /**
     * Null, not empty, until children are assigned.
     */
    var children: List<ItemNode>? = null

    /**
     * Stays -1 until a type is assigned; itemType returns this value unchanged.
     */
    var type: Int = -1
    var title: String = ""
    var subtitle: String = ""
    var summary: String = ""
    var description: String = ""
    var name: String = ""
    var imageUrl: String = ""
    var label: String = ""
    var hint: String = ""
    var url: String = ""
    var link: String = ""

    // falls back to a default text while no header is set
    var header: String = ""
        get() = if (field.isEmpty()) StringDecoder.decode("") else field
    var code: String = ""
    var badge: String = ""
    var tag: String = ""
    var value: String = ""
    var caption: String = ""
    var note: String = ""
    var extra: String = ""
    var text: String = ""
    var footer: String = ""
    var iconText: String = ""
    var iconUrl: String = ""
    var secondary: String = ""
}
