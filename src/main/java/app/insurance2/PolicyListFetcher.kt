/*
 * Converts the repository's stream of policy-list results into a flow of Result holding one flat
 * list of InsurancePolicy. A success merges the response's auto and home policies. A failure keeps
 * its exception, and an empty result becomes a failure carrying IllegalDataStateException.
 */
package app.insurance2

import app.cyrano.api.InsurancePolicy
import app.api.ApiService as InsuranceRepository
import app.result2.ApiResult
import com.cyrano.core.data.model.dto.insurance.feature.GetInsurancePoliciesResponse
import com.cyrano.core.data.model.exception.IllegalDataStateException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.transform

class PolicyListFetcher(
    private val repository: InsuranceRepository
) {

    suspend fun fetchPolicies(
        usePreviewState: Unit
    ): Flow<Result<List<InsurancePolicy>>> = repository.getInsurancePolicies().transform {
        when (it) {
            is ApiResult.Success -> emit(
                Result.success<GetInsurancePoliciesResponse>(it.data).map { policiesResponse ->
                    val insurances = mutableListOf<InsurancePolicy>().also { insurances ->
                        insurances.addAll(policiesResponse.autoPolicies)
                        // Auto policies always come before home policies, so two auto and one home
                        // policy give a list of three with the home policy last.
                        insurances.addAll(policiesResponse.homePolicies)
                    }

                    insurances
                }
            )

            is ApiResult.Failure -> emit(Result.failure(it.exception))
            is ApiResult.Empty -> emit(Result.failure(IllegalDataStateException))
        }
    }
}
