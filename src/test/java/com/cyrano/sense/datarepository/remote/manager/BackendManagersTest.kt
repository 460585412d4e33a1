package com.cyrano.sense.datarepository.remote.manager

import androidx.test.core.app.ApplicationProvider
import app.api.SystemConfig
import app.debug.DebugPreferences
import app.network.api.SenseApiService
import app.state2.BackendErrorTransformer
import com.cyrano.core.data.model.exception.ExpiredSessionException
import com.cyrano.core.data.model.exception.NotFoundException
import com.cyrano.core.data.model.exception.UsedByAnotherDeviceException
import com.cyrano.sense.datarepository.remote.model.BaseResponse
import com.cyrano.sense.datarepository.remote.model.user.UserBody
import com.cyrano.sense.datarepository.remote.model.user.UserCreate
import com.google.gson.Gson
import io.reactivex.Completable
import io.reactivex.Single
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import standin.StandIn

/** The remote managers on the app's Retrofit SenseApiService, against the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
class BackendManagersTest {

    private var token: String? = null
    private lateinit var api: SenseApiService
    private lateinit var helper: AuthorizationTokenHelper
    private lateinit var errors: BackendErrorTransformer

    @Before
    fun setUp() {
        StandIn.backend
        // Built as AppModule builds it: base URL from the setting, Gson, RxJava 2 calls.
        val retrofit = Retrofit.Builder().baseUrl(SystemConfig.baseUrl).client(OkHttpClient())
            .addConverterFactory(GsonConverterFactory.create(Gson())).addCallAdapterFactory(RxJava2CallAdapterFactory.create()).build()
        api = retrofit.create(SenseApiService::class.java)
        helper = AuthorizationTokenHelper(StandIn.firebaseAuth { token }, DebugPreferences(ApplicationProvider.getApplicationContext()))
        errors = BackendErrorTransformer(retrofit.responseBodyConverter(BaseResponse::class.java, arrayOf()))
    }

    private fun <T> Single<T>.await(): T = test().also { o -> StandIn.idleUntil { o.isTerminated } }.assertNoErrors().values().single()

    private fun Completable.await() = test().also { o -> StandIn.idleUntil { o.isTerminated } }.assertNoErrors()

    private fun Single<*>.error(): Throwable = test().also { o -> StandIn.idleUntil { o.isTerminated } }.errors().single()

    /** Signs up, creates the Sense user as sign-up does, then signs in with the registered account: the enterprise id. */
    private fun register(email: String): String {
        val first = StandIn.signIn(email, create = true)
        val enterpriseId = api.createUser("Bearer $first", UserBody(UserCreate("Eve", "Driver", email, null, "Email", null, false))).await().userId
        token = StandIn.signIn(email)
        api.login("Bearer $token").await()
        return enterpriseId
    }

    @Test
    fun recordedTripsShowInTheTripListDashboardLeaderboardAndBadges() {
        val email = "eve@example.org"
        register(email)
        val first = StandIn.trip(email, km = 30.0, hoursBeforeNoon = 3)
        val second = StandIn.trip(email, km = 10.0, brakings = 3)

        val trips = TripsBackendManagerImpl(helper, api, errors)
        assertEquals(listOf(second, first), trips.getTripList(10).await().map { it.tripId })
        assertTrue(trips.getTripDetail(second).await().brakingScore < 100)
        trips.setTripAsPassenger(second, true).await() // PUT: a passenger's trip leaves the scores

        val dashboard = DashboardBackendManagerImpl(helper, api, errors).getDashboard().await()
        assertEquals(1, dashboard.monthlyStats!!.totalTrips)
        assertTrue(LeaderboardBackendManagerImpl(helper, api, errors).getLeaderboardCurrent(null).await().response.positions.any { it.name == "Eve Driver" })
        assertTrue(BadgesBackendManagerImpl(helper, api, errors).getBadges().await().badges.first { it.name == "First drive" }.isEarned)
    }

    @Test
    fun anAvatarIsUploadedAndDeleted() {
        val enterpriseId = register("fay@example.org")
        val bearer = "Bearer $token"
        val part = MultipartBody.Part.createFormData("file", "me.jpg", "jpeg bytes".toByteArray().toRequestBody())
        val url = api.uploadAvatar(bearer, part).await().url
        assertEquals(url, api.getUserProfile(bearer, enterpriseId).await().user!!.avatarUrl)
        api.deleteAvatar(bearer).await()
        assertEquals("", api.getUserProfile(bearer, enterpriseId).await().user!!.avatarUrl)
    }

    @Test
    fun sessionAndMissingTripErrorsArriveAsTheAppsExceptions() {
        val trips = TripsBackendManagerImpl(helper, api, errors)
        assertSame(ExpiredSessionException, trips.getTripList(10).error()) // nobody signed in

        val email = "gus@example.org"
        register(email)
        assertSame(NotFoundException, trips.getTripDetail(424242).error())

        StandIn.signIn(email) // the account signs in on another device
        assertSame(UsedByAnotherDeviceException, trips.getTripList(10).error())
    }
}
