/*
 * Asks the deep-link repository for a short link using the configured host URL and application id,
 * and returns a flow that turns each ApiResult into a Kotlin Result. The source flow is only
 * collected when the returned flow is collected. Each upstream value is then mapped and forwarded
 * to the caller's collector in the order it arrives.
 */
package app.stream

import app.deeplink.DeepLinkRepository
import app.result2.ApiResult
import com.cyrano.core.data.model.exception.IllegalDataStateException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class GetGroupInviteUseCase(
        private val repository: DeepLinkRepository,
        private val hostUrl: String,
        private val applicationId: String
) {
    suspend fun fetchResults(query: String): Flow<Result<String>> {
        val remoteFlow = repository.buildShortLink(query, hostUrl, applicationId)
        return ResultFlow(remoteFlow)
    }

    private class ResultFlow(private val source: Flow<ApiResult<String>>) : Flow<Result<String>> {
        override suspend fun collect(collector: FlowCollector<Result<String>>) {
            source.collect(ResultCollector(collector))
        }

        private class ResultCollector(
                private val collector: FlowCollector<Result<String>>
        ) : FlowCollector<ApiResult<String>> {
            override suspend fun emit(value: ApiResult<String>) {
                // Empty carries no data, so it becomes a failure with IllegalDataStateException;
                // Success and Failure map one to one.
                val mapped: Result<String> = when (value) {
                    is ApiResult.Success -> Result.success(value.data)
                    is ApiResult.Failure -> Result.failure(value.exception)
                    is ApiResult.Empty -> Result.failure(IllegalDataStateException)
                }
                collector.emit(mapped)
            }
        }
    }
}
