package app.map3

/**
 * These are events emitted by MapController.markerEvents. A click carries the id that addDrawable
 * returned.
 */
sealed class MapMarkerEvent {
    data class MapMarkerClick(
        val markerId: String
    ) : MapMarkerEvent()

    /**
     * This event is a singleton with no payload and signals that no marker is selected.
     */
    object MapMarkerCleared : MapMarkerEvent()

}
