/*
 * Inputs to ViewStateHandler.render: loading started, load finished, or failure.
 */
package app.viewstate

sealed class ViewState {

    object LoadingAction : ViewState()

    object LoadingEvent : ViewState()

    data class Error(val throwable: Throwable) : ViewState()
}
