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
     * Streams are never closed here, and a null source or context gives a FileInputStream built
     * from a null descriptor.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        val pfd = if (source != null) context?.contentResolver?.openFileDescriptor(source, "r", null) else null
        val fileIn = FileInputStream(pfd?.fileDescriptor)
        val fileOut = FileOutputStream(dest)
        IOUtils.copyStream(fileIn, fileOut)
        // The view model receives a file uri for dest, not the original content uri.
        val photoUriFile = dest?.let { Uri.fromFile(it) }
        viewModel.addPhoto(context, photoUriFile)
    }
}
