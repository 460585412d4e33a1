package app.insurance2

import app.api.ApiService as InsuranceRepository
import com.cyrano.core.utils.UserId
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Emits the current user's id as a single successful result.
 */
class UserIdFlow(private val repository : InsuranceRepository) {
    /**
     * The repository is read inside the flow builder, so getUserId runs on each collection; if it
     * throws, collection fails instead of emitting a failure result.
     */
    suspend fun loadUserId(params: Unit): Flow<Result<UserId>> = flow {
        emit(
            Result.success(
                value = repository.getUserId()
            )
        )
    }
}
