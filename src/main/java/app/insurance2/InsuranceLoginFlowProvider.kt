/*
 * Adapts the API's login flow into a flow of Kotlin Results that carry the login response. login
 * passes the request to the API and wraps the returned flow in LoginResultFlow. Collecting that
 * wrapper collects the upstream through a LoginResultCollector, which forwards one Result for each
 * ApiResult, in order.
 */
package app.insurance2

import app.api.ApiService as InsuranceApiService
import app.result2.ApiResult
import com.cyrano.core.data.model.dto.insurance.connect.InsuranceLoginRequest
import com.cyrano.core.data.model.dto.insurance.connect.InsuranceLoginResponse
import com.cyrano.core.data.model.exception.IllegalDataStateException
import kotlin.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class InsuranceLoginFlowProvider(private val repository: InsuranceApiService) {

    suspend fun login(request: InsuranceLoginRequest): Flow<Result<InsuranceLoginResponse>> =
        LoginResultFlow(repository.loginInsurance(request))

    private class LoginResultFlow(private val upstream: Flow<ApiResult<InsuranceLoginResponse>>) :
        Flow<Result<InsuranceLoginResponse>> {

        override suspend fun collect(collector: FlowCollector<Result<InsuranceLoginResponse>>) {
            upstream.collect(LoginResultCollector(collector))
        }

        private class LoginResultCollector(private val collector: FlowCollector<Result<InsuranceLoginResponse>>) :
            FlowCollector<ApiResult<InsuranceLoginResponse>> {

            override suspend fun emit(result: ApiResult<InsuranceLoginResponse>) {
                // Success passes the data through unchanged and Failure keeps the API's exception.
                // Empty becomes a failure with IllegalDataStateException, so callers handle only
                // two cases.
                collector.emit(
                    when (result) {
                        is ApiResult.Success -> Result.success(result.data)
                        is ApiResult.Failure -> Result.failure(result.exception)
                        is ApiResult.Empty -> Result.failure(IllegalDataStateException)
                    }
                )
            }
        }
    }
}
