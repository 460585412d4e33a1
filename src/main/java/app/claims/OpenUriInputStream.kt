/*
 * Opens a fresh input stream for the Uri on each call, and throws IllegalArgumentException when
 * the resolver returns null.
 */
package app.claims

import android.content.Context
import android.net.Uri
import java.io.InputStream

class OpenUriInputStream(private val context: Context, private val uri: Uri) : () -> InputStream {
  override operator fun invoke(): InputStream = context.contentResolver.openInputStream(uri) ?: throw IllegalArgumentException("Required value was null.")
}
