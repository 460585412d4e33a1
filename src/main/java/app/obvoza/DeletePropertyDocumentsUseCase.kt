/*
 * Wraps the repository's delete-property-documents call so callers receive Kotlin Result values
 * instead of ApiResult. execute gets the source flow from the repository,
 * DeletePropertyDocumentsFlow hands each collection of it to a DeletePropertyDocumentsCollector,
 * and that collector converts every emitted ApiResult one-for-one before passing it downstream.
 */
package app.obvoza

import app.api.ApiService as FnolRepository
import app.result2.ApiResult
import com.cyrano.core.data.model.dto.insurance.fnol.DeletePropertyDocumentsRequest
import com.cyrano.core.data.model.dto.insurance.fnol.DeletePropertyDocumentsResponse
import com.cyrano.core.data.model.exception.IllegalDataStateException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DeletePropertyDocumentsUseCase(
    private val repository: FnolRepository
) {

    /**
     * The pair's first and second elements go to the repository in that order; the repository call
     * is made once per execute, and the returned wrapper only adapts whatever flow it gave back.
     */
    suspend fun execute(query: Pair<DeletePropertyDocumentsRequest, String>): Flow<Result<DeletePropertyDocumentsResponse>> {
        return DeletePropertyDocumentsFlow(repository.deletePropertyDocuments(
            query.first, query.second
        ))
    }

    class DeletePropertyDocumentsFlow(
        private val flow: Flow<ApiResult<DeletePropertyDocumentsResponse>>
    ) : Flow<Result<DeletePropertyDocumentsResponse>> {
        /**
         * Each collect starts its own collection of the wrapped flow with a fresh collector bound
         * to this downstream collector.
         */
        override suspend fun collect(collector: FlowCollector<Result<DeletePropertyDocumentsResponse>>) {
            flow.collect(DeletePropertyDocumentsCollector(
                collector
            ))
        }

        class DeletePropertyDocumentsCollector(
            private val collector: FlowCollector<Result<DeletePropertyDocumentsResponse>>
        ) : FlowCollector<ApiResult<DeletePropertyDocumentsResponse>> {
            /**
             * Success and Failure keep their data or exception unchanged, while Empty has neither,
             * so it becomes a failure carrying IllegalDataStateException, meaning downstream code
             * sees only success or failure.
             */
            override suspend fun emit(value: ApiResult<DeletePropertyDocumentsResponse>) =
                    collector.emit(when (value) {
                        is ApiResult.Success -> Result.success(value.data)
                        is ApiResult.Failure -> Result.failure(value.exception)
                        is ApiResult.Empty -> Result.failure(IllegalDataStateException)
                    })
        }
    }
}
