/*
 * Wraps the email in a RegisterEmailRequest, sends it through the API service and maps each
 * emitted ApiResult to a Result of Boolean.
 */
package app.reward2

import app.api.ApiService
import com.cyrano.core.data.model.dto.reward.RegisterEmailRequest
import com.cyrano.core.data.model.exception.IllegalDataStateException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import app.result2.ApiResult

class RegisterEmailUseCase(private val repository: ApiService) {
  suspend fun registerEmail(email: String): Flow<Result<Boolean>> =
      repository.registerEmail(RegisterEmailRequest(email))
          .map {
            // Success ignores its payload and always yields true, so false is never emitted; Empty
            // fails with IllegalDataStateException.
            when (it) {
              is ApiResult.Failure -> Result.failure<Boolean>(it.exception)
              is ApiResult.Success -> Result.success<Boolean>(true)
              is ApiResult.Empty -> Result.failure<Boolean>(IllegalDataStateException)
            }
          }
}
