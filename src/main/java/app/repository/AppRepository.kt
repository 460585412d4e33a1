/*
 * Passes upstream result flows through while writing user data into ProfileService. login forwards
 * every result and stores the user id on Empty. getUserProfile saves the profile before
 * re-emitting Success, and turns Empty or a null user into Failure. handleResponse calls the
 * subclass hook for each Success and drops anything that is neither Success nor Failure. Nothing
 * runs until the returned flow is collected.
 */
package app.repository

import app.cyrano.api.ProfileService
import app.result2.ApiResult
import com.cyrano.core.data.model.dto.insurance.connect.InsuranceLoginRequest
import com.cyrano.core.data.model.dto.profile.GetUserProfileResponse
import com.cyrano.core.data.model.exception.IllegalDataStateException
import com.cyrano.core.data.network.HttpBaseResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

abstract class AppRepositoryImpl(
    private val userSettingsDataSource: ProfileService
) {

    /** Runs for every successful result passed through [handleResponse]. */
    abstract suspend fun onRequestSucceeded()

    fun login(
        request: InsuranceLoginRequest,
        response: Flow<ApiResult<HttpBaseResponse>>
    ): Flow<ApiResult<HttpBaseResponse>> = response.map { result ->
        // an empty result means the login went through; remember the user name
        if (result is ApiResult.Empty) {
            userSettingsDataSource.updateUserName(request.username.userId)
        }
        result
    }

    fun getUserProfile(
        response: Flow<ApiResult<GetUserProfileResponse>>
    ): Flow<ApiResult<GetUserProfileResponse>> = flow {
        response.collect { result ->
            when (result) {
                is ApiResult.Success -> {
                    // A Success without a user is re-emitted as Failure(IllegalStateException) by
                    // the elvis branch below.
                    result.data.user?.let { user ->
                        userSettingsDataSource.saveProfile(user)
                        result.data.user.publicProfile?.let { publicProfile ->
                            userSettingsDataSource.updatePublicProfile(publicProfile)
                        }
                        // Emitted only after saveProfile, and updatePublicProfile when a public
                        // profile exists, have been called.
                        emit(ApiResult.Success(result.data))
                    } ?: emit(ApiResult.Failure(IllegalStateException()))
                }
                is ApiResult.Failure -> emit(ApiResult.Failure(result.exception))
                ApiResult.Empty -> emit(ApiResult.Failure(IllegalDataStateException))
            }
        }
    }

    fun handleResponse(
        response: Flow<ApiResult<HttpBaseResponse>>
    ): Flow<ApiResult<HttpBaseResponse>> = flow {
        response.collect { result ->
            when (result) {
                is ApiResult.Success -> {
                    // The hook is awaited before the result is emitted, so it runs once per
                    // Success in upstream order.
                    onRequestSucceeded()
                    emit(result)
                }
                is ApiResult.Failure -> emit(result)
                else -> Unit
            }
        }
    }
}
