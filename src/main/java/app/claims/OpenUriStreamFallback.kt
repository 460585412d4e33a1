/*
 * Each call opens a new URI stream for the caller to close; a null from the resolver throws
 * IllegalArgumentException.
 */
package app.claims

import android.content.Context
import android.net.Uri
import java.io.InputStream

internal class OpenUriStreamFallback(
    private val context: Context,
    private val uri: Uri
) : () -> InputStream {
    override fun invoke(): InputStream {
        return context.contentResolver.openInputStream(uri)
            ?: throw IllegalArgumentException("Required value was null.")
    }
}
