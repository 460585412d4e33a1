/*
 * Immutable reset-password state with email text, an error flag and a loading flag.
 */
package app.state

data class EmailResetPasswordState(
    val email:String = "",
    val isEmailError:Boolean = false,
    val isLoading:Boolean = false
)
