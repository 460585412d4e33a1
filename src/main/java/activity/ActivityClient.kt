package activity

import android.content.Intent

/**
 * Builds activity requests and reads their broadcasts.
 */
class ActivityClient internal constructor() {

    fun newRequest(): ActivityUpdateRequest = ActivityUpdateRequest()

    fun parseActivityResult(intent: Intent): ActivityResult = ActivityResult.fromIntent(intent)
}
