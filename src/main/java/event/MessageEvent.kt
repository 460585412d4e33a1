package event

import app.glide.DialogUtils

/**
 * Asks the screen to show a message with one button; the screen hands [callback] to the dialog,
 * which calls it when the button is pressed.
 */
class MessageEvent(val callback: DialogUtils.SimpleCallback)
