package com.melriro.mobile.android.portal

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.api.SystemConfig
import app.debug.DebugPreferences
import app.network.api.SenseApiService
import com.cyrano.sense.datarepository.remote.manager.AuthorizationTokenHelper
import com.cyrano.sense.datarepository.remote.manager.TokenSignerImpl
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.melriro.mobile.android.common.Directories
import com.melriro.mobile.android.common.Factory
import com.melriro.mobile.android.common.Identity
import com.melriro.mobile.android.common.Result
import com.melriro.mobile.android.common.ResultCallback
import com.melriro.mobile.android.common.initialize
import com.melriro.mobile.android.gateway.HeartbeatSender
import com.melriro.mobile.android.gateway.UploadService
import com.melriro.mobile.android.portal.leaderboard.LeaderboardService
import com.melriro.mobile.android.portal.trip.Event
import com.melriro.mobile.android.portal.trip.Trip
import com.melriro.mobile.android.portal.trip.TripService
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import standin.StandIn

/** The portal services and the gateway, reached through the app's own resolvers, token signing and request manager. */
@RunWith(RobolectricTestRunner::class)
class PortalAndGatewayTest {

    private fun <T> await(start: (ResultCallback<T>) -> Unit): T {
        var result: Result<T>? = null
        start(ResultCallback { result = it })
        StandIn.idleUntil { result != null }
        return result!!.value ?: throw AssertionError(result!!.throwable)
    }

    @Test
    fun anUploadedTripPutsTheDriverOnTheLeaderboard() {
        StandIn.backend
        val email = "hal@example.org"
        val token = StandIn.newUser(email)
        val context = ApplicationProvider.getApplicationContext<Context>()
        val api = Retrofit.Builder().baseUrl(SystemConfig.baseUrl).client(OkHttpClient()).addConverterFactory(GsonConverterFactory.create(Gson()))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create()).build().create(SenseApiService::class.java)
        val helper = AuthorizationTokenHelper(StandIn.firebaseAuth { token }, DebugPreferences(context))
        initialize(context, Directories(File(context.filesDir, "telematics")), tokenSignerFactory = Factory { TokenSignerImpl(api, helper) })
        val identity = Identity("iStandIn", "driver-hal")
        val leaderboards = LeaderboardService(identity)

        await { leaderboards.optIn(it) }
        assertFalse(await { leaderboards.fetch(callback = it) }.isInLeaderboard!!)

        val trip = "-----BEGIN CRYPTO MESSAGE-----\nVersion: 1.0\n\nAAAA\n-----END CRYPTO MESSAGE-----".toByteArray()
        await { UploadService(identity).upload("device-1_${System.currentTimeMillis()}_3.cryptrip", trip, it) }

        val leaderboard = await { leaderboards.fetch(callback = it) }
        assertTrue(leaderboard.isOptedIn!! && leaderboard.isInLeaderboard!!)
        assertEquals("hal Test", leaderboard.entries.single { it.user?.firstName == "hal" }.user!!.displayName)

        val reply = await { HeartbeatSender().sendHeartbeat(identity, null, "gps on\nbattery 80%", it) }
        assertEquals(1, JsonParser.parseString(String(reply)).asJsonObject["received"].asInt)

        // A trip as the portal gives it, with its events, scores and driver, goes through Java serialization.
        StandIn.trip(email, 12.0, brakings = 2)
        val expansions = setOf(TripService.Expansion.EVENTS, TripService.Expansion.SCORES, TripService.Expansion.USER)
        val scored = await { TripService(identity).fetch(expansions = expansions, callback = it) }.single { !it.events.isNullOrEmpty() }
        val bytes = ByteArrayOutputStream().also { out -> ObjectOutputStream(out).use { it.writeObject(scored) } }.toByteArray()
        val copy = ObjectInputStream(bytes.inputStream()).readObject() as Trip
        assertEquals(2, copy.events!![Event.CoreEventType.BRAKING]!!.size)
        assertEquals(scored.scores!!.overall, copy.scores!!.overall, 0.0)
        assertEquals("hal", copy.user!!.firstName)
    }
}
