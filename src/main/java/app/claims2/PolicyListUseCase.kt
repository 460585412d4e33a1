/*
 * Maps the repository's home-policy flow into a flow of Result holding the policy list, giving one
 * Result for each ApiResult emitted.
 */
package app.claims2

import com.cyrano.core.data.model.dto.insurance.PropertyInsurancePolicy
import com.cyrano.core.data.model.exception.IllegalDataStateException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import app.api.ApiService
import app.result2.ApiResult

class PolicyListUseCase(
    private val repository: ApiService
) {
    suspend fun observePolicies(force: Unit): Flow<Result<List<PropertyInsurancePolicy>>> =
        repository.getInsuranceUserHomePolicies()
            .map {
                // Success copies homePolicies into a new mutable list, so an empty homePolicies
                // still gives a success with an empty list; only Empty or Failure produce a
                // failure result.
                when (it) {
                    is ApiResult.Success -> Result.success(
                        mutableListOf<PropertyInsurancePolicy>().apply { addAll(it.data.homePolicies) }
                    )
                    is ApiResult.Failure -> Result.failure(it.exception)
                    is ApiResult.Empty -> Result.failure(IllegalDataStateException)
                }
            }
}
