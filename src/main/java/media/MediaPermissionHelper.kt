package media

import android.content.Context
import app.permission2.setApplicationId
import app.permission2.setFileProviderAuthority

/**
 * Saves what the claim photo steps read to store and share their photos (app.permission2's
 * settings): the app's package name and its FileProvider's authority, which the dashboard syncs
 * at start.
 */
object MediaPermissionHelper {

    /** Saves [packageName] as the application id. */
    suspend fun executePrimary(context: Context, packageName: String) = setApplicationId(context, packageName)

    /** Saves [authority] as the FileProvider authority. */
    suspend fun executeSecondary(context: Context, authority: String) = setFileProviderAuthority(context, authority)
}
