/*
 * Immutable email-entry screen state whose defaults give an empty, error-free, idle start with no
 * login provider.
 */
package app.state

import login.LoginProvider

data class EmailCheckSocialLoginScreenState(
    val emailText:String = "",
    val isEmailFieldError:Boolean = false,
    val isInLoading:Boolean = false,
    val socialLoginType: LoginProvider? = null
)
