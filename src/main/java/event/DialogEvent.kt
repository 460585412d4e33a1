package event

import app.glide.DialogUtils

/**
 * Asks the screen to show a two-button dialog; the screen hands [callback] to the dialog, so the
 * sender learns which button was pressed.
 */
class DialogEvent(val callback: DialogUtils.DualCallback)
