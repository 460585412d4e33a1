/*
 * Returns a fresh LiveEvent of SnackbarMessage2 each time it is invoked.
 */
package completeprofile

import app.constants.LiveEvent
import app.snackbar.SnackbarMessage2

internal object EventQueueFactory : () -> LiveEvent<SnackbarMessage2> {
    override fun invoke(): LiveEvent<SnackbarMessage2> = LiveEvent<SnackbarMessage2>()
}
