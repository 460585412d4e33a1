/*
 * Presents the ApiResult flow of a claim submission as a Result flow, routing each collection
 * through SubmitClaimCollector.
 */
package app.claims2

import app.result2.ApiResult
import com.cyrano.core.data.model.dto.insurance.fnol.SubmitClaimResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SubmitClaimFlow(
    private val flow: Flow<ApiResult<SubmitClaimResponse>>
) : Flow<Result<SubmitClaimResponse>> {
    /**
     * Every collect call collects the wrapped flow again, through a new SubmitClaimCollector.
     */
    override suspend fun collect(collector: FlowCollector<Result<SubmitClaimResponse>>) =
        flow.collect(SubmitClaimCollector(collector))
}
