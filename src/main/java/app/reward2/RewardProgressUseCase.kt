/*
 * Fetches reward progress for a cart from the API service and runs each successful payload through
 * RewardProgressMapper before wrapping it in a Result.
 */
package app.reward2

import app.api.ApiService
import com.cyrano.core.data.model.dto.reward.RewardProgress
import com.cyrano.core.data.model.exception.IllegalDataStateException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import mapper.RewardProgressMapper
import app.result2.ApiResult

class RewardProgressUseCase(private val repository: ApiService, private val rewardMapper: RewardProgressMapper) {

  suspend fun fetchRewardProgress(cartId: Int): Flow<Result<RewardProgress>> =
      repository.getRewardProgress(cartId).map {
        // The mapper runs only for Success emissions, once for each; Failure keeps its exception
        // and Empty becomes an IllegalDataStateException failure.
        when (it) {
          is ApiResult.Success -> Result.success(rewardMapper.map(it.data))
          is ApiResult.Failure -> Result.failure(it.exception)
          is ApiResult.Empty -> Result.failure(IllegalDataStateException)
        }
      }
}
