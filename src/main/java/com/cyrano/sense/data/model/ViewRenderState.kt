/*
 * Deprecated render state with three cases: a shared Loading object, Success carrying output and
 * Failure carrying a Throwable; covariance lets Loading and Failure stand in for any output type.
 */
package com.cyrano.sense.data.model

@Deprecated("Use UiStateViewAnimator, ViewStateHandler and ViewState")
sealed class ViewRenderState<out Success> {
    @Deprecated("Use ViewState.Loading")
    object Loading : ViewRenderState<Nothing>()

    @Deprecated("Use ViewState.Success")
    class Success<Success : Any>(val successOutput: Success) : ViewRenderState<Success>()

    @Deprecated("Use ViewState.Error")
    class Failure(val failureOutput: Throwable) : ViewRenderState<Nothing>()
}
