package app.location

import android.content.Intent
import app.permissions.IntentParser

/**
 * Turns broadcast intents into geofence events; a null intent or unusable one yields null.
 */
interface GeofenceService : IntentParser<GeofenceEvent> {
    val geofencingClient: GeofencingClient
    override fun parseEvent(intent: Intent?): GeofenceEvent?
}
