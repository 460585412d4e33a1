/*
 * Turns the API flow from paying an insurance balance into a flow of Result<Boolean> carrying the
 * payment flag from the response.
 */
package app.insurance2

import app.api.ApiService
import com.cyrano.core.data.model.common.DollarAmount
import com.cyrano.core.data.model.dto.insurance.feature.PayInsuranceBalanceResponse
import com.cyrano.core.data.model.exception.IllegalDataStateException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.result2.ApiResult
import app.result2.ApiResult.Empty
import app.result2.ApiResult.Failure
import app.result2.ApiResult.Success

class PayBalanceUseCase(
  private val repository: ApiService
) {
  /**
   * Collecting the returned flow collects the repository flow through PayResultCollector.
   */
  suspend fun pay(amount: DollarAmount): Flow<Result<Boolean>> =
    PayResultFlow(repository.payInsuranceBalance(amount))

  class PayResultFlow(private val flow: Flow<ApiResult<*>>) : Flow<Result<Boolean>> {
    override suspend fun collect(collector: FlowCollector<Result<Boolean>>) =
      flow.collect(PayResultCollector(collector))

    class PayResultCollector(private val collector: FlowCollector<Result<Boolean>>) :
      FlowCollector<ApiResult<*>> {
      override suspend fun emit(value: ApiResult<*>) =
        collector.emit(
          when (value) {
            is Success -> Result.success((value.data as PayInsuranceBalanceResponse).paymentSucceed)
            is Empty -> Result.failure(IllegalDataStateException)
            is Failure -> Result.failure(value.exception)
          }
        )
    }
  }
}
