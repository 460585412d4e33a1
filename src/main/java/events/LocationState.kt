package events

/**
 * Whether the dashboard shows the "location is off" notification, and if so whether it asks for
 * background ("all the time") location rather than location itself.
 */
data class LocationState(
    val showNotification: Boolean,
    val isBackground: Boolean
)
