package app.claims2

import app.api.ApiService
import app.result2.ApiResult
import com.cyrano.core.data.model.dto.insurance.fnol.CreateFnolRequest
import com.cyrano.core.data.model.dto.insurance.fnol.CreateFnolResponse
import com.cyrano.core.data.model.exception.IllegalDataStateException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Use case for creating a FNOL through the API.
 */
class CreateFnolUseCase(
    private val repository: ApiService
) {
    /**
     * Creates a FNOL through the API.
     *
     * @param request The FNOL creation request
     * @return Flow of Result wrapping the FNOL response
     */
    suspend fun create(request: CreateFnolRequest): Flow<Result<CreateFnolResponse>> {
        // Wrapping adds no call of its own; the returned flow is cold.
        return CreateFnolResultFlow(
            flow = repository.createFnol(request)
        )
    }

    /**
     * Internal flow wrapper that converts [ApiResult] objects to Kotlin's Result type.
     */
    private class CreateFnolResultFlow(
        private val flow: Flow<ApiResult<CreateFnolResponse>>
    ) : Flow<Result<CreateFnolResponse>> {
        /**
         * The request is sent only when this flow is collected, and collecting it again sends it
         * again.
         */
        override suspend fun collect(collector: FlowCollector<Result<CreateFnolResponse>>) =
            flow.collect(CreateFnolResultCollector(collector))

        /**
         * Maps [ApiResult] values to Kotlin's Result type.
         */
        private class CreateFnolResultCollector(
            private val collector: FlowCollector<Result<CreateFnolResponse>>
        ) : FlowCollector<ApiResult<CreateFnolResponse>> {
            // Only Success carries a response; Empty is reported as a failure, so callers never
            // see a null response wrapped in a success. Failures are emitted as values, so the
            // flow does not throw for them.
            override suspend fun emit(value: ApiResult<CreateFnolResponse>) = collector.emit(
                when (value) {
                    is ApiResult.Success -> Result.success(value.data)
                    is ApiResult.Failure -> Result.failure(value.exception)
                    is ApiResult.Empty -> Result.failure(IllegalDataStateException)
                }
            )
        }
    }
}
