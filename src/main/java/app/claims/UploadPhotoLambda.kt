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

/**
 * The auto claim counterpart of SaveBitmapAction: re-compresses the image behind [imageUri] as
 * JPEG in place and publishes the uri through the view model's photoUri.
 */
class UploadPhotoLambda(
    private val context: Context?,
    private val imageUri: Uri?,
    private val viewModel: AutoClaimViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val imageBitmap =
                MediaStore.Images.Media.getBitmap(context?.contentResolver, imageUri)
            val file = imageUri?.path?.let { File(it) }
            val fileOut = FileOutputStream(file)
            imageBitmap.compress(Bitmap.CompressFormat.JPEG, 20, fileOut)
            fileOut.close()
            viewModel.photoUri = MutableLiveData(imageUri)
        } catch (ex: IOException) {
            Timber.d(ex)
        }
    }
}
