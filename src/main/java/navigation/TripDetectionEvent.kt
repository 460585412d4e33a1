package navigation

import app.glide.DialogUtils

/**
 * A one-shot request to the screen to ask the user for confirmation: the screen shows its dialog
 * and hands the user's answer to [callback] (positive or negative).
 */
class TripDetectionEvent(val callback: DialogUtils.DualCallback)
