package com.norsatia.android.trips

import android.Manifest
import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.os.SystemClock
import android.preference.PreferenceManager
import androidx.test.core.app.ApplicationProvider
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import com.melriro.mobile.android.common.Container
import com.melriro.mobile.android.common.Directories
import com.melriro.mobile.android.common.Request
import com.melriro.mobile.android.common.Result
import com.melriro.mobile.android.common.ResultCallback
import com.melriro.mobile.android.common.common
import com.melriro.mobile.android.gateway.UploadRequest
import com.melriro.mobile.android.tripdetectionumbrella.FileUploader
import com.melriro.mobile.android.welvelio.TripRecorderService
import java.io.File
import java.io.IOException
import java.time.Duration
import java.util.UUID
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import app.di.trips.TripsTest
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import standin.StandIn
import trips.TripStatus

/**
 * A drive fed in through the phone's GPS (LocationManager; Play services' fused locations and
 * activity recognition hand on from it, see start.PlayServicesLocation), with trip detection
 * switched on by a boot: the trip starts, shows the in-trip notification, ends at the stop and its
 * encrypted file reaches the gateway of the stand-in backend.
 */
@RunWith(RobolectricTestRunner::class)
class DriveTest : TripsTest() {
    @Test
    fun aDriveAtSpeedThenAStopIsUploadedAsATrip() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        StandIn.verifyEmail("driver@example.org", StandIn.newUser("driver@example.org"))
        StandIn.signInWithTheApp("driver@example.org")
        drive()
        StandIn.idleUntil { StandIn.backend.state.uploads.isNotEmpty() }
        assertTrue(StandIn.backend.state.uploads.single().fileName.endsWith("_3.cryptrip"))
        val driver = StandIn.backend.state.users.values.single { it.account.email == "driver@example.org" }
        assertEquals(1, StandIn.backend.state.tripsOf(driver).size) // the trip list shows it
        // The file went up in the upload worker that the uploader enqueues under the file's name; the
        // periodic uploader that the trip manager enqueued at the start waits for its next run.
        val work = WorkManager.getInstance(app)
        StandIn.idleUntil { work.getWorkInfosForUniqueWork(StandIn.backend.state.uploads.single().fileName).get().singleOrNull()?.state == WorkInfo.State.SUCCEEDED }
        assertEquals(WorkInfo.State.ENQUEUED, work.getWorkInfosForUniqueWork("PeriodicLogUploader").get().single().state)
        // The app lists it: all trips, from the dashboard.
        startMain()
        assertEquals(StandIn.backend.state.tripsOf(driver).single().id, openAllTrips(1).second.currentList!!.single().tripId)

    }
}

/**
 * A drive of the signed-in user, fed in through the phone's GPS with trip detection switched on by
 * a boot: 20 s at 72 km/h (the in-trip notification shows), parked, then walking away; the trip
 * has started and stopped.
 */
fun drive() {
    val app = ApplicationProvider.getApplicationContext<Application>()
    shadowOf(app).grantPermissions(Manifest.permission.ACTIVITY_RECOGNITION, Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.ACCESS_BACKGROUND_LOCATION, Manifest.permission.READ_PHONE_STATE, Manifest.permission.POST_NOTIFICATIONS)
    PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("settings_welvelio_enabled", true).commit()
    val recorder = Robolectric.buildService(TripRecorderService::class.java).create().get()
    shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, TripRecorderService::class.java), recorder.onBind(null))
    app.sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED))

    val gps = shadowOf(app.getSystemService(LocationManager::class.java))
    var lat = 45.5
    fun move(metresPerSecond: Float, seconds: Int) = repeat(seconds) {
        lat += metresPerSecond / 111_000.0
        gps.simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = lat; longitude = -73.6; speed = metresPerSecond; accuracy = 5f
            time = System.currentTimeMillis(); elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
        })
        repeat(4) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }
    move(20f, 20) // 72 km/h
    assertEquals(TripStatus.TripState.STARTED, DsTripManager.getTripState())
    assertEquals(app.getString(com.services.onlia.sense.R.string.notification_trip_started_title),
        shadowOf(recorder).lastForegroundNotification!!.extras.getString("android.title"))
    move(0f, 12) // parked
    move(1.2f, 6) // walks away
    assertEquals(TripStatus.TripState.STOPPED, DsTripManager.getTripState())
}

/** The heartbeat worker run through the app's WorkManager for a signed-in user: the heartbeat reaches the stand-in's gateway. */
@RunWith(RobolectricTestRunner::class)
class HeartbeatTest {
    @Test
    fun aHeartbeatRunOfTheSignedInUserReachesTheGateway() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        StandIn.verifyEmail("beat@example.org", StandIn.newUser("beat@example.org"))
        StandIn.signInWithTheApp("beat@example.org")
        val run = OneTimeWorkRequest.from(DsHeartbeat.HeartbeatWorker::class.java)
        val work = WorkManager.getInstance(app).apply { enqueue(run) }
        StandIn.idleUntil { work.getWorkInfoById(run.id).get()?.state?.isFinished == true }
        assertEquals(WorkInfo.State.SUCCEEDED, work.getWorkInfoById(run.id).get()!!.state)
        assertEquals(1, StandIn.backend.state.heartbeats.size)
    }
}

/** A trip file whose last upload try fails goes back out of the upload queue, so the file after it goes up next. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FailedUploadTest {
    @Test
    fun aFileWhoseLastTryFailsLeavesTheQueueToTheNextFile() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        Container.common.register<Directories> { _, _ -> Directories(app.filesDir) }
        val tmp = File(app.filesDir, "trips/tmp").apply { mkdirs() }
        File(tmp, "1_3.cryptrip").writeText("first")
        File(tmp, "2_3.cryptrip").writeText("second")
        FileUploader.mockUploadService = object : UploadRequest {
            override fun upload(filename: String, data: ByteArray, callback: ResultCallback<Unit>): Request =
                object : Request {}.also { callback.execute(Result.Failure(IOException("refused"))) }
        }
        // The sixth run: the last try.
        val params = WorkerParameters::class.java.constructors.single().newInstance(UUID.randomUUID(), Data.EMPTY, emptyList<String>(),
            WorkerParameters.RuntimeExtras(), 5, 0, null, null, null, null, null) as WorkerParameters
        assertEquals(ListenableWorker.Result.failure(), FileUploader.FileUploadWorker(app, params).doWork())
        assertEquals(listOf("2_3.cryptrip"), tmp.list()!!.toList())
        assertTrue(File(app.filesDir, "trips/1_3.cryptrip").exists()) // kept for the next upload round
    }
}
