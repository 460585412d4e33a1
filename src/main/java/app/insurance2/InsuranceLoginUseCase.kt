/*
 * Turns the API's insurance login flow into a flow of Result<Boolean>. login wraps the repository
 * flow, and collecting the wrapper collects that flow through a collector that maps each ApiResult
 * to exactly one Result.
 */
package app.insurance2

import app.api.ApiService
import com.cyrano.core.data.model.dto.insurance.connect.InsuranceLoginRequest
import com.cyrano.core.data.model.exception.IllegalDataStateException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.result2.ApiResult
import app.result2.ApiResult.Empty
import app.result2.ApiResult.Failure
import app.result2.ApiResult.Success

class InsuranceLoginUseCase(
  private val repository: ApiService
) {
  /**
   * The repository call runs when login is invoked, but upstream results arrive only once the
   * returned flow is collected.
   */
  suspend fun login(request: InsuranceLoginRequest): Flow<Result<Boolean>> =
    LoginResultFlow(repository.saveInsuranceLogin(request))

  class LoginResultFlow(private val flow: Flow<ApiResult<*>>) : Flow<Result<Boolean>> {
    override suspend fun collect(collector: FlowCollector<Result<Boolean>>) =
      flow.collect(LoginResultCollector(collector))

    class LoginResultCollector(private val collector: FlowCollector<Result<Boolean>>) :
      FlowCollector<ApiResult<*>> {
      // Only an empty result counts as a successful login
      override suspend fun emit(value: ApiResult<*>) = collector.emit(
        when (value) {
          is Success -> Result.failure(IllegalDataStateException)
          is Failure -> Result.failure(value.exception)
          Empty -> Result.success(true)
        }
      )
    }
  }
}
