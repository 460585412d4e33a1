package app.map4

/**
 * Several map commands sent as one; each item is dispatched in turn.
 */
data class MapItemsRequest(
    val items: List<MapOperation>
) : MapOperation()
