package com.melriro.mobile.android.welvelio

import activity.ActivityResult
import activity.DetectedActivityType
import android.app.Application
import android.content.Context
import android.os.Looper
import android.telephony.TelephonyManager
import androidx.test.core.app.ApplicationProvider
import app.location.GeofenceEvent
import app.location2.GeofenceController
import app.permissions.DsProviderPermission
import com.melriro.mobile.android.distracteddriving.CallStateDetector
import android.util.Base64
import com.melriro.mobile.android.welvelio.validators.PhoneOnlyTripValidator
import com.melriro.mobile.android.welvelio.validators.TripValidatorCallbackListener
import java.security.KeyPairGenerator
import java.security.interfaces.RSAPublicKey
import java.util.zip.GZIPInputStream
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

// The rules that trip detection rests on, each in a class of its own (one test a process).

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SpeedThresholdTest {
    @Test
    fun tenSamplesAboveSixMetresPerSecondStartDrivingAndSlowerOnesStopIt() {
        val events = mutableListOf<DriveManagerEvent>()
        val speed = SpeedDetector(SpeedDetector.SPEED_MODE_NOT_DRIVING, 90_000L)
        speed.setDetectorListener(object : EventListener {
            override fun onEventDetected(event: DriveManagerEvent) { events += event }
            override fun onEventDetected(event: DriveManagerEvent, param: Int) { events += event }
            override fun onDetectorUpdated() {}
        })
        fun feed(metresPerSecond: Float, n: Int) = repeat(n) { speed.mSpeeds.add(metresPerSecond); speed.handleSpeed(speed.mSpeeds) }
        feed(6.0f, 10) // at the threshold: not driving
        assertEquals(emptyList<DriveManagerEvent>(), events)
        feed(6.5f, 9) // the average of the last ten passes 6 m/s at the ninth
        assertEquals(listOf(DriveManagerEvent.driving), events)
        assertTrue(speed.isDriving())
        feed(0f, 10)
        assertEquals(listOf(DriveManagerEvent.driving, DriveManagerEvent.notDriving), events)
        speed.stop(Application())
    }
}

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TripValidatorTest {
    @Test
    fun aTripIsValidatedOnlyWhenActivitySpeedAndDistanceAllTellDriving() {
        var validated = false
        val distance = DistancePassedDetector(100f, 100f, DistancePassedDetector.MODE_DISTANCE)
        val activity = StartActivityDetector(object : GTACallbacks {
            override fun onSuccess() {}
            override fun onFailure(tdStatus: WelveLioStatus) {}
        })
        val speed = SpeedDetector(0, 90_000L)
        val validator = PhoneOnlyTripValidator(object : TripValidatorCallbackListener {
            override fun onTripValidated() { validated = true }
            override fun onTripDiscarded(reason: String) {}
        }, distance, activity, speed)
        repeat(2) { activity.handleActivityRecognition(ActivityResult(listOf(ActivityResult.Item(DetectedActivityType.IN_VEHICLE, 90, System.currentTimeMillis(), true)), emptyList())) }
        repeat(10) { speed.mSpeeds.add(20f); speed.handleSpeed(speed.mSpeeds) }
        validator.handleDetectorUpdate()
        assertFalse(validated) // in a car at speed, but not 100 m away yet
        distance.currentDistance = 150f
        distance.radiusDistancePassed = true
        validator.handleDetectorUpdate()
        assertTrue(validated)
        activity.stop(Application()); speed.stop(Application())
    }
}

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TripEncryptionTest {
    @Test
    fun theTripEncryptedForTheServiceKeyDecryptsBackWithItsPrivateKey() {
        val pair = KeyPairGenerator.getInstance("RSA").apply { initialize(2048) }.generateKeyPair()
        val public = pair.public as RSAPublicKey
        val trip = "131,45.500000,-73.600000,0.0,1,5.0,72.0,0.0,5.0\n".repeat(50).toByteArray()

        val lines = String(CryptripEncrypter(AESEncrypter(), RSAEncrypter(public.modulus.toString(16), public.publicExponent.toString())).encrypt(trip)).lines()
        fun header(name: String) = lines.first { it.startsWith("$name: ") }.substringAfter(": ")
        assertEquals("AES-128-CBC-PKCS7", header("Symmetric-Algorithm"))
        val key = Cipher.getInstance("RSA/ECB/PKCS1Padding").apply { init(Cipher.DECRYPT_MODE, pair.private) }
            .doFinal(Base64.decode(header("Encrypted-Key"), Base64.NO_WRAP))
        val aes = Cipher.getInstance("AES/CBC/PKCS5Padding")
        aes.init(Cipher.DECRYPT_MODE, SecretKeySpec(key, "AES"), IvParameterSpec(Base64.decode(header("Initialization-Vector"), Base64.NO_WRAP)))
        val gzipped = aes.doFinal(Base64.decode(lines[lines.indexOf("") + 1], Base64.NO_WRAP))
        assertEquals(String(trip), String(GZIPInputStream(gzipped.inputStream()).readBytes()))
    }
}

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GeofenceUpdatesTest {
    @Test
    fun anUpdateSentThroughTheRequestsPendingIntentReachesItsListener() {
        // As Android 14 does for an app that targets it: a receiver registered without an export flag throws.
        System.setProperty("robolectric.validateReceiverExportFlags", "true")
        val context = ApplicationProvider.getApplicationContext<Application>()
        val events = mutableListOf<GeofenceEvent>()
        val request = object : GeofenceController.GeofenceRegistrar() {
            override fun getPermissions() = emptyList<DsProviderPermission>()
            override fun doStart(context: Context, logMessage: String?) {}
        }.withAction("geofence.update") { events += it }
        request.start(context, "Geofence")
        val pendingIntent = request.createPendingIntent(context)
        // Play services sends it as the app: it names the app, so only the app's receiver gets it.
        assertEquals(context.packageName, shadowOf(pendingIntent).savedIntent.`package`)
        pendingIntent.send()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, events.size)
    }
}

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CallStateDetectorTest {
    @Test
    fun withoutThePhoneStatePermissionTheCallStateDetectorDoesNotStart() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        // As Android 12 and later do: the call state is read only with READ_PHONE_STATE.
        shadowOf(context.getSystemService(TelephonyManager::class.java)).setReadPhoneStatePermission(false)
        assertFalse(CallStateDetector().startUpdates(context))
    }
}

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ActivityUpdateRecordProviderTest {
    @Test
    fun theActivityRecordProviderIsStartedFromItsStartUntilItsStop() {
        val provider = ActivityUpdateRecordProvider()
        provider.start(ApplicationProvider.getApplicationContext())
        assertTrue(provider.isStarted)
        provider.stop()
        assertFalse(provider.isStarted)
    }
}
