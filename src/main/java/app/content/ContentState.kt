package app.content

/**
 * What a content screen holds: up to three headline values and a list of items; a value not yet
 * loaded is null.
 */
data class ContentState(
    val primaryValue: Any? = null,
    val secondaryValue: Any? = null,
    val tertiaryValue: Any? = null,
    val items: List<Any> = emptyList()
)
