/*
 * Group list row for the delete button; onDeleteAction receives groupId.
 */
package app.group.items

internal class DeleteButtonItem(
    val groupId: String,
    override val itemViewType: ItemViewType = ItemViewType.DELETE_BTN,
    val onDeleteAction: (String) -> Unit
) : ListItem
