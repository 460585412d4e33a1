package app.result2

/**
 * Outcome of one API call, emitted by the request flows instead of throwing. Only Success carries
 * a value, so Failure and Empty are typed ApiResult<Nothing> and fit any ApiResult<T>.
 */
sealed class ApiResult<out T> {

    data class Success<out T>(val data: T) : ApiResult<T>()

    /**
     * The cause of the failed call: a mapped backend error, a connection error or
     * NetworkUnavailableException when offline.
     */
    data class Failure(val exception: Throwable) : ApiResult<Nothing>()

    /**
     * The call succeeded without a body (HTTP 204).
     */
    object Empty : ApiResult<Nothing>()
}
