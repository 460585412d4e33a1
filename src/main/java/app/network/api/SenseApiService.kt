/*
 * Declares the backend's REST endpoints as a Retrofit interface, so each method stands for one
 * HTTP request. Its verb and relative path come from the annotation, and its Path, Query, Body and
 * Part parameters fill in the URL and payload. Every call takes the complete Authorization header
 * value from the caller, so the interface holds no login state and any token handling happens
 * before the call. Each method returns an RxJava Single that yields the decoded response object or
 * an error. The Retrofit instance that builds it therefore needs an RxJava call adapter and a
 * converter for these response types.
 */
package app.network.api

import com.cyrano.core.data.model.dto.profile.GetUserProfileResponse
import com.cyrano.sense.data.model.network.UserAvatarExtUrlBody
import com.cyrano.sense.data.model.network.UserNotificationSettingsRequest
import com.cyrano.sense.data.model.network.UserNotificationSettingsResponse
import com.cyrano.sense.datarepository.remote.badges.GetBadgesResponse
import com.cyrano.sense.datarepository.remote.leaderboard.model.GetLeaderboardCurrentResponse
import com.cyrano.sense.datarepository.remote.leaderboard.model.GetLeaderboardResultsResponse
import com.cyrano.sense.datarepository.remote.model.BaseResponse
import com.cyrano.sense.datarepository.remote.model.dashboard.GetDashboardResponse
import com.cyrano.sense.datarepository.remote.model.notification.RegistrationTokenRequest
import com.cyrano.sense.datarepository.remote.model.notification.RegistrationTokenResponse
import com.cyrano.sense.datarepository.remote.model.rewards.GetRewardsNewsResponse
import com.cyrano.sense.datarepository.remote.model.tokensigner.SignTokenResponse
import com.cyrano.sense.datarepository.remote.model.tokensigner.UnsignedTokenRequestBody
import com.cyrano.sense.datarepository.remote.model.trips.response.GetTripDetailResponse
import com.cyrano.sense.datarepository.remote.model.trips.response.GetTripsResponse
import com.cyrano.sense.datarepository.remote.model.user.EmailUpdate
import com.cyrano.sense.datarepository.remote.model.user.UserBody
import com.cyrano.sense.datarepository.remote.model.user.UserCreate
import com.cyrano.sense.datarepository.remote.model.user.UserUpdate
import com.cyrano.sense.datarepository.remote.model.user.response.CreateUserResponse
import com.cyrano.sense.datarepository.remote.model.user.response.EnterpriseIdResponse
import com.cyrano.sense.datarepository.remote.model.user.response.UploadAvatarResponse
import com.cyrano.sense.datarepository.remote.model.verification.CodeVerificationResponse
import com.cyrano.sense.datarepository.remote.model.verification.PhoneNumberDeleteResponse
import com.cyrano.sense.datarepository.remote.monthlystats.model.GetMonthlyStatsArchiveResponse
import com.cyrano.sense.datarepository.remote.monthlystats.model.GetMonthlyStatsResponse
import com.cyrano.sense.datarepository.remote.notifications.model.GetNotificationDetailResponse
import com.cyrano.sense.datarepository.remote.notifications.model.GetNotificationLastIdResponse
import com.cyrano.sense.datarepository.remote.notifications.model.GetNotificationMessagesResponse
import com.cyrano.sense.datarepository.remote.rewards.model.GetEarnedRewardsResponse
import com.cyrano.sense.datarepository.remote.rewards.model.GetRewardsListResponse
import com.cyrano.sense.datarepository.remote.rewards.model.RedeemRewardResponse
import com.cyrano.sense.datarepository.remote.trivia.GetTriviaResponse
import com.cyrano.sense.datarepository.remote.trivia.PostTriviaAnswerResponse

import io.reactivex.Single

import okhttp3.MultipartBody

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

interface SenseApiService {

    /**
     * The enterpriseId is URL-encoded into the path. getEnterpriseId below returns an
     * EnterpriseIdResponse for an auth id, while the profile and updateUser paths take the
     * enterprise id instead.
     */
    @GET("v0/users/{enterpriseId}/profile")
    fun getUserProfile(
        @Header("Authorization") bearer: String,
        @Path("enterpriseId") enterpriseId: String
    ): Single<GetUserProfileResponse>

    /**
     * Year and month are written into the path as their decimal text with no zero padding, so
     * month 3 becomes the segment "3", not "03".
     */
    @GET("v0/monthlystats/userstats/{year}/{month}")
    fun getMonthlyStats(
        @Header("Authorization") bearer: String,
        @Path("year") year: Int,
        @Path("month") month: Int
    ): Single<GetMonthlyStatsResponse>


    @GET("v0/monthlystats/userstats/archive")
    fun getMonthlyStatsArchive(
        @Header("Authorization") bearer: String
    ): Single<GetMonthlyStatsArchiveResponse>

    /**
     * This is the only endpoint under the v1 prefix; every other path here starts with v0.
     */
    @GET("v1/dashboard")
    fun getDashboard(
        @Header("Authorization") bearer: String
    ): Single<GetDashboardResponse>

    @GET("v0/leaderboard/current")
    fun getLeaderboardCurrent(
        @Header("Authorization") bearer: String
    ): Single<GetLeaderboardCurrentResponse>

    @GET("v0/leaderboard/results")
    fun getLeaderboardResults(
        @Header("Authorization") bearer: String
    ): Single<GetLeaderboardResultsResponse>

    /**
     * It uses the same response types as the global leaderboard calls above, and groupId picks the
     * group in the path.
     */
    @GET("v0/groups/{groupId}/leaderboard/current")
    fun getGroupLeaderboardCurrent(
        @Header("Authorization") bearer: String,
        @Path("groupId") groupId: String
    ): Single<GetLeaderboardCurrentResponse>

    @GET("v0/groups/{groupId}/leaderboard/results")
    fun getGroupLeaderboardResults(
        @Header("Authorization") bearer: String,
        @Path("groupId") groupId: String
    ): Single<GetLeaderboardResultsResponse>

    /**
     * The four logbook methods share one path and differ only in which query parameters they send.
     * This one sends both bounds, the next only fromDate, then only toDate, then neither, and all
     * four send limit. The parameters are non-null, so choosing a method is how a caller leaves a
     * bound out. Date strings are passed through as given, so the caller sets their format.
     */
    @GET("v0/trips/logbook")
    fun getTripsInRange(
        @Header("Authorization") bearer: String,
        @Query("fromDate") fromDate: String,
        @Query("toDate") toDate: String,
        @Query("limit") limit: Int
    ): Single<GetTripsResponse>

    @GET("v0/trips/logbook")
    fun getTripsFromDate(
        @Header("Authorization") bearer: String,
        @Query("fromDate") fromDate: String,
        @Query("limit") limit: Int
    ): Single<GetTripsResponse>

    @GET("v0/trips/logbook")
    fun getTripsUntil(
        @Header("Authorization") bearer: String,
        @Query("toDate") toDate: String,
        @Query("limit") limit: Int
    ): Single<GetTripsResponse>

    @GET("v0/trips/logbook")
    fun getTripsLimited(
        @Header("Authorization") bearer: String,
        @Query("limit") limit: Int
    ): Single<GetTripsResponse>

    @GET("v0/quizzes/drivingtrivia/{id}")
    fun getDrivingTrivia(
        @Header("Authorization") bearer: String,
        @Path("id") id: Int
    ): Single<GetTriviaResponse>

    /**
     * Both ids go in the path and no body is sent, so triviaId 5 with answerId 2 requests
     * v0/quizzes/drivingtrivia/5/answer/2.
     */
    @POST("v0/quizzes/drivingtrivia/{triviaId}/answer/{answerId}")
    fun answerTrivia(
        @Header("Authorization") bearer: String,
        @Path("triviaId") triviaId: Int,
        @Path("answerId") answerId: Int
    ): Single<PostTriviaAnswerResponse>

    /**
     * The Kotlin parameter is named userId, but it fills the authId placeholder.
     */
    @GET("v0/users/{authId}/eid")
    fun getEnterpriseId(@Header("Authorization") bearer: String, @Path("authId") userId: String): Single<EnterpriseIdResponse>

    /**
     * UserBody wraps the payload, so createUser, updateUser and updateEmail send the same envelope
     * with a different inner type.
     */
    @POST("v0/users")
    fun createUser(@Header("Authorization") bearer: String, @Body body: UserBody<UserCreate>): Single<CreateUserResponse>

    @PUT("v0/users/{enterpriseId}")
    fun updateUser(@Header("Authorization") bearer: String, @Path("enterpriseId") enterpriseId: String, @Body body: UserBody<UserUpdate>): Single<BaseResponse>

    /**
     * login and getSession send no body, and the Authorization header is the only input.
     */
    @POST("v0/users/login")
    fun login(@Header("Authorization") bearer: String): Single<BaseResponse>

    @GET("v0/users/session")
    fun getSession(@Header("Authorization") bearer: String): Single<BaseResponse>

    @GET("v0/notificationcenter/messages/list")
    fun getNotificationMessages(@Header("Authorization") bearer: String): Single<GetNotificationMessagesResponse>

    /**
     * messageId is an Int and is written into the path as its decimal text.
     */
    @GET("v0/notificationcenter/messages/{messageId}")
    fun getNotificationDetail(@Header("Authorization") bearer: String, @Path("messageId") messageId: Int): Single<GetNotificationDetailResponse>

    @GET("v0/notificationcenter/messages/lastid")
    fun getNotificationLastId(@Header("Authorization") bearer: String): Single<GetNotificationLastIdResponse>

    @GET("v0/awards/badges")
    fun getBadges(
        @Header("Authorization") bearer: String
    ): Single<GetBadgesResponse>

    @Multipart
    @POST("v0/users/avatar")
    fun uploadAvatar(
        @Header("Authorization") bearer: String,
        @Part file: MultipartBody.Part
    ): Single<UploadAvatarResponse>

    /**
     * Unlike uploadAvatar, this sends a body object rather than file data.
     */
    @PUT("v0/users/avatar/exturl")
    fun updateAvatarExternalUrl(
        @Header("Authorization") bearer: String,
        @Body body: UserAvatarExtUrlBody
    ): Single<BaseResponse>

    @PUT("v0/users/email")
    fun updateEmail(@Header("Authorization") bearer: String, @Body body: UserBody<EmailUpdate>): Single<BaseResponse>

    /**
     * The code is sent on a GET as the URL-encoded "code" query parameter, with no body.
     */
    @GET("v0/users/phonenumberverification/sms")
    fun verifyPhoneCode(@Header("Authorization") bearer: String, @Query("code") code: String): Single<CodeVerificationResponse>

    /**
     * This DELETE carries no body, so the Authorization header alone decides which user it applies
     * to.
     */
    @DELETE("v0/users")
    fun deleteUser(@Header("Authorization") bearer: String): Single<BaseResponse>

    @GET("v0/rewards/perklist")
    fun getRewardsList(@Header("Authorization") bearer: String): Single<GetRewardsListResponse>

    /**
     * This shares the perk/{rewardId} root and RedeemRewardResponse with redeemReward below. This
     * one is a GET on the redeemed segment, while that one is a POST on redeem.
     */
    @GET("v0/rewards/perk/{rewardId}/redeemed")
    fun getRedeemedReward(@Header("Authorization") bearer: String, @Path("rewardId") rewardId: Int): Single<RedeemRewardResponse>

    @POST("v0/rewards/perk/{rewardId}/redeem")
    fun redeemReward(@Header("Authorization") bearer: String, @Path("rewardId") rewardId: Int): Single<RedeemRewardResponse>

    /**
     * fromDate is required here and is sent exactly as the caller formats it.
     */
    @GET("v0/rewards/news")
    fun getRewardsNews(@Header("Authorization") bearer: String, @Query("fromDate") fromDate: String): Single<GetRewardsNewsResponse>

    @GET("v0/rewards/perks/earned")
    fun getEarnedRewards(@Header("Authorization") bearer: String): Single<GetEarnedRewardsResponse>

    @GET("v0/users/welcomeemail")
    fun sendWelcomeEmail(@Header("Authorization") bearer: String): Single<BaseResponse>

    /**
     * The PUT sends UserNotificationSettingsRequest, while the matching GET below returns a
     * different type, UserNotificationSettingsResponse.
     */
    @PUT("v0/users/pushnotificationsettings")
    fun updateNotificationSettings(@Header("Authorization") bearer: String, @Body data: UserNotificationSettingsRequest): Single<BaseResponse>

    @GET("v0/users/pushnotificationsettings")
    fun getNotificationSettings(@Header("Authorization") bearer: String): Single<UserNotificationSettingsResponse>

    /**
     * The UnsignedTokenRequestBody is posted as the body, and the result comes back as a
     * SignTokenResponse.
     */
    @POST("v0/tokens/sign")
    fun signToken(@Header("Authorization") bearer: String, @Body data: UnsignedTokenRequestBody): Single<SignTokenResponse>

    @GET("v0/trips/{tripId}")
    fun getTripDetail(
        @Header("Authorization") bearer: String,
        @Path("tripId") tripId: Int
    ): Single<GetTripDetailResponse>

    /**
     * The Boolean fills the passenger segment as its text, so tripId 42 with marked true requests
     * v0/trips/42/markaspassenger/true.
     */
    @PUT("v0/trips/{tripId}/markaspassenger/{passenger}")
    fun markTripAsPassenger(
        @Header("Authorization") bearer: String,
        @Path("tripId") tripId: Int,
        @Path("passenger") marked: Boolean
    ): Single<BaseResponse>

    /**
     * RegistrationTokenRequest is posted to the users path, and the reply is decoded as
     * RegistrationTokenResponse instead of BaseResponse.
     */
    @POST("v0/users/regtoken")
    fun registerNotificationToken(@Header("Authorization") bearer: String, @Body data: RegistrationTokenRequest): Single<RegistrationTokenResponse>

    /**
     * Unlike the other DELETE calls, which return BaseResponse, this one returns its own
     * PhoneNumberDeleteResponse.
     */
    @DELETE("v0/users/phonenumber")
    fun deletePhoneNumber(@Header("Authorization") bearer: String): Single<PhoneNumberDeleteResponse>

    @DELETE("v0/users/avatar")
    fun deleteAvatar(@Header("Authorization") bearer: String): Single<BaseResponse>


}
