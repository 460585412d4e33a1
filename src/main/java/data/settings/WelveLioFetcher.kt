/*
 * Passes a WelveLioRequest to the API's detectTrip call and turns each emitted response into a
 * Kotlin Result.
 */
package data.settings

import app.api.ApiService
import app.result2.ApiResult
import com.cyrano.core.data.model.dto.settings.WelveLioRequest
import com.cyrano.core.data.model.dto.settings.WelveLioResponse
import com.cyrano.core.data.model.exception.IllegalDataStateException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlin.Result

/**
 * Fetches trip detection results from the repository.
 */
class WelveLioFetcher(
    private val repository: ApiService,
) {

    /**
     * map adds a lazy transform, so nothing is converted until the Flow is collected. Success
     * passes the WelveLioResponse through unchanged, Failure keeps its exception, and Empty
     * becomes a failure with IllegalDataStateException.
     */
    suspend fun fetchWelveLio(request: WelveLioRequest): Flow<Result<WelveLioResponse>> =
        repository.detectTrip(request).map { incoming ->
            when (incoming) {
                is ApiResult.Success -> Result.success(incoming.data)
                is ApiResult.Failure -> Result.failure(incoming.exception)
                is ApiResult.Empty -> Result.failure(IllegalDataStateException)
            }
        }
}
