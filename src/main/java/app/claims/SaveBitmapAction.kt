/*
 * Runs as a suspend step that decodes, overwrites, closes and then publishes, so setPhotoUriLive
 * runs only when every earlier step succeeds. An IOException at any point jumps to the catch,
 * which only logs it.
 */
package app.claims

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore
import androidx.lifecycle.MutableLiveData
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import timber.log.Timber

/** Re-compresses the image behind [imageUri] as JPEG in place and publishes the uri. */
class SaveBitmapAction(
    private val context: Context?,
    private val imageUri: Uri?,
    private val viewModel: FnolViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val imageBitmap =
                MediaStore.Images.Media.getBitmap(context?.contentResolver, imageUri)
            val file = imageUri?.path?.let { File(it) }
            val fileOut = FileOutputStream(file)
            // Quality 20 on Bitmap.compress's 0–100 scale gives up detail for a much smaller file.
            imageBitmap.compress(Bitmap.CompressFormat.JPEG, 20, fileOut)
            fileOut.close()
            viewModel.setPhotoUriLive(MutableLiveData(imageUri))
        } catch (ex: IOException) {
            Timber.d(ex)
        }
    }
}
