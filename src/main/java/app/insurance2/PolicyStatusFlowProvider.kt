/*
 * Returns a flow that emits a single Result.success(Unit), and calls repository.resetSession()
 * when the flow is built rather than when it is collected.
 */
package app.insurance2

import app.api.ApiService as InsuranceRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class PolicyStatusFlowProvider(
    private val repository: InsuranceRepository
) {

    suspend fun fetchStatus(policyId: Unit): Flow<Result<Unit>> {
        return flow {
            emit(Result.success(Unit))
        }.also { repository.resetSession() }
    }
}
