/*
 * Turns the API flow from deleting a claim photo by id into a flow of Result<Unit>, with each
 * ApiResult mapped to exactly one Result in the same order.
 */
package app.insurance2

import app.api.ApiService
import com.cyrano.core.data.model.exception.IllegalDataStateException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.result2.ApiResult
import app.result2.ApiResult.Empty
import app.result2.ApiResult.Failure
import app.result2.ApiResult.Success

class InsuranceRemoveUseCase(
  private val repository: ApiService
) {
  suspend fun remove(id: Int): Flow<Result<Unit>> = RemoveResultFlow(
    repository.deleteClaimPhoto(id)
  )

  class RemoveResultFlow(private val flow: Flow<ApiResult<*>>) : Flow<Result<Unit>> {
    // Collection is delegated to the upstream flow without caching, so each collection of this
    // flow collects the repository flow again.
    override suspend fun collect(collector: FlowCollector<Result<Unit>>) {
      flow.collect(RemoveResultCollector(collector))
    }

    class RemoveResultCollector(private val collector: FlowCollector<Result<Unit>>) :
      FlowCollector<ApiResult<*>> {
      // Only an empty result counts as a successful removal
      override suspend fun emit(value: ApiResult<*>) {
        collector.emit(
          when (value) {
            is Success -> Result.failure(IllegalDataStateException)
            is Failure -> Result.failure(value.exception)
            is Empty -> Result.success(Unit)
          }
        )
      }
    }
  }
}
