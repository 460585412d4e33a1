package app.navigation

import android.net.Uri

/** A screen to go to, by its route in the host's navigation graph. */
data class NavigationDestination(val route: String)

/**
 * Routes of the sign-in screens that LoginActivity hosts; the email typed on the first screen
 * travels to the next one as the route's [ARG_EMAIL] argument.
 */
class DestinationFactory private constructor() {

    fun emailEnterPassword(email: String) = NavigationDestination("$EMAIL_ENTER_PASSWORD/${Uri.encode(email)}")

    fun emailRegister(email: String) = NavigationDestination("$EMAIL_REGISTER/${Uri.encode(email)}")

    fun forgotPassword() = NavigationDestination(FORGOT_PASSWORD)

    companion object {
        const val EMAIL_CHECK_SOCIAL_LOGIN = "email_check_social_login"
        const val EMAIL_ENTER_PASSWORD = "email_enter_password"
        const val EMAIL_REGISTER = "email_register"
        const val FORGOT_PASSWORD = "forgot_password"
        const val ARG_EMAIL = "email"

        val instance = DestinationFactory()
    }
}
