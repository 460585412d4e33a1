/*
 * Wraps RxJava Single and Completable streams so that an HTTP error whose body carries a known
 * backend error code is replaced by the matching domain exception. Errors pass from the upstream
 * through onErrorResumeNext into mapException. That method converts the error body with the
 * injected converter and looks up the code. Any other error is re-emitted unchanged. Apply the
 * transformers with compose().
 */
package app.state2

import com.cyrano.core.data.model.exception.AlreadyExistsException
import com.cyrano.core.data.model.exception.InvalidTokenException
import com.cyrano.core.data.model.exception.NotAllowedPhoneNumberException
import com.cyrano.core.data.model.exception.NotFoundException
import com.cyrano.core.data.model.exception.UsedByAnotherDeviceException
import com.cyrano.sense.datarepository.remote.model.BaseResponse
import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.CompletableTransformer
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.SingleTransformer
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.HttpException

class BackendErrorTransformer(
    private val baseResponseConverter: Converter<ResponseBody, BaseResponse>
) {
    // Known backend error codes in an HTTP error body become domain exceptions; anything else passes through unchanged.
    private fun mapException(e: Throwable): Throwable {
        (e as? HttpException)?.response()?.let { errorResponse ->
            val fromConverter: String? = errorResponse.errorBody()?.let { body -> runCatching { baseResponseConverter.convert(body) }.getOrNull() }?.run { error?.errorCode }

            // A body that fails to convert, has no error object or has no code gives null here, so
            // the original exception is returned.
            fromConverter?.let {
                mapApiErrorType(it)?.let { mapped -> return mapped }
            }
        }

        return e
    }

    /**
     * Codes must match exactly. For example, "NotFound" gives NotFoundException, while "notfound"
     * or any unlisted code gives null.
     */
    private fun mapApiErrorType(it: String): Throwable?  = when (it) {
       "AlreadyExists" -> AlreadyExistsException
       "UsedByAnotherDevice" -> UsedByAnotherDeviceException
       "NotAllowed" ->  NotAllowedPhoneNumberException
       "InvalidToken" -> InvalidTokenException
       "NotFound"-> NotFoundException
    else -> null
   }

    private fun mapCompletable(upstream: Completable): CompletableSource {
        val function: (Throwable) -> CompletableSource = { Completable.error(mapException(it)) }
        return upstream.onErrorResumeNext { function.invoke(it) }
    }

    private fun <T> mapSingle(upstream: Single<T>): SingleSource<T> {
        val function: (Throwable) -> SingleSource<T> = { Single.error(mapException(it)) }
        return upstream.onErrorResumeNext { function.invoke(it) }
    }

    /**
     * Values pass through unchanged; only the error path is altered.
     */
    fun <T> asSingleTransformer(): SingleTransformer<T, T> = SingleTransformer { upstream -> mapSingle(upstream) }

    fun asCompletableTransformer(): CompletableTransformer = CompletableTransformer { upstream -> mapCompletable(upstream) }
}
