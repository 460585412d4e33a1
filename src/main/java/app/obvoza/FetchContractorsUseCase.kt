/*
 * Adapts the repository's contractor fetch into a flow of Kotlin Result values. execute builds
 * ContractorsFlow around the repository flow, and each collection of it passes through a
 * ContractorsCollector that converts every ApiResult before emitting it downstream.
 */
package app.obvoza

import app.api.ApiService as FnolRepository
import app.result2.ApiResult
import com.cyrano.core.data.model.dto.insurance.fnol.FetchContractorsResponse
import com.cyrano.core.data.model.exception.IllegalDataStateException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FetchContractorsUseCase(
    private val repository: FnolRepository
) {

    /**
     * The Unit argument carries no data and is ignored, and it gives this use case a one-argument
     * execute like the delete use case.
     */
    suspend fun execute(@Suppress("UNUSED_PARAMETER") ignore: Unit): Flow<Result<FetchContractorsResponse>> {
        return ContractorsFlow(repository.fetchContractors())
    }

    class ContractorsFlow(
        private val flow: Flow<ApiResult<FetchContractorsResponse>>
    ) : Flow<Result<FetchContractorsResponse>> {
        override suspend fun collect(collector: FlowCollector<Result<FetchContractorsResponse>>) {
            // Every collect creates a new ContractorsCollector wrapping the caller's collector, so
            // no state is shared between collections.
            flow.collect(ContractorsCollector(collector))
        }

        class ContractorsCollector(
            private val collector: FlowCollector<Result<FetchContractorsResponse>>
        ) : FlowCollector<ApiResult<FetchContractorsResponse>> {
            /**
             * An Empty result has no response to return, so it is reported as a failure with
             * IllegalDataStateException instead of being dropped.
             */
            override suspend fun emit(value: ApiResult<FetchContractorsResponse>) =
                    collector.emit(when (value) {
                        is ApiResult.Success -> Result.success(value.data)
                        is ApiResult.Failure -> Result.failure(value.exception)
                        is ApiResult.Empty -> Result.failure(IllegalDataStateException)
                    })
        }
    }
}
