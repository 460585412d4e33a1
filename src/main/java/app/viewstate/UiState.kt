/*
 * Screen states that ViewStateHandler publishes through its state flow.
 */
package app.viewstate

enum class UiState {
    CONTENT,
    LOADING,
    EMPTY_DATA,
    SERVER_ERROR,
    NO_INTERNET
}
