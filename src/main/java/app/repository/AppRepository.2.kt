/*
 * Implements the app's data interface. Almost every call is passed straight to the remote API, and
 * its Flow of ApiResult is returned unchanged. Only the profile-related calls also read or write
 * the profile held by the local ProfileService. getUserProfile tries local storage first and falls
 * back to the network, storing the fetched user when the fetch succeeds. updatePublicProfile
 * refreshes local profile data, but only after the remote update reports success. No state is kept
 * in this class: everything lives in the two injected sources.
 */
package app.repository

import app.api.ApiService as DataRepository
import app.cyrano.api.ProfileService
import app.cyrano.api.CyranoApi as RemoteApi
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
import com.cyrano.core.utils.UserId
import java.io.InputStream
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Repository combining the remote API with the locally stored profile.
 */
class AppRepository(
    private val remoteDataSource: RemoteApi,
    internal val localDataSource: ProfileService
) : DataRepository {

    /**
     * Reads the id from local storage only, so it needs no network call and doesn't depend on any
     * profile request having run first.
     */
    override suspend fun getUserId() = localDataSource.getUserId()

    /**
     * Get user profile
     *
     * If the profile and the public profile are saved locally, don't make a request, otherwise make a new rest request and save the result
     *
     * @param userId
     */
    override suspend fun getUserProfile(userId: String): Flow<ApiResult<GetUserProfileResponse>> = flow {
        // This first read only decides which branch to take. The profile is read again inside the
        // local branch rather than reusing this value.
        val localProfile = localDataSource.getProfile()

        // Both the profile and the public profile must be stored for the local branch to run. If
        // either is missing, the method falls through to a full remote fetch, even when the other
        // one is present.
        if (localProfile != null && localDataSource.getPublicProfile() != null) {
            // If the second read comes back null, the flow completes without emitting anything.
            // Collectors must cope with an empty flow, not only with Success or Failure.
            var profile = localDataSource.getProfile() ?: return@flow

            // Read again even though the condition above already found it non-null. The null check
            // below guards this fresh value.
            val publicProfile = localDataSource.getPublicProfile()

            if (publicProfile != null) {
                // The public profile is stored separately from the profile, so it has to be
                // attached to a copy of the profile here before the response is built.
                profile = profile.copy(publicProfile = publicProfile)
            }

            // The local branch emits exactly one Success, built from the stored data. No loading
            // or failure values ever come from this path.
            emit(ApiResult.Success(GetUserProfileResponse(profile)))

            // Ends the flow here so a cached answer never also starts a remote request.
            return@flow
        }

        // The remote branch is reached whenever local data is incomplete. The userId argument is
        // used only here; the local branch ignores it.
        val remoteData = remoteDataSource.getUserProfile(userId = userId)

        // Every value from the remote flow is collected in order, so the caller sees the same
        // sequence of results the remote source produces.
        remoteData.collect {

            if (it is ApiResult.Success) {
                // Only a Success with a non-null user is stored. A Success whose user is null is
                // still emitted below, but nothing is saved.
                it.data.user?.let { user -> localDataSource.saveProfile(user) }
            }

            // Emits each result, including failures, after any save has happened. A collector that
            // sees the Success can rely on the profile already having been written locally.
            emit(it)
        }
    }

    override suspend fun getPublicProfile(): Flow<ApiResult<UserPublicProfile>> = flow {

        // Served only from local storage, with no remote fallback. If nothing is stored, callers
        // get a Failure until something saves a public profile.
        val profile = localDataSource.getPublicProfile() ?: run {
            // The Failure carries a bare Throwable with no message. Callers can't tell why it
            // failed beyond the public profile not being stored.
            emit(ApiResult.Failure(Throwable()))
            return@flow
        }

        emit(ApiResult.Success(profile))
    }

    override suspend fun updatePublicProfile(
        publicProfile: UserPublicProfile
    ): Flow<ApiResult<out HttpBaseResponse>> = flow {
        // Results are passed through in the order the remote source emits them. Local data is
        // touched only when a Success appears.
        remoteDataSource.updatePublicProfile(publicProfile).collect { result ->
            if (result is ApiResult.Success) {
                // Runs before the Success is emitted, so local profile data is refreshed by the
                // time the caller reacts to the update.
                clearLocalSettings()
            }

            // Failures are emitted as well, but they leave local data untouched.
            emit(result)
        }
    }

    override suspend fun resendVerification(email: String) = remoteDataSource.deleteInsuranceLogin(email)

    /**
     * Only clears the stored profile through the local source. No remote request is made here.
     */
    override suspend fun resetSession() {
        localDataSource.deleteProfile()
    }

    /**
     * Pure pass-through: the remote flow is returned as is, so errors and retries are whatever the
     * remote source provides.
     */
    override suspend fun getRewardProgress(userId: Int): Flow<ApiResult<GetRewardProgressResponse>> = remoteDataSource.getRewardProgress(userId)

    /**
     * Like the other one-line overrides below, this adds no local caching or side effects. The
     * result always comes straight from the remote API.
     */
    override suspend fun registerEmail(request: RegisterEmailRequest): Flow<ApiResult<out HttpBaseResponse>> = remoteDataSource.registerEmail(request)

    override suspend fun verifyEmail(request: VerifyEmailRequest): Flow<ApiResult<out HttpBaseResponse>> = remoteDataSource.verifyEmail(request)

    override suspend fun donateCashback(
        userId: Int,
        request: CashbackDonationRequest
    ): Flow<ApiResult<CashbackDonationResponse>> = remoteDataSource.donateCashback(userId, request)

    override suspend fun verifyPhoneNumber(
        phoneNumber: String
    ): Flow<ApiResult<PhoneNumberVerificationResponse>> = remoteDataSource.verifyPhoneNumber(phoneNumber)

    /**
     * The interface method name differs from the remote one, but the request takes no arguments
     * and the result type is the same.
     */
    override suspend fun getUserNotificationSettings(): Flow<ApiResult<GetUserNotificationSettingsResponse>> = remoteDataSource.getNotificationSettings()

    override suspend fun updateNotificationSettings(
        settings: UpdateUserNotificationSettingsRequest
    ): Flow<ApiResult<out HttpBaseResponse>> = remoteDataSource.updateNotificationSettings(settings)

    override suspend fun createFnol(request: CreateFnolRequest): Flow<ApiResult<CreateFnolResponse>> = remoteDataSource.createFnol(request)

    override suspend fun submitClaim(request: SubmitClaimRequest): Flow<ApiResult<SubmitClaimResponse>> = remoteDataSource.submitClaim(request)

    override suspend fun fetchContractors(): Flow<ApiResult<FetchContractorsResponse>> = remoteDataSource.fetchContractors()

    override suspend fun forwardClaimEmail(request: ForwardClaimEmailRequest): Flow<ApiResult<ForwardClaimEmailResponse>> = remoteDataSource.forwardClaimEmail(request)

    override suspend fun getTripLogbook(): Flow<ApiResult<TripLogbookResponse>> = remoteDataSource.getTripLogbook()

    /**
     * The WelveLioRequest is forwarded without inspection. Building it correctly is left to the
     * caller.
     */
    override suspend fun detectTrip(welveLioRequest: WelveLioRequest): Flow<ApiResult<WelveLioResponse>> = remoteDataSource.detectTrip(welveLioRequest)

    override suspend fun getInsuranceInfoLinks(): Flow<ApiResult<InsuranceInfoLinksResponse>> = remoteDataSource.getInfoLinks()

    override suspend fun getInsuranceClaimDetails(claimId: String): Flow<ApiResult<GetInsuranceClaimDetailsResponse>> = remoteDataSource.getClaimDetails(claimId)

    override suspend fun getInsurancePolicies(): Flow<ApiResult<GetInsurancePoliciesResponse>> = remoteDataSource.getInsurancePolicies()

    override suspend fun payInsuranceBalance(amount: DollarAmount): Flow<ApiResult<PayInsuranceBalanceResponse>> = remoteDataSource.payInsuranceBalance(amount)

    /**
     * Returns the generic HttpBaseResponse type, so callers learn success or failure but no
     * connection details from this call.
     */
    override suspend fun connectInsurancePolicy(request: ConnectInsurancePolicyRequest): Flow<ApiResult<out HttpBaseResponse>> = remoteDataSource.connectInsurancePolicy(request)

    override suspend fun updateEft(request: UpdateEftRequest): Flow<ApiResult<UpdatePaymentResponse>> = remoteDataSource.updateEft(request)

    override suspend fun updateCreditCard(request: UpdateCreditCardRequest): Flow<ApiResult<UpdatePaymentResponse>> = remoteDataSource.updateCreditCard(request)

    override suspend fun getInsuranceCashbackHistory(): Flow<ApiResult<InsuranceCashbackHistoryResponse>> = remoteDataSource.getInsuranceCashbackHistory()

    override suspend fun getAllClaims(): Flow<ApiResult<GetAllClaimsResponse>> = remoteDataSource.getAllClaims()

    override suspend fun getInsuranceUserHomePolicies(): Flow<ApiResult<InsuranceUserHomePoliciesResponse>> = remoteDataSource.getHomePolicies()

    override suspend fun getInsuranceUserAutoPolicies(): Flow<ApiResult<InsuranceUserAutoPoliciesResponse>> = remoteDataSource.getAutoPolicies()

    override suspend fun getInsuranceConnectStatus(): Flow<ApiResult<InsuranceConnectStatusResponse>> = remoteDataSource.getInsuranceConnectStatus()

    /**
     * Calls the remote refresh endpoint, whereas getInsuranceConnectStatus above calls the plain
     * status endpoint. Both return the same response type.
     */
    override suspend fun getInsuranceStatus(): Flow<ApiResult<InsuranceConnectStatusResponse>> = remoteDataSource.refreshInsuranceConnectStatus()

    override suspend fun saveInsuranceLogin(
        insuranceLoginRequest: InsuranceLoginRequest
    ): Flow<ApiResult<out HttpBaseResponse>> {
        // The remote flow isn't returned directly. It is passed through loginResultFlow together
        // with this repository and the original login request, and the flow that extension returns
        // is what the caller gets.
        return remoteDataSource.saveInsuranceCredentials(insuranceLoginRequest).loginResultFlow(this, insuranceLoginRequest)
    }

    override suspend fun removeInsurancePolicy(insuranceLoginEmail: String): Flow<ApiResult<out HttpBaseResponse>> {
        return remoteDataSource.removeInsurancePolicy(insuranceLoginEmail)
    }

    override suspend fun loginInsurance(request: InsuranceLoginRequest): Flow<ApiResult<InsuranceLoginResponse>> {
        return remoteDataSource.loginInsurance(request)
    }

    override suspend fun getInsuranceInfoUrl(): Flow<ApiResult<UrlTextResponse>> {
        return remoteDataSource.getPolicyUrl()
    }

    override suspend fun getPolicyDocuments(policyId: String): Flow<ApiResult<GetPolicyDocumentsResponse>> {
        return remoteDataSource.getPolicyDocuments(policyId)
    }

    override suspend fun downloadPolicyDocument(docsUrl: String): Flow<ApiResult<ByteArray>> {
        return remoteDataSource.downloadReceipt(docsUrl)
    }

    override suspend fun getPolicyUrl(claimId: String): Flow<ApiResult<UrlTextResponse>> {
        return remoteDataSource.getClaimUrl(claimId)
    }

    /**
     * The group id is forwarded as given. No membership data is cached locally.
     */
    override suspend fun getGroupLeaderboardMembers(
        groupId: String
    ) : Flow<ApiResult<GroupLeaderboardMembersResponse>> = remoteDataSource.getGroupLeaderboardMembers(groupId)

    override suspend fun getUserLeaderboards(): Flow<ApiResult<GetUserLeaderboardsResponse>> = remoteDataSource.getUserLeaderboards()

    override suspend fun deleteInsuranceItem(groupId: String): Flow<ApiResult<out HttpBaseResponse>> = remoteDataSource.cancelFnolClaim(groupId)

    /**
     * The Pair is forwarded whole, so the caller decides which of its two strings goes in which
     * position.
     */
    override suspend fun resetPassword(
        request: Pair<String, String>
    ): Flow<ApiResult<out HttpBaseResponse>> = remoteDataSource.updatePassword(request)

    override suspend fun deletePropertyDocuments(
        deleteDocsRequest: DeletePropertyDocumentsRequest,
        claimId: String
    ): Flow<ApiResult<DeletePropertyDocumentsResponse>> = remoteDataSource.deletePropertyDocuments(deleteDocsRequest, claimId)

    override suspend fun getGroupColors(): Flow<ApiResult<GetGroupColorsResponse>> = remoteDataSource.getGroupColors()

    override suspend fun getInsuranceBillingDetails(): Flow<ApiResult<InsuranceBillingDetailsResponse>> = remoteDataSource.getInsuranceBillingDetails()

    override suspend fun getGroupDetails(groupId: String): Flow<ApiResult<GetGroupDetailsResponse>> = remoteDataSource.getGroupDetails(groupId)

    /**
     * The Pair of a group id and an update request is forwarded unchanged to the remote
     * updateGroup.
     */
    override suspend fun updateGroup(
        updateGroupRequest: Pair<String, UpdateGroupRequest>
    ): Flow<ApiResult<UpdateGroupResponse>> = remoteDataSource.updateGroup(updateGroupRequest)

    /**
     * isLastRequest is passed through as is. This repository never changes it or tracks how many
     * updates have been sent.
     */
    override suspend fun addIncidentDescription(
        request: UpdateFNOLClaimRequest,
        isLastRequest: Boolean
    ): Flow<ApiResult<UpdateFNOLClaimResponse>> = remoteDataSource.updateFnolClaim(request, isLastRequest)

    override suspend fun createGroupLeaderboard(
        createGroupRequest: CreateGroupRequest
    ): Flow<ApiResult<CreateGroupLeaderboardResponse>> = remoteDataSource.createGroupLeaderboard(createGroupRequest)

    /**
     * Each file is given as a function that returns an InputStream, not as an open stream. The two
     * lists reach the remote call in the order the caller built them.
     */
    override suspend fun uploadClaimDocuments(
        claimId: Int,
        fileInputStreams: List<() -> InputStream>,
        filsNames: List<String>
    ): Flow<ApiResult<out HttpBaseResponse>> {
        // Named arguments map claimId, the stream suppliers and the names onto the remote
        // parameters. The misspelled filsNames becomes fileNames here.
        return remoteDataSource.uploadClaimDocuments(
            claimId = claimId,
            files = fileInputStreams,
            fileNames = filsNames
        )
    }

    override suspend fun uploadPropertyDocuments(
        propertyId: Int,
        fileInputStreams: List<() -> InputStream>,
        filsNames: List<String>
    ): Flow<ApiResult<out HttpBaseResponse>> {
        // Forwarded by position, so the order propertyId, streams, names must match the remote
        // method's parameter order.
        return remoteDataSource.uploadPropertyDocuments(propertyId, fileInputStreams, filsNames)
    }

    override suspend fun uploadDamagePhotos(
        propertyId: Int,
        fileInputStreams: List<() -> InputStream>,
        filsNames: List<String>
    ): Flow<ApiResult<out HttpBaseResponse>> {
        return remoteDataSource.uploadPropertyPhotos(propertyId, fileInputStreams, filsNames)
    }

    override suspend fun uploadFiles(
        claimId: Int,
        fileInputStreams: List<() -> InputStream>,
        filsNames: List<String>
    ): Flow<ApiResult<out HttpBaseResponse>> {
        return remoteDataSource.uploadClaimPhotos(claimId, fileInputStreams, filsNames)
    }

    override suspend fun uploadInsuranceFiles(
        policyId: Int,
        fileInputStreams: List<() -> InputStream>,
        filsNames: List<String>
    ): Flow<ApiResult<out HttpBaseResponse>> {
        return remoteDataSource.uploadProfilePhotos(policyId, fileInputStreams, filsNames)
    }

    /**
     * claimId is passed to the remote source as policyId; docType and docName apply to the
     * whole batch of files in this call.
     */
    override suspend fun uploadFnolAttachment(
        claimId: Int,
        docType: Int,
        docName: String,
        fileInputStreams: List<() -> InputStream>,
        filsNames: List<String>
    ): Flow<ApiResult<out HttpBaseResponse>> {
        // docType is sent as documentId and docName as documentCode. Both remote fields get the
        // same value for every file in the list.
        return remoteDataSource.uploadInsuranceFiles(
            policyId = claimId,
            documentId = docType,
            documentCode = docName,
            files = fileInputStreams,
            fileNames = filsNames
        )
    }

    /**
     * Receipts are uploaded through the remote API's receipts endpoint, keyed by
     * propertyId.
     */
    override suspend fun uploadReceipts(
        propertyId: Int,
        fileInputStreams: List<() -> InputStream>,
        filsNames: List<String>
    ): Flow<ApiResult<out HttpBaseResponse>> {
        // Neither list is checked for matching length or emptiness. Any such handling rests with
        // the remote source.
        return remoteDataSource.uploadReceipts(
            propertyId = propertyId,
            files = fileInputStreams,
            fileNames = filsNames
        )
    }

    /**
     * Returns the raw bytes of the download inside ApiResult. Saving or displaying them is left to
     * the caller.
     */
    override suspend fun downloadClaimFile(pdfUrl: String): Flow<ApiResult<ByteArray>> {
        return remoteDataSource.downloadClaimPdf(pdfUrl)
    }

    override suspend fun deleteClaimPhoto(photoId: Int): Flow<ApiResult<out HttpBaseResponse>> = remoteDataSource.redeemReward(photoId)

    /**
     * Refreshes the locally stored profile data.
     */
    suspend fun clearLocalSettings() {
        // Also invoked by updatePublicProfile after a successful update, so changing what this
        // does affects that path too.
        localDataSource.refreshProfile()
    }

    override suspend fun downloadPolicyPdf(
        policyId: String,
        decPageType: String
    ): Flow<ApiResult<ByteArray>> {
        // Both strings are forwarded unchanged. The flow yields the file's bytes, with no local
        // caching of the document.
        return remoteDataSource.downloadPolicyPdf(policyId, decPageType)
    }
}
