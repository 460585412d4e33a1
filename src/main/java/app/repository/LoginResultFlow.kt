package app.repository

import app.result2.ApiResult
import com.cyrano.core.data.model.dto.insurance.connect.InsuranceLoginRequest
import com.cyrano.core.data.network.HttpBaseResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Relays the insurance login results of [AppRepository.saveInsuranceLogin]; an empty result means
 * the login went through, so the login's user name is remembered in the repository's local store
 * before the result goes on.
 */
fun Flow<ApiResult<out HttpBaseResponse>>.loginResultFlow(
    repository: AppRepository,
    request: InsuranceLoginRequest,
): Flow<ApiResult<out HttpBaseResponse>> = map { result ->
    if (result is ApiResult.Empty) {
        repository.localDataSource.updateUserName(request.username.userId)
    }
    result
}
