/*
 * Holds three lazily created dialog controllers and one opener method for each, so a screen can
 * trigger home, next or back navigation through this ViewModel.
 */
package app.auth.ui

import androidx.lifecycle.ViewModel
import app.ui.DialogController

class NavigationViewModel : ViewModel() {

    val homeScreen : DialogController by lazy { DialogController() }
    val nextScreen : DialogController by lazy { DialogController() }
    val backScreen : DialogController by lazy { DialogController() }

    fun openHomeScreen() = homeScreen.show()
    fun openNextScreen() = nextScreen.show()

    fun openBackScreen() = backScreen.show()
}
