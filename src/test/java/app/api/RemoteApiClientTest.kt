package app.api

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.cyrano.api.AuthSession
import app.device.DeviceInfo
import app.di8.AppComponentModule
import app.result2.ApiResult
import com.cyrano.core.data.model.dto.insurance.connect.ConnectInsurancePolicyRequest
import com.cyrano.core.data.model.dto.insurance.connect.InsuranceLoginRequest
import com.cyrano.core.data.model.dto.insurance.connect.InsurancePolicyConnectionStatus
import com.cyrano.core.data.model.dto.insurance.fnol.CreateFnolRequest
import com.cyrano.core.data.model.dto.insurance.fnol.SubmitClaimRequest
import com.cyrano.core.data.model.dto.insurance.fnol.UpdateFNOLClaimRequest
import com.cyrano.core.data.model.dto.leaderboard.CreateGroupRequest
import com.cyrano.core.data.model.dto.leaderboard.UpdateGroupRequest
import com.cyrano.core.data.model.dto.reward.CashbackDonationRequest
import com.cyrano.core.data.model.exception.InvalidTokenException
import com.cyrano.core.data.model.exception.NetworkUnavailableException
import com.cyrano.core.data.model.exception.UsedByAnotherDeviceException
import com.cyrano.core.utils.UserId
import connectivity.ConnectivityListener
import connectivity.ConnectivityMonitor
import java.time.Duration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.StandIn

/** RemoteApiClient, the app's Ktor client, against the stand-in backend over HTTPS. */
@RunWith(RobolectricTestRunner::class)
class RemoteApiClientTest {

    private var token = ""
    private var connected = true
    private var sessionsEnded = 0
    private lateinit var api: RemoteApiClient

    @Before
    fun setUp() {
        StandIn.backend
        // The client as the app's HTTP module builds it: the host from SystemConfig's setting,
        // JSON by kotlinx-serialization, statuses left to the request flows.
        val providers = AppComponentModule.AppProvidersImpl
        val context: Context = ApplicationProvider.getApplicationContext()
        val device = DeviceInfo(providers.provideDeviceModel(), providers.provideAppVersion(),
            providers.provideDeviceOs(), providers.provideDeviceId(context))
        val client = providers.createHttpClient(context, false, providers.provideAppBaseUrl(), providers.provideDebugLogger(), device)
        val monitor = object : ConnectivityMonitor {
            override fun isConnected() = connected
            override fun addListener(listener: ConnectivityListener) = Unit
            override fun removeListener(listener: ConnectivityListener) = Unit
        }
        val session = object : AuthSession {
            override suspend fun fetchToken() = if (token.isEmpty()) "" else "Bearer $token"
            override val onSessionExpired: () -> Unit = { sessionsEnded++ }
        }
        api = RemoteApiClient(AuthenticatedClient(providers.createApiClient(client, monitor, providers.errorMapper()), session))
    }

    private fun <T> result(call: suspend RemoteApiClient.() -> Flow<ApiResult<T>>): ApiResult<T> {
        val job = GlobalScope.async(Dispatchers.IO) { api.call().first() }
        StandIn.idleUntil { job.isCompleted }
        return job.getCompleted()
    }

    private fun <T> success(call: suspend RemoteApiClient.() -> Flow<ApiResult<T>>): T =
        when (val r = result(call)) { is ApiResult.Success -> r.data; is ApiResult.Failure -> throw AssertionError(r.exception); else -> throw AssertionError(r) }

    private fun <T> failure(call: suspend RemoteApiClient.() -> Flow<ApiResult<T>>): Throwable = (result(call) as ApiResult.Failure).exception

    private fun insurerCustomer(username: String, cyranoPolicyId: String) = StandIn.call("POST", "standin/insurer/customers", mapOf(
        "username" to username, "password" to "pw", "autoPolicies" to listOf(mapOf("vin" to "2HGFC", "make" to "Honda", "model" to "Civic",
            "year" to 2019, "policyId" to "P-$cyranoPolicyId", "startDate" to "2024-01-01T00:00:00Z", "cyranoPolicyId" to cyranoPolicyId))))

    @Test
    fun groupsAreCreatedRenamedListedAndDeleted() {
        token = StandIn.newUser("ann@example.org")
        val id = success { createGroupLeaderboard(CreateGroupRequest("Night owls", 2)) }.id!!
        success { updateGroup(id to UpdateGroupRequest("Early birds", 3)) }

        val boards = success { getUserLeaderboards() }
        assertEquals(listOf("Early birds"), boards.userGenerated!!.map { it.name })
        assertEquals(3, success { getGroupDetails(id) }.colorId)

        assertTrue(result { cancelFnolClaim(id) } is ApiResult.Empty) // DELETE v0/groups/{id}: no content
        assertEquals(emptyList<Any>(), success { getUserLeaderboards() }.userGenerated)
    }

    @Test
    fun cashbackEarnedOnALinkedPolicyIsDonatedOnce() {
        token = StandIn.newUser("bob@example.org")
        insurerCustomer("bob", "77")
        val policy = success { loginInsurance(InsuranceLoginRequest(UserId("bob"), "pw")) }.policies!!.single()
        assertEquals(InsurancePolicyConnectionStatus.Disconnected, policy.status)
        assertSame(ApiResult.Empty, result { connectInsurancePolicy(ConnectInsurancePolicyRequest("77")) })
        StandIn.trip("bob@example.org", km = 12.0)

        assertTrue(success { donateCashback(204, CashbackDonationRequest(5.0)) }.reward.securityAnswer.isNotEmpty())
        assertTrue(result { donateCashback(204, CashbackDonationRequest(5.0)) } is ApiResult.Failure)
    }

    @Test
    fun aSubmittedClaimWithItsUploadShowsInTheClaims() {
        token = StandIn.newUser("cat@example.org")
        insurerCustomer("cat", "88")
        success { loginInsurance(InsuranceLoginRequest(UserId("cat"), "pw")) }
        val claimId = success { createFnol(CreateFnolRequest(policyId = 88, policyType = "Auto", claimDate = "2024-05-01T10:00:00Z")) }.claimId
        success { updateFnolClaim(UpdateFNOLClaimRequest(claimId, description = "Rear-ended at a light"), false) }
        success { uploadClaimDocuments(claimId, listOf({ "jpeg bytes".byteInputStream() }), listOf("Licence")) }
        assertTrue(success { submitClaim(SubmitClaimRequest(claimId)) }.success)

        val claim = success { getAllClaims() }.activeClaims.autoClaims.single()
        assertEquals("Civic" to "Rear-ended at a light", claim.model to claim.description)
        assertEquals(listOf("licence.jpeg"), success { getClaimDetails(claim.fileNumber) }.submittedDocuments.map { it.documentName })
    }

    @Test
    fun backendErrorsArriveAsTheAppsExceptions() {
        val email = "dan@example.org"
        token = StandIn.newUser(email)
        assertEquals("Requested resource not found", failure { getGroupDetails("no-such-group") }.message)

        connected = false
        assertSame(NetworkUnavailableException, failure { getUserLeaderboards() })
        connected = true

        StandIn.signIn(email) // the account signs in on another device
        assertSame(UsedByAnotherDeviceException, failure { getUserLeaderboards() })

        StandIn.backend.state.tokenLifetime = Duration.ofSeconds(-1)
        token = StandIn.signIn(email)
        StandIn.backend.state.tokenLifetime = Duration.ofHours(1)
        assertSame(InvalidTokenException, failure { getUserLeaderboards() })
        assertEquals(2, sessionsEnded)
    }
}
