/*
 * Copies the content behind a Uri into the given file through the content resolver, then passes
 * the context and the file's Uri to the view model's uploadPhoto.
 */
package app.claims

import android.content.Context
import android.net.Uri
import com.google.android.gms.common.util.IOUtils
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import kotlinx.coroutines.CoroutineScope

class CopyUriToFileLambda(
  private val uri: Uri?,
  private val file: File?,
  private val viewModel: AutoClaimViewModel,
  private val context: Context?,
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    val descriptor = if (uri != null && context != null) context.contentResolver?.openFileDescriptor(uri, "r", null) else null
    // The nested use blocks close the output, input and descriptor in turn, even when the copy
    // throws.
    descriptor.use {
      FileInputStream(descriptor?.fileDescriptor).use { input ->
        FileOutputStream(file).use { output ->
          IOUtils.copyStream(input, output)
        }
      }
    }
    val resultUri = if (file != null) Uri.fromFile(file) else null
    viewModel.uploadPhoto(context, resultUri)
  }
}
