package start

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Looper
import android.os.SystemClock
import com.google.android.gms.common.internal.safeparcel.SafeParcelableSerializer
import com.google.android.gms.location.ActivityRecognition
import com.google.android.gms.location.ActivityRecognitionClient
import com.google.android.gms.location.ActivityRecognitionResult
import com.google.android.gms.location.ActivityTransition
import com.google.android.gms.location.ActivityTransitionEvent
import com.google.android.gms.location.ActivityTransitionRequest
import com.google.android.gms.location.ActivityTransitionResult
import com.google.android.gms.location.DetectedActivity
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.tasks.Tasks
import java.lang.reflect.Proxy
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * The phone's Google Play services for fused locations and activity recognition, which need the Play
 * services app: locations come from the platform's GPS provider (LocationManager, fed by the tests
 * through Robolectric), and activities are recognized from their speed (in a vehicle from 5 m/s, on
 * foot from 0.5 m/s, else still). Each reaches the app's pending intent as Play services sends it.
 */
object PlayServicesLocation {
    private val listeners = mutableMapOf<PendingIntent, LocationListener>()

    private fun gps(context: Context) = context.getSystemService(LocationManager::class.java)!!

    private fun activityOf(location: Location) = when {
        location.speed >= 5f -> DetectedActivity.IN_VEHICLE
        location.speed >= 0.5f -> DetectedActivity.WALKING
        else -> DetectedActivity.STILL
    }

    /** Calls [deliver] with each location the GPS provider gives until the pending intent is removed. */
    private fun listen(context: Context, pendingIntent: PendingIntent, intervalMillis: Long, deliver: (Location) -> Intent?) = Tasks.forResult<Void>(null).also {
        remove(context, pendingIntent)
        val listener = LocationListener { location -> deliver(location)?.let { pendingIntent.send(context, 0, it) } }
        listeners[pendingIntent] = listener
        gps(context)
            .requestLocationUpdates(LocationManager.GPS_PROVIDER, intervalMillis, 0f, listener, Looper.getMainLooper())
    }

    private fun remove(context: Context, pendingIntent: PendingIntent) = Tasks.forResult<Void>(null).also {
        listeners.remove(pendingIntent)?.let { gps(context).removeUpdates(it) }
    }

    private fun activityUpdates(context: Context, pendingIntent: PendingIntent, intervalMillis: Long) = listen(context, pendingIntent, intervalMillis) { location ->
        Intent().putExtra("com.google.android.location.internal.EXTRA_ACTIVITY_RESULT",
            ActivityRecognitionResult(DetectedActivity(activityOf(location), 90), location.time, SystemClock.elapsedRealtime()))
    }

    /** Transitions between the recognized activities, only those the request names (its list has no getter). */
    private fun transitionUpdates(context: Context, pendingIntent: PendingIntent, request: ActivityTransitionRequest): Any {
        @Suppress("UNCHECKED_CAST")
        val wanted = ActivityTransitionRequest::class.java.getDeclaredField("zza").apply { isAccessible = true }.get(request) as List<ActivityTransition>
        var current: Int? = null
        return listen(context, pendingIntent, 1000L) { location ->
            val now = SystemClock.elapsedRealtimeNanos()
            val next = activityOf(location)
            val previous = current.also { current = next }
            val events = listOfNotNull(previous?.let { ActivityTransitionEvent(it, ActivityTransition.ACTIVITY_TRANSITION_EXIT, now) },
                ActivityTransitionEvent(next, ActivityTransition.ACTIVITY_TRANSITION_ENTER, now))
                .filter { e -> previous != next && wanted.any { it.activityType == e.activityType && it.transitionType == e.transitionType } }
            if (events.isEmpty()) null else Intent().also {
                SafeParcelableSerializer.serializeToIntentExtra(ActivityTransitionResult(events), it, "com.google.android.location.internal.EXTRA_ACTIVITY_TRANSITION_RESULT")
            }
        }
    }

    /** A client of the called members; any other call is one these Play services do not answer. */
    private inline fun <reified T> client(crossinline call: (String, Array<Any?>) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, args ->
            if (method.declaringClass == Any::class.java) method.invoke(PlayServicesLocation, *(args ?: arrayOf()))
            else call(method.name, args ?: arrayOf()) ?: throw UnsupportedOperationException("${T::class.java.simpleName}.${method.name}")
        } as T

    @Implements(LocationServices::class)
    class Fused {
        companion object {
            @JvmStatic
            @Implementation
            fun getFusedLocationProviderClient(context: Context): FusedLocationProviderClient = client { name, args ->
                val pendingIntent = args.lastOrNull() as? PendingIntent
                when {
                    name == "requestLocationUpdates" && pendingIntent != null -> listen(context, pendingIntent, (args[0] as LocationRequest).intervalMillis) { location ->
                        Intent().putExtra("com.google.android.gms.location.EXTRA_LOCATION_RESULT", LocationResult.create(listOf(location)))
                    }
                    name == "removeLocationUpdates" && pendingIntent != null -> remove(context, pendingIntent)
                    name == "getLastLocation" -> Tasks.forResult(gps(context).getLastKnownLocation(LocationManager.GPS_PROVIDER))
                    else -> null
                }
            }
        }
    }

    @Implements(ActivityRecognition::class)
    class Activities {
        companion object {
            @JvmStatic
            @Implementation
            fun getClient(context: Context): ActivityRecognitionClient = client { name, args ->
                when (name) {
                    "requestActivityUpdates" -> activityUpdates(context, args[1] as PendingIntent, args[0] as Long)
                    "requestActivityTransitionUpdates" -> transitionUpdates(context, args[1] as PendingIntent, args[0] as ActivityTransitionRequest)
                    "removeActivityUpdates", "removeActivityTransitionUpdates" -> remove(context, args[0] as PendingIntent)
                    else -> null
                }
            }
        }
    }
}
