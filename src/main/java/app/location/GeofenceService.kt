package app.location

import android.content.Intent
import app.permissions.IntentParser

/**
 * Turns broadcast intents into geofence events; an unusable intent yields an event with an error.
 */
interface GeofenceService : IntentParser<GeofenceEvent> {
    val geofencingClient: GeofencingClient
    override fun parseIntent(intent: Intent): GeofenceEvent
}
