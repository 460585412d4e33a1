/*
 * Declares the app's network operations as one suspend interface, covering reward progress,
 * insurance claims, claim documents and uploads, policies, billing and payments, group
 * leaderboards, profiles, email and password flows, and notification settings. All methods except
 * getUserId and resetSession return a Flow of ApiResult around a response type, so a caller first
 * suspends to get the flow and then collects it to see success or failure. Upload methods share
 * one shape: a claim id plus parallel lists of stream factories and content types. Byte downloads
 * return the whole body as a ByteArray.
 */
package app.api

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

/**
 * Network calls, each returning a flow of results instead of throwing.
 */
interface ApiService {

    /**
     * The user id is an Int here, while getUserProfile takes a String and getUserId returns a
     * UserId, so callers convert between these forms themselves.
     */
    suspend fun getRewardProgress(userId: Int): Flow<ApiResult<GetRewardProgressResponse>>

    /**
     * Takes no arguments, so the caller does not choose which claims come back.
     */
    suspend fun getAllClaims(): Flow<ApiResult<GetAllClaimsResponse>>

    /**
     * The claim id is a String here, while the upload methods take an Int claim id for what the
     * names suggest is the same claim.
     */
    suspend fun getInsuranceClaimDetails(claimId: String): Flow<ApiResult<GetInsuranceClaimDetailsResponse>>

    /**
     * Files are passed as stream factories, so each one can be opened when the upload is built;
     * files and contentTypes are paired by index.
     */
    suspend fun uploadClaimDocuments(claimId: Int, files: List<() -> InputStream>, contentTypes: List<String>): Flow<ApiResult<HttpBaseResponse>>

    /**
     * For the index pairing described on uploadClaimDocuments to hold, files and contentTypes need
     * the same length.
     */
    suspend fun uploadPropertyDocuments(claimId: Int, files: List<() -> InputStream>, contentTypes: List<String>): Flow<ApiResult<HttpBaseResponse>>

    /**
     * The policy id travels as its own argument beside the request body rather than inside the
     * request.
     */
    suspend fun deletePropertyDocuments(
        request: DeletePropertyDocumentsRequest,
        cyranoPolicyId: String,
    ): Flow<ApiResult<DeletePropertyDocumentsResponse>>

    /**
     * The number is passed as a plain String, so any formatting is the caller's concern.
     */
    suspend fun verifyPhoneNumber(phoneNumber: String): Flow<ApiResult<PhoneNumberVerificationResponse>>

    suspend fun getInsurancePolicies(): Flow<ApiResult<GetInsurancePoliciesResponse>>

    /**
     * Returns the raw bytes of the document at the given URL.
     */
    suspend fun downloadPolicyDocument(url: String): Flow<ApiResult<ByteArray>>

    /**
     * Same shape as uploadClaimDocuments; only the method chosen tells the receipts apart from
     * other uploads.
     */
    suspend fun uploadReceipts(claimId: Int, files: List<() -> InputStream>, contentTypes: List<String>): Flow<ApiResult<HttpBaseResponse>>

    /**
     * Same shape as uploadClaimDocuments; only the method chosen marks these files as damage
     * photos.
     */
    suspend fun uploadDamagePhotos(claimId: Int, files: List<() -> InputStream>, contentTypes: List<String>): Flow<ApiResult<HttpBaseResponse>>

    /**
     * Uploads a single attachment kind with a description; the file list pairs with contentTypes
     * by index like the other uploads.
     */
    suspend fun uploadFnolAttachment(claimId: Int, attachmentType: Int, desc: String, file: List<() -> InputStream>, contentTypes: List<String>): Flow<ApiResult<HttpBaseResponse>>

    /**
     * Despite the parameter name, this deletes an item and returns only the generic base response.
     */
    suspend fun deleteInsuranceItem(claimId: String): Flow<ApiResult<HttpBaseResponse>>

    /**
     * Photos are removed one at a time by an Int id, unlike deletePropertyDocuments, which takes a
     * request body.
     */
    suspend fun deleteClaimPhoto(photoId: Int): Flow<ApiResult<HttpBaseResponse>>

    /**
     * Another upload with the shared factory and content-type pairing.
     */
    suspend fun uploadInsuranceFiles(claimId: Int, files: List<() -> InputStream>, contentTypes: List<String>): Flow<ApiResult<HttpBaseResponse>>

    /**
     * Like the other downloads, the whole file arrives as one ByteArray, so large files are held
     * fully in memory.
     */
    suspend fun downloadClaimFile(
        url: String
    ): Flow<ApiResult<ByteArray>>

    /**
     * Takes the same request type as saveInsuranceLogin, but returns a dedicated login response
     * instead of the generic base response.
     */
    suspend fun loginInsurance(
        request: InsuranceLoginRequest
    ): Flow<ApiResult<InsuranceLoginResponse>>

    suspend fun fetchContractors(): Flow<ApiResult<FetchContractorsResponse>>

    /**
     * Returns the policy PDF for the given document type as raw bytes.
     */
    suspend fun downloadPolicyPdf(policyId: String, type: String): Flow<ApiResult<ByteArray>>

    /**
     * Returns a URL as text for one policy; getInsuranceInfoUrl returns the same response type
     * with no policy argument.
     */
    suspend fun getPolicyUrl(
        policyId: String
    ): Flow<ApiResult<UrlTextResponse>>

    suspend fun getInsuranceInfoUrl(): Flow<ApiResult<UrlTextResponse>>

    suspend fun getInsuranceInfoLinks(): Flow<ApiResult<InsuranceInfoLinksResponse>>

    /**
     * Returns document metadata; the file bytes come from downloadPolicyDocument or
     * downloadPolicyPdf.
     */
    suspend fun getPolicyDocuments(
        policyId: String
    ): Flow<ApiResult<GetPolicyDocumentsResponse>>

    /**
     * registerEmail, verifyEmail and resendVerification all return only the generic base response,
     * so success is all a caller learns.
     */
    suspend fun registerEmail(
        request: RegisterEmailRequest
    ): Flow<ApiResult<HttpBaseResponse>>

    /**
     * The id is separate from the request body, so the request does not need to carry it.
     */
    suspend fun donateCashback(
        id: Int,
        request: CashbackDonationRequest,
    ): Flow<ApiResult<CashbackDonationResponse>>

    /**
     * Takes the two reset values as a pair.
     */
    suspend fun resetPassword(
        pair: Pair<String, String>
    ): Flow<ApiResult<HttpBaseResponse>>


    suspend fun verifyEmail(
        request: VerifyEmailRequest
    ): Flow<ApiResult<HttpBaseResponse>>

    suspend fun resendVerification(
        email: String
    ): Flow<ApiResult<HttpBaseResponse>>

    /**
     * Takes and returns the WelveLio types as they stand.
     */
    suspend fun detectTrip(
        request: WelveLioRequest
    ): Flow<ApiResult<WelveLioResponse>>

    suspend fun getUserNotificationSettings(): Flow<ApiResult<GetUserNotificationSettingsResponse>>

    /**
     * The update takes a different type from the one getUserNotificationSettings returns, so
     * callers map between the two.
     */
    suspend fun updateNotificationSettings(
        request: UpdateUserNotificationSettingsRequest
    ): Flow<ApiResult<HttpBaseResponse>>

    suspend fun getUserProfile(userId: String): Flow<ApiResult<GetUserProfileResponse>>

    /**
     * Returns the same response type as getInsuranceConnectStatus, so the two results can be
     * handled by the same code.
     */
    suspend fun getInsuranceStatus(): Flow<ApiResult<InsuranceConnectStatusResponse>>

    suspend fun getInsuranceConnectStatus(): Flow<ApiResult<InsuranceConnectStatusResponse>>

    suspend fun saveInsuranceLogin(request: InsuranceLoginRequest): Flow<ApiResult<HttpBaseResponse>>

    /**
     * Uses the same String policy id form as deletePropertyDocuments.
     */
    suspend fun removeInsurancePolicy(cyranoPolicyId: String): Flow<ApiResult<HttpBaseResponse>>

    suspend fun connectInsurancePolicy(request: ConnectInsurancePolicyRequest): Flow<ApiResult<HttpBaseResponse>>

    /**
     * Unlike the rest, this returns a plain UserId rather than a flow, so the value is ready when
     * the call resumes and there is no ApiResult to inspect.
     */
    suspend fun getUserId(): UserId

    suspend fun getUserLeaderboards(): Flow<ApiResult<GetUserLeaderboardsResponse>>

    /**
     * The same UserPublicProfile type is returned here and accepted by updatePublicProfile, so a
     * fetched profile can be edited and sent back.
     */
    suspend fun getPublicProfile(): Flow<ApiResult<UserPublicProfile>>

    /**
     * Returns a creation-specific response, separate from the GetGroupDetailsResponse that
     * getGroupDetails returns.
     */
    suspend fun createGroupLeaderboard(
        payload: CreateGroupRequest
    ): Flow<ApiResult<CreateGroupLeaderboardResponse>>

    suspend fun getGroupDetails(groupId: String): Flow<ApiResult<GetGroupDetailsResponse>>

    /**
     * The pair carries the group id with its update payload.
     */
    suspend fun updateGroup(update: Pair<String, UpdateGroupRequest>): Flow<ApiResult<UpdateGroupResponse>>

    /**
     * Members are fetched by the same String group id used by getGroupDetails and updateGroup.
     */
    suspend fun getGroupLeaderboardMembers(groupId: String): Flow<ApiResult<GroupLeaderboardMembersResponse>>

    /**
     * Takes a full claim request; createFnol and addIncidentDescription are separate calls with
     * their own request types.
     */
    suspend fun submitClaim(
        claim: SubmitClaimRequest
    ): Flow<ApiResult<SubmitClaimResponse>>

    /**
     * A general upload with the same pairing of factories and content types as the specific upload
     * methods.
     */
    suspend fun uploadFiles(claimId: Int, files: List<() -> InputStream>, contentTypes: List<String>): Flow<ApiResult<HttpBaseResponse>>

    /**
     * With submit false the description is saved without submitting the claim.
     */
    suspend fun addIncidentDescription(description: UpdateFNOLClaimRequest, submit: Boolean = false): Flow<ApiResult<UpdateFNOLClaimResponse>>

    /**
     * The auto and home policy lists are fetched by separate calls with separate response types.
     */
    suspend fun getInsuranceUserAutoPolicies(): Flow<ApiResult<InsuranceUserAutoPoliciesResponse>>

    suspend fun getInsuranceUserHomePolicies(): Flow<ApiResult<InsuranceUserHomePoliciesResponse>>

    /**
     * Takes no arguments; the billing details come back whole in one response.
     */
    suspend fun getInsuranceBillingDetails(): Flow<ApiResult<InsuranceBillingDetailsResponse>>

    suspend fun getInsuranceCashbackHistory(): Flow<ApiResult<InsuranceCashbackHistoryResponse>>

    suspend fun getTripLogbook(): Flow<ApiResult<TripLogbookResponse>>

    /**
     * Pays the given amount against the outstanding insurance balance.
     */
    suspend fun payInsuranceBalance(amount: DollarAmount): Flow<ApiResult<PayInsuranceBalanceResponse>>

    /**
     * Both payment-method updates, EFT and credit card, return UpdatePaymentResponse, so their
     * results can be handled alike.
     */
    suspend fun updateEft(request: UpdateEftRequest): Flow<ApiResult<UpdatePaymentResponse>>

    suspend fun updateCreditCard(request: UpdateCreditCardRequest): Flow<ApiResult<UpdatePaymentResponse>>

    /**
     * Creating an FNOL returns its own response type, distinct from submitClaim.
     */
    suspend fun createFnol(request: CreateFnolRequest): Flow<ApiResult<CreateFnolResponse>>

    /**
     * Returns a dedicated response rather than the generic base response.
     */
    suspend fun forwardClaimEmail(
        request: ForwardClaimEmailRequest
    ): Flow<ApiResult<ForwardClaimEmailResponse>>

    /**
     * The colors come from this call rather than being fixed in the client, presumably for
     * choosing a group color before createGroupLeaderboard.
     */
    suspend fun getGroupColors(): Flow<ApiResult<GetGroupColorsResponse>>

    /**
     * Sends a whole profile and returns only the generic base response, so the updated profile is
     * not returned.
     */
    suspend fun updatePublicProfile(profile: UserPublicProfile): Flow<ApiResult<HttpBaseResponse>>

    /**
     * Clears the current session state held for requests.
     */
    suspend fun resetSession()
}
