/*
 * Turns the API's cashback-donation stream into a stream of Kotlin Result values, one per emitted
 * ApiResult, so callers get either the response data or an exception.
 */
package app.reward2

import app.api.ApiService
import com.cyrano.core.data.model.dto.reward.CashbackDonationRequest
import com.cyrano.core.data.model.dto.reward.CashbackDonationResponse
import com.cyrano.core.data.model.exception.IllegalDataStateException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import app.result2.ApiResult

class CashbackDonationUseCase(private val repository: ApiService) {
  suspend fun fetchCashbackDonation(amount: Pair<Int,CashbackDonationRequest>): Flow<Result<CashbackDonationResponse>> {
    // The pair's first value and its request go to donateCashback in that order; an Empty emission
    // becomes an IllegalDataStateException failure.
    return repository.donateCashback(amount.first, amount.second).map {
      when(it){
        is ApiResult.Failure -> Result.failure(it.exception)
        is ApiResult.Success -> Result.success(it.data)
        is ApiResult.Empty -> Result.failure(IllegalDataStateException)
      }
    }
  }
}
