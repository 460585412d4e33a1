/*
 * Declares the app's remote calls for email and phone verification, insurance login and policies,
 * billing, claims, rewards, group leaderboards, profiles, settings and trips. Every method is a
 * suspend function that returns a Flow of ApiResult, so a caller first suspends to get the flow
 * and then collects it to receive the outcome. Calls with no specific payload yield
 * HttpBaseResponse. Downloads yield raw ByteArray content. Uploads take lazily opened streams plus
 * a separate list of names. The interface has no properties and imposes no call order of its own.
 */
package app.cyrano.api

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

import kotlinx.coroutines.flow.Flow

/**
 * Callers depend only on these signatures and the Flow of ApiResult they return, so any
 * implementation can be swapped in without changing callers.
 */
interface CyranoApi {

    suspend fun registerEmail(request: RegisterEmailRequest): Flow<ApiResult<HttpBaseResponse>>

    suspend fun verifyEmail(request: VerifyEmailRequest): Flow<ApiResult<HttpBaseResponse>>

    suspend fun verifyPhoneNumber(phoneNumber: String): Flow<ApiResult<PhoneNumberVerificationResponse>>

    /**
     * Shares InsuranceLoginRequest with saveInsuranceCredentials, but returns a typed
     * InsuranceLoginResponse where that method returns only HttpBaseResponse.
     */
    suspend fun loginInsurance(request: InsuranceLoginRequest): Flow<ApiResult<InsuranceLoginResponse>>

    suspend fun connectInsurancePolicy(request: ConnectInsurancePolicyRequest): Flow<ApiResult<HttpBaseResponse>>

    /**
     * Takes both password strings as one Pair. Which element is first and which is second is fixed
     * by the implementation, not by the type.
     */
    suspend fun updatePassword(passwords: Pair<String, String>): Flow<ApiResult<HttpBaseResponse>>

    /**
     * userId is a String here, while getRewardProgress, donateCashback and uploadProfilePhotos
     * take an Int userId, so callers holding one form must convert to the other.
     */
    suspend fun getUserProfile(userId: String): Flow<ApiResult<GetUserProfileResponse>>

    suspend fun getRewardProgress(userId: Int): Flow<ApiResult<GetRewardProgressResponse>>

    suspend fun donateCashback(userId: Int, request: CashbackDonationRequest): Flow<ApiResult<CashbackDonationResponse>>

    suspend fun getAutoPolicies(): Flow<ApiResult<InsuranceUserAutoPoliciesResponse>>

    suspend fun getInsuranceBillingDetails(): Flow<ApiResult<InsuranceBillingDetailsResponse>>

    suspend fun payInsuranceBalance(amount: DollarAmount): Flow<ApiResult<PayInsuranceBalanceResponse>>

    suspend fun getNotificationSettings(): Flow<ApiResult<GetUserNotificationSettingsResponse>>

    suspend fun updateNotificationSettings(request: UpdateUserNotificationSettingsRequest): Flow<ApiResult<HttpBaseResponse>>

    /**
     * Returns the same InsuranceConnectStatusResponse as refreshInsuranceConnectStatus, so one
     * handler can process the result of either call.
     */
    suspend fun getInsuranceConnectStatus(): Flow<ApiResult<InsuranceConnectStatusResponse>>

    suspend fun redeemReward(rewardId: Int): Flow<ApiResult<HttpBaseResponse>>

    suspend fun createGroupLeaderboard(request: CreateGroupRequest): Flow<ApiResult<CreateGroupLeaderboardResponse>>

    suspend fun getGroupDetails(groupId: String): Flow<ApiResult<GetGroupDetailsResponse>>

    suspend fun getGroupLeaderboardMembers(groupId: String): Flow<ApiResult<GroupLeaderboardMembersResponse>>

    /**
     * Packs a String key and the UpdateGroupRequest body into a single Pair argument rather than
     * two parameters.
     */
    suspend fun updateGroup(group: Pair<String, UpdateGroupRequest>): Flow<ApiResult<UpdateGroupResponse>>

    suspend fun getGroupColors(): Flow<ApiResult<GetGroupColorsResponse>>

    suspend fun getInsuranceCashbackHistory(): Flow<ApiResult<InsuranceCashbackHistoryResponse>>

    suspend fun getInsurancePolicies(): Flow<ApiResult<GetInsurancePoliciesResponse>>

    suspend fun refreshInsuranceConnectStatus(): Flow<ApiResult<InsuranceConnectStatusResponse>>

    suspend fun getHomePolicies(): Flow<ApiResult<InsuranceUserHomePoliciesResponse>>

    /**
     * policyId is a String here and in downloadPolicyPdf and removeInsurancePolicy, but an Int in
     * uploadInsuranceFiles.
     */
    suspend fun getPolicyDocuments(policyId: String): Flow<ApiResult<GetPolicyDocumentsResponse>>

    /**
     * The whole document arrives as one ByteArray, so its full size is held in memory at once.
     * downloadClaimPdf and downloadReceipt behave the same way but are addressed by a URL string
     * instead of ids.
     */
    suspend fun downloadPolicyPdf(policyId: String, documentCode: String): Flow<ApiResult<ByteArray>>

    /**
     * Each entry in files is a function that returns an InputStream rather than an open stream, so
     * no stream exists until the implementation invokes it. Nothing in the signature ties files to
     * fileNames, so the caller must keep both lists the same length and order. The same holds for
     * every other upload method here.
     */
    suspend fun uploadInsuranceFiles(
        policyId: Int, documentId: Int, documentCode: String,
        files: List<() -> InputStream>, fileNames: List<String>
    ): Flow<ApiResult<HttpBaseResponse>>

    suspend fun deleteInsuranceLogin(insuranceId: String): Flow<ApiResult<HttpBaseResponse>>

    suspend fun removeInsurancePolicy(policyId: String): Flow<ApiResult<HttpBaseResponse>>

    suspend fun getPolicyUrl(): Flow<ApiResult<UrlTextResponse>>

    suspend fun getInfoLinks(): Flow<ApiResult<InsuranceInfoLinksResponse>>

    suspend fun getAllClaims(): Flow<ApiResult<GetAllClaimsResponse>>

    /**
     * Claim lookups use a String claimId here and a String requestId in getClaimDetails and
     * cancelFnolClaim. uploadClaimDocuments and uploadClaimPhotos take an Int claimId instead.
     */
    suspend fun getClaimUrl(claimId: String): Flow<ApiResult<UrlTextResponse>>

    suspend fun getClaimDetails(requestId: String): Flow<ApiResult<GetInsuranceClaimDetailsResponse>>

    suspend fun cancelFnolClaim(requestId: String): Flow<ApiResult<HttpBaseResponse>>

    /**
     * The completed flag is passed beside the request body rather than inside it, so one
     * UpdateFNOLClaimRequest type serves both values of the flag.
     */
    suspend fun updateFnolClaim(request: UpdateFNOLClaimRequest, completed: Boolean): Flow<ApiResult<UpdateFNOLClaimResponse>>

    suspend fun downloadClaimPdf(urlText: String): Flow<ApiResult<ByteArray>>

    suspend fun uploadClaimDocuments(claimId: Int, files: List<() -> InputStream>, fileNames: List<String>): Flow<ApiResult<HttpBaseResponse>>

    suspend fun uploadClaimPhotos(claimId: Int, files: List<() -> InputStream>, fileNames: List<String>): Flow<ApiResult<HttpBaseResponse>>

    /**
     * Uses the same upload shape as the claim and property uploads, keyed by an Int userId.
     */
    suspend fun uploadProfilePhotos(userId: Int, files: List<() -> InputStream>, fileNames: List<String>): Flow<ApiResult<HttpBaseResponse>>

    suspend fun getUserLeaderboards(): Flow<ApiResult<GetUserLeaderboardsResponse>>

    suspend fun updatePublicProfile(profile: UserPublicProfile): Flow<ApiResult<HttpBaseResponse>>

    suspend fun getTripLogbook(): Flow<ApiResult<TripLogbookResponse>>

    suspend fun fetchContractors(): Flow<ApiResult<FetchContractorsResponse>>

    /**
     * createFnol and submitClaim take different request types and return different responses, so
     * one body cannot be passed to the other call.
     */
    suspend fun createFnol(request: CreateFnolRequest): Flow<ApiResult<CreateFnolResponse>>

    suspend fun submitClaim(request: SubmitClaimRequest): Flow<ApiResult<SubmitClaimResponse>>

    suspend fun forwardClaimEmail(request: ForwardClaimEmailRequest): Flow<ApiResult<ForwardClaimEmailResponse>>

    suspend fun updateCreditCard(request: UpdateCreditCardRequest): Flow<ApiResult<UpdatePaymentResponse>>

    suspend fun updateEft(request: UpdateEftRequest): Flow<ApiResult<UpdatePaymentResponse>>

    /**
     * propertyId is an Int for every upload method, but deletePropertyDocuments takes it as a
     * String.
     */
    suspend fun uploadPropertyPhotos(
        propertyId: Int, files: List<() -> InputStream>, fileNames: List<String>
    ): Flow<ApiResult<HttpBaseResponse>>

    suspend fun downloadReceipt(urlText: String): Flow<ApiResult<ByteArray>>

    suspend fun uploadReceipts(
        propertyId: Int, files: List<() -> InputStream>, fileNames: List<String>
    ): Flow<ApiResult<HttpBaseResponse>>

    suspend fun uploadPropertyDocuments(
        propertyId: Int, files: List<() -> InputStream>, fileNames: List<String>
    ): Flow<ApiResult<HttpBaseResponse>>

    /**
     * Takes the request body first and propertyId second, the reverse of the upload methods'
     * parameter order.
     */
    suspend fun deletePropertyDocuments(
        request: DeletePropertyDocumentsRequest, propertyId: String
    ): Flow<ApiResult<DeletePropertyDocumentsResponse>>

    /**
     * Sends the same InsuranceLoginRequest as loginInsurance, but callers get back only an
     * HttpBaseResponse with no typed login payload.
     */
    suspend fun saveInsuranceCredentials(request: InsuranceLoginRequest): Flow<ApiResult<HttpBaseResponse>>

    /**
     * Sends a WelveLioRequest and yields a typed WelveLioResponse rather than a bare
     * HttpBaseResponse.
     */
    suspend fun detectTrip(request: WelveLioRequest): Flow<ApiResult<WelveLioResponse>>

}
