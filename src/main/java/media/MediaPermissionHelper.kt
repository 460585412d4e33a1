package media

import android.content.Context
import android.content.Intent
import android.net.Uri
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Takes back the content-URI grants the app handed out earlier (files shared through its
 * FileProvider for viewing), so other apps keep no access to them after the session that shared
 * them. Runs on the IO dispatcher.
 */
object MediaPermissionHelper {

    private const val GRANT_FLAGS =
        Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION

    /** Revokes every grant under content://[packageName]. */
    suspend fun executePrimary(context: Context, packageName: String) = revoke(context, packageName)

    /** Revokes every grant under content://[authority] (the app's FileProvider). */
    suspend fun executeSecondary(context: Context, authority: String) = revoke(context, authority)

    private suspend fun revoke(context: Context, authority: String) = withContext(Dispatchers.IO) {
        context.applicationContext.revokeUriPermission(Uri.parse("content://$authority"), GRANT_FLAGS)
    }
}
