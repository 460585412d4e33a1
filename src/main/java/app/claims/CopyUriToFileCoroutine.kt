package app.claims

import android.content.Context
import android.net.Uri
import com.google.android.gms.common.util.IOUtils
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import kotlinx.coroutines.CoroutineScope

/** Copies the content behind [source] into [dest] and hands the copy's file uri to the view model. */
internal class CopyUriToFileCoroutine(
    private val source: Uri?,
    private val dest: File?,
    private val viewModel: FnolViewModel,
    private val context: Context?,
) : suspend (CoroutineScope) -> Unit {

    /**
     * Streams are closed after the copy, and a null source or context gives a FileInputStream built
     * from a null descriptor.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        val pfd = if (source != null) context?.contentResolver?.openFileDescriptor(source, "r", null) else null
        pfd.use {
            FileInputStream(pfd?.fileDescriptor).use { fileIn ->
                FileOutputStream(dest).use { fileOut ->
                    IOUtils.copyStream(fileIn, fileOut)
                }
            }
        }
        // The view model receives a file uri for dest, not the original content uri.
        val photoUriFile = dest?.let { Uri.fromFile(it) }
        viewModel.addPhoto(context, photoUriFile)
    }
}
