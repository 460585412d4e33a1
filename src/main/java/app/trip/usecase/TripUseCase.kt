package app.trip.usecase

import app.api.ApiService
import app.result2.ApiResult
import com.cyrano.core.data.model.exception.IllegalDataStateException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.transform
import mapper.TripListMapper
import model.TripItem

/**
 * The trip logbook as list items: each reply of the backend is mapped with [tripDataMapper]; an
 * Empty reply becomes a failure with IllegalDataStateException.
 */
class TripUseCase(
    private val repository: ApiService,
    private val tripDataMapper: TripListMapper,
) {
    suspend operator fun invoke(params: Unit): Flow<Result<List<TripItem>>> {
        return repository.getTripLogbook().transform { value ->
            emit(
                when (value) {
                    is ApiResult.Success -> Result.success(tripDataMapper.map(value.data.trips))
                    is ApiResult.Failure -> Result.failure(value.exception)
                    is ApiResult.Empty -> Result.failure(IllegalDataStateException)
                }
            )
        }
    }
}
