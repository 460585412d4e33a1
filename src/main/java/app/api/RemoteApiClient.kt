/*
 * Implements the CyranoApi interface as remote HTTP calls, each one returning a Flow of ApiResult
 * built from a relative path string, an HTTP verb, and an optional request body. Each method
 * follows the same path: a request builder (requestFlow, claimUploadFlow, uploadFlow, or
 * AuthorizedRequestFlow2.execute), then a retry stage, then an error stage, then
 * flowOn(Dispatchers.IO), and finally cancellable(). Every builder, and most error stages, receive
 * the single AuthenticatedClient held by the class. The only other state is an AtomicReference
 * delay that some methods create fresh on every call. The shown code does not require the methods
 * to be called in any particular order.
 */
package app.api

import app.cyrano.api.CyranoApi
import app.result2.ApiResult
import com.cyrano.core.data.model.common.DollarAmount
import com.cyrano.core.data.model.dto.dashboard.triplogbook.TripLogbookResponse
import com.cyrano.core.data.model.dto.insurance.connect.ConnectInsurancePolicyRequest
import com.cyrano.core.data.model.dto.insurance.connect.InsuranceConnectStatusResponse
import com.cyrano.core.data.model.dto.insurance.connect.InsuranceLoginRequest
import com.cyrano.core.data.model.dto.insurance.connect.InsuranceLoginResponse
import com.cyrano.core.data.model.dto.insurance.feature.GetAllClaimsResponse
import com.cyrano.core.data.model.dto.insurance.feature.GetInsuranceClaimDetailsResponse
import com.cyrano.core.data.model.dto.insurance.feature.GetInsurancePoliciesResponse
import com.cyrano.core.data.model.dto.insurance.feature.GetPolicyDocumentsResponse
import com.cyrano.core.data.model.dto.insurance.feature.InsuranceBillingDetailsResponse
import com.cyrano.core.data.model.dto.insurance.feature.InsuranceCashbackHistoryResponse
import com.cyrano.core.data.model.dto.insurance.feature.InsuranceInfoLinksResponse
import com.cyrano.core.data.model.dto.insurance.feature.InsuranceUserAutoPoliciesResponse
import com.cyrano.core.data.model.dto.insurance.feature.InsuranceUserHomePoliciesResponse
import com.cyrano.core.data.model.dto.insurance.feature.PayInsuranceBalanceResponse
import com.cyrano.core.data.model.dto.insurance.feature.UpdateCreditCardRequest
import com.cyrano.core.data.model.dto.insurance.feature.UpdateEftRequest
import com.cyrano.core.data.model.dto.insurance.feature.UpdatePaymentResponse
import com.cyrano.core.data.model.dto.insurance.feature.UrlTextResponse
import com.cyrano.core.data.model.dto.insurance.fnol.CreateFnolRequest
import com.cyrano.core.data.model.dto.insurance.fnol.CreateFnolResponse
import com.cyrano.core.data.model.dto.insurance.fnol.DeletePropertyDocumentsRequest
import com.cyrano.core.data.model.dto.insurance.fnol.DeletePropertyDocumentsResponse
import com.cyrano.core.data.model.dto.insurance.fnol.FetchContractorsResponse
import com.cyrano.core.data.model.dto.insurance.fnol.ForwardClaimEmailRequest
import com.cyrano.core.data.model.dto.insurance.fnol.ForwardClaimEmailResponse
import com.cyrano.core.data.model.dto.insurance.fnol.SubmitClaimRequest
import com.cyrano.core.data.model.dto.insurance.fnol.SubmitClaimResponse
import com.cyrano.core.data.model.dto.insurance.fnol.UpdateFNOLClaimRequest
import com.cyrano.core.data.model.dto.insurance.fnol.UpdateFNOLClaimResponse
import com.cyrano.core.data.model.dto.leaderboard.CreateGroupLeaderboardResponse
import com.cyrano.core.data.model.dto.leaderboard.CreateGroupRequest
import com.cyrano.core.data.model.dto.leaderboard.GetGroupColorsResponse
import com.cyrano.core.data.model.dto.leaderboard.GetGroupDetailsResponse
import com.cyrano.core.data.model.dto.leaderboard.GetUserLeaderboardsResponse
import com.cyrano.core.data.model.dto.leaderboard.GroupLeaderboardMembersResponse
import com.cyrano.core.data.model.dto.leaderboard.UpdateGroupRequest
import com.cyrano.core.data.model.dto.leaderboard.UpdateGroupResponse
import com.cyrano.core.data.model.dto.phonenumberverification.PhoneNumberVerificationResponse
import com.cyrano.core.data.model.dto.profile.GetUserProfileResponse
import com.cyrano.core.data.model.dto.profile.UserPublicProfile
import com.cyrano.core.data.model.dto.reward.CashbackDonationRequest
import com.cyrano.core.data.model.dto.reward.CashbackDonationResponse
import com.cyrano.core.data.model.dto.reward.GetRewardProgressResponse
import com.cyrano.core.data.model.dto.reward.RegisterEmailRequest
import com.cyrano.core.data.model.dto.reward.VerifyEmailRequest
import com.cyrano.core.data.model.dto.settings.GetUserNotificationSettingsResponse
import com.cyrano.core.data.model.dto.settings.WelveLioRequest
import com.cyrano.core.data.model.dto.settings.WelveLioResponse
import com.cyrano.core.data.model.dto.settings.UpdateUserNotificationSettingsRequest
import com.cyrano.core.data.network.HttpBaseResponse
import java.io.InputStream
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.cancellable
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.retryWhen

/**
 * Holds no state of its own beyond the injected httpConnectionHandler. That one instance is passed
 * to every request builder and most error stages, so all requests share whatever session that
 * client keeps.
 */
class RemoteApiClient(private val httpConnectionHandler: AuthenticatedClient) : CyranoApi {
    /**
     * groupId is inserted into the path unchanged. Stage order matters here as in every method:
     * retryPolicy wraps the request, so onErrorMap only sees exceptions that retryPolicy lets
     * through. flowOn(Dispatchers.IO) moves everything above it, including retries and error
     * mapping, onto the IO dispatcher while the collector keeps its own context. cancellable()
     * adds a cancellation check before each emission.
     */
    override suspend fun getGroupLeaderboardMembers(groupId: String): Flow<ApiResult<GroupLeaderboardMembersResponse>> {
        return requestFlow<GroupLeaderboardMembersResponse>(httpConnectionHandler, "v0/groups/$groupId/members".get())
            .retryPolicy()
            .onErrorMap(httpConnectionHandler)
            .flowOn(Dispatchers.IO)
            .cancellable()
    }

    /**
     * Despite the method name, this sends a DELETE to v0/insurance/{rewardId}, for example
     * rewardId 7 gives v0/insurance/7. The result is typed as `out HttpBaseResponse`, so callers
     * can only read it as a base response.
     */
    override suspend fun redeemReward(rewardId: Int): Flow<ApiResult<out HttpBaseResponse>> {
        return requestFlow<HttpBaseResponse>(httpConnectionHandler, "v0/insurance/$rewardId".delete())
            .retryPolicy()
            .onErrorMap(httpConnectionHandler)
            .flowOn(Dispatchers.IO)
            .cancellable()
    }

    /**
     * Posts the request object as the body to the express-claim update path and decodes the reply
     * as UpdateFNOLClaimResponse.
     */
    override suspend fun updateFnolClaim(
        request: UpdateFNOLClaimRequest,
        isDraft: Boolean
    ): Flow<ApiResult<UpdateFNOLClaimResponse>> {
        return requestFlow<UpdateFNOLClaimResponse>(
            httpConnectionHandler,
            "v0/insurance/cyrano/policy/expressclaim/update".post(request)
        )
            .retryPolicy()
            .onErrorMap(httpConnectionHandler)
            .flowOn(Dispatchers.IO)
            .cancellable()
    }

    /**
     * Posts the credentials to v0/insurance/cyrano/login. The reply is decoded as
     * InsuranceInfoLinksResponse, the same type getInfoLinks returns, not as the
     * InsuranceLoginResponse that loginInsurance uses.
     */
    override suspend fun saveInsuranceCredentials(
        request: InsuranceLoginRequest
    ): Flow<ApiResult<InsuranceInfoLinksResponse>> {
        return requestFlow<InsuranceInfoLinksResponse>(
            httpConnectionHandler,
            "v0/insurance/cyrano/login".post(request)
        )
            .retryPolicy()
            .onErrorMap(httpConnectionHandler)
            .flowOn(Dispatchers.IO)
            .cancellable()
    }

    /**
     * Parameterless GET whose path never varies, so repeated calls always hit the same resource.
     */
    override suspend fun getGroupColors(): Flow<ApiResult<GetGroupColorsResponse>> {
        return requestFlow<GetGroupColorsResponse>(
            httpConnectionHandler,
            "v0/groups/colors".get()
        )
            .retryPolicy()
            .onErrorMap(httpConnectionHandler)
            .flowOn(Dispatchers.IO)
            .cancellable()
    }

    /**
     * Shares the path v0/groups with getUserLeaderboards; only the verb (POST here) tells the two
     * apart. Here a catch stage with CreateGroupErrorRecovery replaces onErrorMap. A catch action
     * may emit a value or rethrow, and it runs only after retryPolicy has given up.
     */
    override suspend fun createGroupLeaderboard(request: CreateGroupRequest): Flow<ApiResult<CreateGroupLeaderboardResponse>> {
        return requestFlow<CreateGroupLeaderboardResponse>(
            httpConnectionHandler,
            "v0/groups".post(request)
        )
            .retryPolicy()
            .catch(CreateGroupErrorRecovery(httpConnectionHandler))
            .flowOn(Dispatchers.IO)
            .cancellable()
    }

    /**
     * GET on v0/groups, the same path createGroupLeaderboard posts to.
     */
    override suspend fun getUserLeaderboards(): Flow<ApiResult<GetUserLeaderboardsResponse>> {
        return requestFlow<GetUserLeaderboardsResponse>(
            httpConnectionHandler,
            "v0/groups".get()
        )
            .retryPolicy()
            .onErrorMap(httpConnectionHandler)
            .flowOn(Dispatchers.IO)
            .cancellable()
    }

    /**
     * retryDelay is a local AtomicReference captured by the predicate. A new one exists per method
     * call, but collecting the returned flow twice reuses the same reference, so the second
     * collection starts from whatever value the first left behind.
     */
    override suspend fun forwardClaimEmail(request: ForwardClaimEmailRequest): Flow<ApiResult<ForwardClaimEmailResponse>> {
        // Delay before the next retry, in milliseconds
        val retryDelay = AtomicReference<Long?>(1000L)
        // This call uses a custom retryWhen predicate instead of retryPolicy(), so its retry
        // behaviour is set by the (2, retryDelay, 2) arguments here. The same pattern appears in
        // getInsurancePolicies, getInsuranceCashbackHistory, getAutoPolicies, updatePublicProfile,
        // verifyEmail, submitClaim and updateCreditCard. Each of those also builds its own
        // retryDelay starting at 1000 ms.
        return requestFlow<ForwardClaimEmailResponse>(
            httpConnectionHandler,
            "v0/insurance/cyrano/policy/expressclaim/email".post(request)
        )
            .retryWhen(ForwardClaimRetryPredicate(2, retryDelay, 2))
            .onErrorMap(httpConnectionHandler)
            .flowOn(Dispatchers.IO)
            .cancellable()
    }

    /**
     * retryWhen re-collects the request while NetworkRetryPredicate2 returns true. Once it returns
     * false, the last exception passes on to onErrorMap.
     */
    override suspend fun getInsurancePolicies(): Flow<ApiResult<GetInsurancePoliciesResponse>> {
        // Kept alive only by the predicate that captures it, so its lifetime matches the returned
        // flow.
        val retryDelay = AtomicReference<Long?>(1000L)
        return requestFlow<GetInsurancePoliciesResponse>(
            httpConnectionHandler,
            "v0/insurance/cyrano/policy".get()
        )
            .retryWhen(NetworkRetryPredicate2(2, retryDelay, 2))
            .onErrorMap(httpConnectionHandler)
            .flowOn(Dispatchers.IO)
            .cancellable()
    }

    /**
     * Plain GET of the billing resource with the default retryPolicy and onErrorMap stages.
     */
    override suspend fun getInsuranceBillingDetails(): Flow<ApiResult<InsuranceBillingDetailsResponse>> {
        return requestFlow<InsuranceBillingDetailsResponse>(
            httpConnectionHandler,
            "v0/insurance/cyrano/billing".get()
        )
            .retryPolicy()
            .onErrorMap(httpConnectionHandler)
            .flowOn(Dispatchers.IO)
            .cancellable()
    }

    /**
     * Uses RetryOnNetworkError as its retryWhen predicate, with the same (2, retryDelay, 2)
     * arguments as the other custom-retry methods.
     */
    override suspend fun getInsuranceCashbackHistory(): Flow<ApiResult<InsuranceCashbackHistoryResponse>> {
        // Fresh per call, like the other retryDelay locals; it is not shared with any other
        // method.
        val retryDelay = AtomicReference<Long?>(1000L)
        return requestFlow<InsuranceCashbackHistoryResponse>(
            httpConnectionHandler,
            "v0/insurance/cyrano/cashback".get()
        )
            .retryWhen(RetryOnNetworkError(2, retryDelay, 2))
            .onErrorMap(httpConnectionHandler)
            .flowOn(Dispatchers.IO)
            .cancellable()
    }

    /**
     * The body is a one-entry map with the key "amount", so the serializer writes one field
     * holding the DollarAmount in whatever form that type serializes to.
     */
    override suspend fun payInsuranceBalance(amount: DollarAmount): Flow<ApiResult<PayInsuranceBalanceResponse>> {
        return requestFlow<PayInsuranceBalanceResponse>(
            httpConnectionHandler,
            "v0/insurance/cyrano/invoice/pay".post(mapOf("amount" to amount))
        )
            .retryPolicy()
            .onErrorMap(httpConnectionHandler)
            .flowOn(Dispatchers.IO)
            .cancellable()
    }

    /**
     * Despite the method name, this sends a PATCH with no body to v0/groups/{groupId}/leave. For
     * example, groupId "g1" gives v0/groups/g1/leave.
     */
    override suspend fun deleteInsuranceLogin(groupId: String): Flow<ApiResult<out HttpBaseResponse>> {
        return requestFlow<HttpBaseResponse>(httpConnectionHandler, "v0/groups/$groupId/leave".patch())
            .retryPolicy().onErrorMap(httpConnectionHandler).flowOn(Dispatchers.IO).cancellable()
    }

    /**
     * Despite the method name, this sends a bodiless PATCH to v0/groups/{groupId}/join. Errors
     * surviving retryPolicy go to SessionErrorCollector through catch instead of onErrorMap.
     */
    override suspend fun removeInsurancePolicy(groupId: String): Flow<ApiResult<out HttpBaseResponse>> {
        return requestFlow<HttpBaseResponse>(httpConnectionHandler, "v0/groups/$groupId/join".patch())
            .retryPolicy().catch(SessionErrorCollector(httpConnectionHandler)).flowOn(Dispatchers.IO).cancellable()
    }

    /**
     * Reads v0/insurance/policy, while getInsuranceConnectStatus reads v0/insurance/isLinked; both
     * decode into InsuranceConnectStatusResponse.
     */
    override suspend fun refreshInsuranceConnectStatus(): Flow<ApiResult<InsuranceConnectStatusResponse>> {
        return requestFlow<InsuranceConnectStatusResponse>(httpConnectionHandler, "v0/insurance/policy".get())
            .retryPolicy().onErrorMap(httpConnectionHandler).flowOn(Dispatchers.IO).cancellable()
    }

    /**
     * GET of v0/insurance/isLinked; shares its response type with refreshInsuranceConnectStatus
     * but not its path.
     */
    override suspend fun getInsuranceConnectStatus(): Flow<ApiResult<InsuranceConnectStatusResponse>> {
        return requestFlow<InsuranceConnectStatusResponse>(httpConnectionHandler, "v0/insurance/isLinked".get())
            .retryPolicy().onErrorMap(httpConnectionHandler).flowOn(Dispatchers.IO).cancellable()
    }

    /**
     * Posts the request to v0/insurance/link. Failures left after retryPolicy are handled by
     * RetryErrorMapper in a catch stage.
     */
    override suspend fun connectInsurancePolicy(request: ConnectInsurancePolicyRequest): Flow<ApiResult<out HttpBaseResponse>> {
        return requestFlow<HttpBaseResponse>(httpConnectionHandler, "v0/insurance/link".post(request))
            .retryPolicy().catch(RetryErrorMapper(httpConnectionHandler)).flowOn(Dispatchers.IO).cancellable()
    }

    /**
     * Takes the same InsuranceLoginRequest type as saveInsuranceCredentials but posts to
     * v0/insurance/login and decodes into InsuranceLoginResponse.
     */
    override suspend fun loginInsurance(request: InsuranceLoginRequest): Flow<ApiResult<InsuranceLoginResponse>> {
        return requestFlow<InsuranceLoginResponse>(httpConnectionHandler, "v0/insurance/login".post(request))
            .retryPolicy().onErrorMap(httpConnectionHandler).flowOn(Dispatchers.IO).cancellable()
    }

    /**
     * Auto policies use a custom NetworkRetryPolicy predicate with its own retryDelay.
     * getHomePolicies, which differs only in the final path segment, uses the default retryPolicy.
     */
    override suspend fun getAutoPolicies(): Flow<ApiResult<InsuranceUserAutoPoliciesResponse>> {
        val retryDelay = AtomicReference<Long?>(1000L)
        return requestFlow<InsuranceUserAutoPoliciesResponse>(httpConnectionHandler, "v0/insurance/cyrano/policy/type/auto".get())
            .retryWhen(NetworkRetryPolicy(2, retryDelay, 2)).onErrorMap(httpConnectionHandler).flowOn(Dispatchers.IO).cancellable()
    }

    /**
     * Same shape as getAutoPolicies except for the "home" path segment and the default retry
     * stage.
     */
    override suspend fun getHomePolicies(): Flow<ApiResult<InsuranceUserHomePoliciesResponse>> {
        return requestFlow<InsuranceUserHomePoliciesResponse>(httpConnectionHandler, "v0/insurance/cyrano/policy/type/home".get())
            .retryPolicy().onErrorMap(httpConnectionHandler).flowOn(Dispatchers.IO).cancellable()
    }

    /**
     * GET of the info resource, decoded into the same InsuranceInfoLinksResponse type that
     * saveInsuranceCredentials returns.
     */
    override suspend fun getInfoLinks(): Flow<ApiResult<InsuranceInfoLinksResponse>> {
        return requestFlow<InsuranceInfoLinksResponse>(httpConnectionHandler, "v0/insurance/cyrano/info".get())
            .retryPolicy().onErrorMap(httpConnectionHandler).flowOn(Dispatchers.IO).cancellable()
    }

    /**
     * Yields the raw response bytes from AuthorizedRequestFlow2.execute() instead of a decoded
     * object. This chain has no retry stage, so any failure goes straight to DownloadErrorHandler,
     * which, unlike the other error stages, is built without the client. Only policyId varies in
     * the path; the last segment is a fixed literal.
     */
    override suspend fun downloadClaimPdf(policyId: String): Flow<ApiResult<ByteArray>> {
        return AuthorizedRequestFlow2(
            httpConnectionHandler,
            "v0/insurance/cyrano/policy/$policyId/document/DPKSL".get()
        ).execute()
            .catch(DownloadErrorHandler())
            .flowOn(Dispatchers.IO)
            .cancellable()
    }

    /**
     * GET of a fixed payment-terms path with no parameters, decoded as UrlTextResponse like
     * getClaimUrl.
     */
    override suspend fun getPolicyUrl(): Flow<ApiResult<UrlTextResponse>> {
        return requestFlow<UrlTextResponse>(
            httpConnectionHandler,
            "v0/insurance/onlia/payment/terms/digitalPinkSlip".get()
        )
            .retryPolicy()
            .onErrorMap(httpConnectionHandler)
            .flowOn(Dispatchers.IO)
            .cancellable()
    }

    /**
     * GET on v0/groups/{groupId}; cancelFnolClaim sends a DELETE to the same path.
     */
    override suspend fun getGroupDetails(groupId: String): Flow<ApiResult<GetGroupDetailsResponse>> {
        return requestFlow<GetGroupDetailsResponse>(httpConnectionHandler, "v0/groups/$groupId".get())
            .retryPolicy()
            .onErrorMap(httpConnectionHandler)
            .flowOn(Dispatchers.IO)
            .cancellable()
    }

    /**
     * The pair's first value becomes the path segment and its second becomes the PATCH body. For
     * example, Pair("42", req) sends req to v0/groups/42.
     */
    override suspend fun updateGroup(data: Pair<String, UpdateGroupRequest>): Flow<ApiResult<UpdateGroupResponse>> {
        return requestFlow<UpdateGroupResponse>(httpConnectionHandler, "v0/groups/${data.first}".patch(data.second))
            .retryPolicy()
            .onErrorMap(httpConnectionHandler)
            .flowOn(Dispatchers.IO)
            .cancellable()
    }

    /**
     * The only PUT in this client: perkId goes into the path and the request is the body. Errors
     * left after retryPolicy are passed to SessionErrorCatcher through catch.
     */
    override suspend fun donateCashback(
        perkId: Int,
        request: CashbackDonationRequest
    ): Flow<ApiResult<CashbackDonationResponse>> {
        return requestFlow<CashbackDonationResponse>(httpConnectionHandler, "v0/rewards/perk/$perkId/redeem".put(request))
            .retryPolicy().catch(SessionErrorCatcher(httpConnectionHandler)).flowOn(Dispatchers.IO).cancellable()
    }

    /**
     * GET on the progress path for one perk, keyed by the same perkId that donateCashback uses.
     */
    override suspend fun getRewardProgress(perkId: Int): Flow<ApiResult<GetRewardProgressResponse>> {
        return requestFlow<GetRewardProgressResponse>(httpConnectionHandler, "v0/rewards/perk/$perkId/progress".get())
            .retryPolicy().onErrorMap(httpConnectionHandler).flowOn(Dispatchers.IO).cancellable()
    }

    /**
     * Despite the method name, this sends a DELETE to v0/groups/{groupId}, the same path
     * getGroupDetails reads.
     */
    override suspend fun cancelFnolClaim(groupId: String): Flow<ApiResult<out HttpBaseResponse>> {
        return requestFlow<HttpBaseResponse>(httpConnectionHandler, "v0/groups/$groupId".delete())
            .retryPolicy().onErrorMap(httpConnectionHandler).flowOn(Dispatchers.IO).cancellable()
    }

    /**
     * userId goes into the path as given. Failures left after retryPolicy go to AuthErrorCollector
     * in a catch stage, not to onErrorMap.
     */
    override suspend fun getUserProfile(userId: String): Flow<ApiResult<GetUserProfileResponse>> {
        return requestFlow<GetUserProfileResponse>(httpConnectionHandler, "v0/users/$userId/profile".get())
            .retryPolicy().catch(AuthErrorCollector(httpConnectionHandler)).flowOn(Dispatchers.IO).cancellable()
    }

    /**
     * Posts the profile object as the body. Retries are driven by RetryPredicate2 with a
     * retryDelay created fresh for this call.
     */
    override suspend fun updatePublicProfile(profile: UserPublicProfile): Flow<ApiResult<out HttpBaseResponse>> {
        val retryDelay = AtomicReference<Long?>(1000L)
        return requestFlow<HttpBaseResponse>(httpConnectionHandler, "v0/users/publicprofile".post(profile))
            .retryWhen(RetryPredicate2(2, retryDelay, 2)).onErrorMap(httpConnectionHandler).flowOn(Dispatchers.IO).cancellable()
    }

    /**
     * The body is a one-entry map; for example, phoneNumber "5551234" is sent as the single field
     * phoneNumber with that value.
     */
    override suspend fun verifyPhoneNumber(phoneNumber: String): Flow<ApiResult<PhoneNumberVerificationResponse>> {
        return requestFlow<PhoneNumberVerificationResponse>(
            httpConnectionHandler,
            "v0/users/phonenumberverification/sms".post(mapOf("phoneNumber" to phoneNumber))
        )
            .retryPolicy().onErrorMap(httpConnectionHandler).flowOn(Dispatchers.IO).cancellable()
    }

    /**
     * Posts the request object unchanged to v0/users/registerrewardemail and reads the reply only
     * as a base response.
     */
    override suspend fun registerEmail(registerEmailRequest: RegisterEmailRequest): Flow<ApiResult<out HttpBaseResponse>> {
        return requestFlow<HttpBaseResponse>(
            httpConnectionHandler,
            "v0/users/registerrewardemail".post(registerEmailRequest)
        )
            .retryPolicy().onErrorMap(httpConnectionHandler).flowOn(Dispatchers.IO).cancellable()
    }

    /**
     * Pairs with registerEmail but uses a custom NetworkRetryPredicate in place of retryPolicy.
     */
    override suspend fun verifyEmail(verifyEmailRequest: VerifyEmailRequest): Flow<ApiResult<out HttpBaseResponse>> {
        val retryDelay = AtomicReference<Long?>(1000L)
        return requestFlow<HttpBaseResponse>(
            httpConnectionHandler,
            "v0/users/verifyrewardemail".post(verifyEmailRequest)
        )
            .retryWhen(NetworkRetryPredicate(2, retryDelay, 2)).onErrorMap(httpConnectionHandler).flowOn(Dispatchers.IO).cancellable()
    }

    /**
     * Each document is passed as a function that returns an InputStream, not as an open stream.
     * The stream is only produced when claimUploadFlow calls the function. The two lists are passed to
     * claimUploadFlow side by side.
     */
    override suspend fun uploadClaimDocuments(
        policyNumber: Int,
        document: List<() -> InputStream>,
        document_name: List<String>
    ):
            Flow<ApiResult<out HttpBaseResponse>> {
        // The policy number is sent as a string, and the endpoint is a POST with no body;
        // claimUploadFlow supplies the content.
        return claimUploadFlow(
            httpConnectionHandler,
            policyNumber.toString(),
            "v0/insurance/cyrano/policy/expressclaim/detail/driverslicense".post(),
            document,
            document_name
        )
            .retryPolicy()
            .onErrorMap(httpConnectionHandler)
            .flowOn(Dispatchers.IO)
            .cancellable()
    }

    /**
     * Same call shape as uploadClaimDocuments, but the files are sent to the othervehicle path.
     * The policy number is turned into a decimal string, so 1024 becomes "1024".
     */
    override suspend fun uploadClaimPhotos(
        policyNumber: Int,
        vehicleImage: List<() -> InputStream>,
        document_name: List<String>
    ): Flow<ApiResult<out HttpBaseResponse>> {
        return claimUploadFlow(
            httpConnectionHandler,
            policyNumber.toString(),
            "v0/insurance/cyrano/policy/expressclaim/detail/othervehicle".post(), vehicleImage,
            document_name
        )
            .retryPolicy()
            .onErrorMap(httpConnectionHandler)
            .flowOn(Dispatchers.IO)
            .cancellable()
    }

    /**
     * Despite its name, this posts to the express-claim vehicle path. Here `files` carries the
     * names list and `vehicleImage` carries the stream suppliers.
     */
    override suspend fun uploadProfilePhotos(
        policyNumber: Int,
        vehicleImage: List<() -> InputStream>,
        files: List<String>
    ): Flow<ApiResult<out HttpBaseResponse>> {
        return claimUploadFlow(
            httpConnectionHandler,
            policyNumber.toString(),
            "v0/insurance/cyrano/policy/expressclaim/detail/vehicle".post(),
            vehicleImage,
            files
        )
            .retryPolicy()
            .onErrorMap(httpConnectionHandler)
            .flowOn(Dispatchers.IO)
            .cancellable()
    }

    /**
     * Uses uploadFlow instead of claimUploadFlow and passes null in the slot where
     * uploadInsuranceFiles passes its supportedIndex. Errors after retryPolicy go to
     * SessionErrorRecovery.
     */
    override suspend fun uploadPropertyPhotos(
        policyNumber: Int,
        files: List<() -> InputStream>,
        imagesName: List<String>
    ): Flow<ApiResult<out HttpBaseResponse>> {
        return uploadFlow(
            httpConnectionHandler,
            policyNumber.toString(),
            null,
            "v0/insurance/cyrano/policy/expressclaim/detail/contentdamage".post(),
            files,
            imagesName
        )
            .retryPolicy()
            .catch(SessionErrorRecovery(httpConnectionHandler))
            .flowOn(Dispatchers.IO)
            .cancellable()
    }

    /**
     * Posts to the additionalphotos path through claimUploadFlow. Errors left after retryPolicy go
     * to SessionErrorMapper in a catch stage.
     */
    override suspend fun uploadPropertyDocuments(
        policyNumber: Int,
        files: List<() -> InputStream>,
        imagesName: List<String>
    ): Flow<ApiResult<out HttpBaseResponse>> {
        return claimUploadFlow(
            httpConnectionHandler,
            policyNumber.toString(),
            "v0/insurance/cyrano/policy/expressclaim/detail/additionalphotos".post(),
            files,
            imagesName
        )
            .retryPolicy()
            .catch(SessionErrorMapper(httpConnectionHandler))
            .flowOn(Dispatchers.IO)
            .cancellable()
    }

    /**
     * title becomes the last path segment, so the same method can reach several upload endpoints.
     * For example, title "damage" gives the path uploadReceipts uses. insuranceId and
     * supportedIndex are each passed to uploadFlow as decimal strings.
     */
    override suspend fun uploadInsuranceFiles(
        insuranceId: Int,
        supportedIndex: Int,
        title: String,
        files: List<() -> InputStream>,
        imagesName: List<String>
    ): Flow<ApiResult<out HttpBaseResponse>> {
        return uploadFlow(
            httpConnectionHandler,
            insuranceId.toString(),
            supportedIndex.toString(),
            "v0/insurance/cyrano/policy/expressclaim/detail/$title".post(),
            files,
            imagesName
        )
            .retryPolicy()
            .onErrorMap(httpConnectionHandler)
            .flowOn(Dispatchers.IO)
            .cancellable()
    }

    /**
     * Despite the method name, this sends a DELETE to v0/groups/{first}/member/{second}. For
     * example, Pair("g1", "u7") gives v0/groups/g1/member/u7.
     */
    override suspend fun updatePassword(data: Pair<String, String>): Flow<ApiResult<out HttpBaseResponse>> {
        return requestFlow<HttpBaseResponse>(httpConnectionHandler, "v0/groups/${data.first}/member/${data.second}".delete())
            .retryPolicy().onErrorMap(httpConnectionHandler).flowOn(Dispatchers.IO).cancellable()
    }

    /**
     * policyId fills the segment after "type/", the same position that holds the literals auto and
     * home in the policy-type calls.
     */
    override suspend fun getPolicyDocuments(policyId: String): Flow<ApiResult<GetPolicyDocumentsResponse>> {
        return requestFlow<GetPolicyDocumentsResponse>(httpConnectionHandler, "v0/insurance/cyrano/policy/type/$policyId/documents".get())
            .retryPolicy().onErrorMap(httpConnectionHandler).flowOn(Dispatchers.IO).cancellable()
    }

    /**
     * Works like downloadClaimPdf except that the caller chooses the document segment through
     * docType. There is also no retry stage, so failures reach DownloadErrorHandler directly.
     */
    override suspend fun downloadPolicyPdf(policyId: String, docType: String): Flow<ApiResult<ByteArray>> {
        return AuthorizedRequestFlow2(httpConnectionHandler, "v0/insurance/cyrano/policy/$policyId/document/$docType".get()).execute()
            .catch(DownloadErrorHandler()).flowOn(Dispatchers.IO).cancellable()
    }

    /**
     * Sends the files through claimUploadFlow to the damage path. uploadInsuranceFiles can reach
     * this same path when its title is "damage".
     */
    override suspend fun uploadReceipts(
        policyNumber: Int,
        files: List<() -> InputStream>,
        fileNames: List<String>
    ): Flow<ApiResult<out HttpBaseResponse>> {
        return claimUploadFlow(
            httpConnectionHandler,
            policyNumber.toString(),
            "v0/insurance/cyrano/policy/expressclaim/detail/damage".post(),
            files, fileNames
        )
            .retryPolicy()
            .onErrorMap(httpConnectionHandler)
            .flowOn(Dispatchers.IO)
            .cancellable()
    }

    /**
     * Posts the creation request to the express-claim create path. Errors left after retryPolicy
     * go to FnolSessionErrorMapper in a catch stage.
     */
    override suspend fun createFnol(request: CreateFnolRequest): Flow<ApiResult<CreateFnolResponse>> {
        return requestFlow<CreateFnolResponse>(
            httpConnectionHandler,
            "v0/insurance/cyrano/policy/expressclaim/create".post(request)
        )
            .retryPolicy()
            .catch(FnolSessionErrorMapper(httpConnectionHandler))
            .flowOn(Dispatchers.IO)
            .cancellable()
    }


    /**
     * Submitting uses a custom NetworkRetryPolicy2 predicate with its own per-call retryDelay in
     * place of retryPolicy.
     */
    override suspend fun submitClaim(request: SubmitClaimRequest): Flow<ApiResult<SubmitClaimResponse>> {
        val retryDelay = AtomicReference<Long?>(1000L)
        return requestFlow<SubmitClaimResponse>(
            httpConnectionHandler,
            "v0/insurance/cyrano/policy/expressclaim/submit".post(request)
        )
            .retryWhen(NetworkRetryPolicy2(2, retryDelay, 2))
            .onErrorMap(httpConnectionHandler)
            .flowOn(Dispatchers.IO)
            .cancellable()
    }

    /**
     * type becomes the last path segment of a DELETE. For example, "contentdamage" targets the
     * same path that uploadPropertyPhotos posts to.
     */
    override suspend fun deletePropertyDocuments(
        request: DeletePropertyDocumentsRequest,
        type: String
    ): Flow<ApiResult<DeletePropertyDocumentsResponse>> {
        return requestFlow<DeletePropertyDocumentsResponse>(
            httpConnectionHandler,
            "v0/insurance/cyrano/policy/expressclaim/detail/$type".delete()
        )
            .retryPolicy()
            .onErrorMap(httpConnectionHandler)
            .flowOn(Dispatchers.IO)
            .cancellable()
    }

    /**
     * Parameterless GET of the contractors list under the express-claim path.
     */
    override suspend fun fetchContractors(): Flow<ApiResult<FetchContractorsResponse>> {
        return requestFlow<FetchContractorsResponse>(
            httpConnectionHandler,
            "v0/insurance/cyrano/policy/expressclaim/contractors".get()
        )
            .retryPolicy()
            .onErrorMap(httpConnectionHandler)
            .flowOn(Dispatchers.IO)
            .cancellable()
    }

    /**
     * Shares the path v0/insurance/cyrano/policy/claim with getAllClaims but uses POST. The file
     * number is sent in a one-entry map body under the key fileNumber, not in the path.
     */
    override suspend fun getClaimDetails(fileNumber: String): Flow<ApiResult<GetInsuranceClaimDetailsResponse>> {
        return requestFlow<GetInsuranceClaimDetailsResponse>(
            httpConnectionHandler,
            "v0/insurance/cyrano/policy/claim".post(mapOf("fileNumber" to fileNumber))
        )
            .retryPolicy()
            .onErrorMap(httpConnectionHandler)
            .flowOn(Dispatchers.IO)
            .cancellable()
    }

    /**
     * GET on the claim path, which returns every claim; the POST variant in getClaimDetails
     * returns one claim.
     */
    override suspend fun getAllClaims(): Flow<ApiResult<GetAllClaimsResponse>> {
        return requestFlow<GetAllClaimsResponse>(
            httpConnectionHandler,
            "v0/insurance/cyrano/policy/claim".get()
        )
            .retryPolicy()
            .onErrorMap(httpConnectionHandler)
            .flowOn(Dispatchers.IO)
            .cancellable()
    }

    /**
     * The only call here on a v1 path; every other endpoint starts with v0.
     */
    override suspend fun getTripLogbook(): Flow<ApiResult<TripLogbookResponse>> {
        return requestFlow<TripLogbookResponse>(
            httpConnectionHandler,
            "v1/trips/logbook".get()
        )
            .retryPolicy()
            .onErrorMap(httpConnectionHandler)
            .flowOn(Dispatchers.IO)
            .cancellable()
    }

    /**
     * Posts the WelveLioRequest body to v0/trips/detection and decodes the reply as
     * WelveLioResponse.
     */
    override suspend fun detectTrip(request: WelveLioRequest): Flow<ApiResult<WelveLioResponse>> {
        return requestFlow<WelveLioResponse>(
            httpConnectionHandler,
            "v0/trips/detection".post(request)
        )
            .retryPolicy()
            .onErrorMap(httpConnectionHandler)
            .flowOn(Dispatchers.IO)
            .cancellable()
    }

    /**
     * Sends a PATCH to the same payment/update path that updateEft uses, but with
     * NetworkRetryPredicate3 and a per-call retryDelay. updateEft uses the default retryPolicy.
     */
    override suspend fun updateCreditCard(request: UpdateCreditCardRequest): Flow<ApiResult<UpdatePaymentResponse>> {
        val retryDelay = AtomicReference<Long?>(1000L)
        return requestFlow<UpdatePaymentResponse>(
            httpConnectionHandler,
            "v0/insurance/cyrano/payment/update".patch(request)
        )
            .retryWhen(NetworkRetryPredicate3(2, retryDelay, 2))
            .onErrorMap(httpConnectionHandler)
            .flowOn(Dispatchers.IO)
            .cancellable()
    }

    /**
     * claimId is placed directly in the payment-terms path. The reply is a UrlTextResponse, like
     * the one getPolicyUrl returns.
     */
    override suspend fun getClaimUrl(claimId: String): Flow<ApiResult<UrlTextResponse>> {
        return requestFlow<UrlTextResponse>(
            httpConnectionHandler,
            "v0/insurance/cyrano/payment/terms/$claimId".get()
        )
            .retryPolicy()
            .onErrorMap(httpConnectionHandler)
            .flowOn(Dispatchers.IO)
            .cancellable()
    }

    /**
     * Uses the same path, verb and response type as updateCreditCard; only the body type and the
     * retry stage differ.
     */
    override suspend fun updateEft(request: UpdateEftRequest): Flow<ApiResult<UpdatePaymentResponse>> {
        return requestFlow<UpdatePaymentResponse>(
            httpConnectionHandler,
            "v0/insurance/cyrano/payment/update".patch(request)
        )
            .retryPolicy()
            .onErrorMap(httpConnectionHandler)
            .flowOn(Dispatchers.IO)
            .cancellable()
    }

    /**
     * Failures left after retryPolicy are handled by ExpiredSessionCatcher through catch.
     * updateNotificationSettings, which uses the same path, relies on onErrorMap instead.
     */
    override suspend fun getNotificationSettings(): Flow<ApiResult<GetUserNotificationSettingsResponse>> {
        return requestFlow<GetUserNotificationSettingsResponse>(
            httpConnectionHandler,
            "v0/users/pushnotificationsettings".get()
        )
            .retryPolicy()
            .catch(ExpiredSessionCatcher(httpConnectionHandler))
            .flowOn(Dispatchers.IO)
            .cancellable()
    }

    /**
     * PATCH on the same path that getNotificationSettings reads, with the settings object as the
     * body.
     */
    override suspend fun updateNotificationSettings(data: UpdateUserNotificationSettingsRequest): Flow<ApiResult<out HttpBaseResponse>> {
        return requestFlow<HttpBaseResponse>(
            httpConnectionHandler,
            "v0/users/pushnotificationsettings".patch(data)
        )
            .retryPolicy()
            .onErrorMap(httpConnectionHandler)
            .flowOn(Dispatchers.IO)
            .cancellable()
    }

    /**
     * Unlike the other byte downloads, this is a POST whose id travels in a one-entry map body
     * under the key InvoiceId. For example, data "inv-9" is sent as InvoiceId "inv-9". There is no
     * retry stage; errors go to DownloadErrorHandler.
     */
    override suspend fun downloadReceipt(data: String): Flow<ApiResult<ByteArray>> {
        return AuthorizedRequestFlow2(
            httpConnectionHandler,
            "v0/insurance/cyrano/invoice/file".post(
                mapOf("InvoiceId" to data)
            )
        ).execute()
            .catch(DownloadErrorHandler())
            .flowOn(Dispatchers.IO)
            .cancellable()
    }
}
