package app.group.items

/**
 * Enum class representing the different view types.
 */
internal enum class ItemViewType(val value: Int) {
    /**
     * The int values are the adapter view types and must stay distinct.
     */
    FORM(1),
    MEMBER(2),
    DELETE_BTN(3)
}
