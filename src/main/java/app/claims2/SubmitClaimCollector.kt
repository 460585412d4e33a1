/*
 * Converts each ApiResult of a claim submission into a Kotlin Result and hands it to the wrapped
 * collector.
 */
package app.claims2

import app.result2.ApiResult
import com.cyrano.core.data.model.dto.insurance.fnol.SubmitClaimResponse
import com.cyrano.core.data.model.exception.IllegalDataStateException
import kotlinx.coroutines.flow.FlowCollector

class SubmitClaimCollector(
    private val collector: FlowCollector<Result<SubmitClaimResponse>>
) : FlowCollector<ApiResult<SubmitClaimResponse>> {
    /**
     * Empty carries no data, so it becomes a failure with IllegalDataStateException instead of
     * being dropped.
     */
    override suspend fun emit(value: ApiResult<SubmitClaimResponse>) = collector.emit(
        value = when (value) {
            is ApiResult.Success -> Result.success(value.data)
            is ApiResult.Failure -> Result.failure(value.exception)
            is ApiResult.Empty -> Result.failure(IllegalDataStateException)
        }
    )
}
