/*
 * Sealed row type for the group list; every row reports its ItemViewType.
 */
package app.group.items

internal sealed interface ListItem {
    val itemViewType: ItemViewType
}
