/*
 * Shares a rendered snapshot of a View, either to an Instagram story or through the Android share
 * chooser. share() draws the view into a bitmap with captureView and writes it as a PNG into the
 * app cache with saveBitmapToCache. That file is exposed as a FileProvider content URI, and the
 * receiving app gets read access to it. Text can accompany the image only on the chooser path.
 * isPackageInstalled and getInstagramPackage let callers check whether Instagram is available
 * before choosing a provider.
 */
package app.glide

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.view.View
import androidx.core.content.FileProvider
import com.services.onlia.sense.R
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import timber.log.Timber

object ShareHelper {

    private const val IMAGE_TYPE = "image/*"
    private const val TEXT_TYPE = "text/plain"

    private const val INSTAGRAM_PACKAGE = "com.instagram.android"
    private const val STORY_ACTION = "com.instagram.share.ADD_TO_STORY"

    private const val EXTRA_ASSET_URI = "interactive_asset_uri"
    private const val EXTRA_TOP_COLOR = "top_background_color"
    private const val EXTRA_BOTTOM_COLOR = "bottom_background_color"

    private const val REQUEST_CODE = 12

    enum class ShareProvider {
        INSTAGRAM, ANDROID_CHOOSER
    }

    /**
     * The lint suppression covers passing color resource ids to getString for the background color
     * extras.
     */
    @SuppressLint("ResourceType")
    private fun shareToInstagram(uri: Uri, activity: Activity) {
        val intent = Intent(STORY_ACTION)
        intent.type = IMAGE_TYPE
        intent.putExtra(EXTRA_ASSET_URI, uri)
        intent.putExtra(EXTRA_TOP_COLOR, activity.getString(R.color.gradientBlue1))
        intent.putExtra(EXTRA_BOTTOM_COLOR, activity.getString(R.color.gradientBlue2))

        // Read access is granted before launch so that Instagram can open the cached file behind
        // the content URI.
        activity.grantUriPermission(INSTAGRAM_PACKAGE, uri, Intent.FLAG_GRANT_READ_URI_PERMISSION)

        // The intent is started only if some activity resolves it; otherwise nothing is launched.
        val activityInfo = activity.packageManager?.resolveActivity(intent, 0)
        if (activityInfo != null) {
            activity.startActivityForResult(intent, REQUEST_CODE)
        }
    }

    private fun shareViaChooser(activity: Activity, title: String?, text: String?, bitmap: Bitmap?) {
        val shareIntent = Intent()
        shareIntent.action = Intent.ACTION_SEND
        text?.let {
            shareIntent.type = TEXT_TYPE
            shareIntent.putExtra(Intent.EXTRA_TEXT, it)
        }
        bitmap?.let {
            try {
                shareIntent.putExtra(Intent.EXTRA_STREAM, saveBitmapToCache(activity, bitmap))
                shareIntent.type = IMAGE_TYPE
                // Without this flag, the receiving app could not read the FileProvider URI.
                shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            } catch (e: IOException) {
                Timber.e(e)
            }
        }
        activity.startActivity(Intent.createChooser(shareIntent, title))
    }

    /**
     * Measures with UNSPECIFIED so the view takes its full desired size regardless of any parent.
     * It is then laid out at the origin and drawn into an ARGB_8888 bitmap. A view that measures 0
     * in width or height makes createBitmap throw IllegalArgumentException.
     */
    fun captureView(view: View): Bitmap {
        view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)
        val bitmap = Bitmap.createBitmap(view.measuredWidth, view.measuredHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        view.draw(canvas)
        return bitmap
    }

    fun getInstagramPackage(): String = INSTAGRAM_PACKAGE

    /**
     * A null context gives false. Otherwise the package counts as installed when getPackageInfo
     * finds it, and NameNotFoundException means it is not installed.
     */
    fun isPackageInstalled(context: Context?, targetPackage: String): Boolean {
        if (context == null) return false
        val pm = context.packageManager
        return try {
            pm.getPackageInfo(targetPackage, PackageManager.GET_META_DATA)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }

    /**
     * Each call writes a new file, named after the current millisecond time, into cacheDir/images
     * and creates the folder if needed. PNG is lossless, so the quality argument of 95 is ignored.
     * A failure to open the file throws IOException to the caller. The authority string must match
     * a FileProvider declared for the app, or getUriForFile throws.
     */
    fun saveBitmapToCache(activity: Activity?, image: Bitmap): Uri? {
        if (activity == null) return null

        val imagesFolder = File(activity.cacheDir, "images")
        if (!imagesFolder.exists()) {
            imagesFolder.mkdirs()
        }

        val file = File(imagesFolder, "share_img_${System.currentTimeMillis()}.png")
        val stream = FileOutputStream(file)
        image.compress(Bitmap.CompressFormat.PNG, 95, stream)
        stream.close()
        return FileProvider.getUriForFile(activity, "com.services.onlia.sense.fileprovider", file)
    }

    fun share(
        shareProvider: ShareHelper.ShareProvider,
        view: View,
        activity: Activity,
        title: String? = null,
        text: String? = null
    ) {
        when (shareProvider) {
            ShareProvider.INSTAGRAM -> {
                // The Instagram path saves without catching IOException, unlike shareViaChooser,
                // and launches only when a URI comes back.
                val uri = ShareHelper.captureView(view)?.let {
                    ShareHelper.saveBitmapToCache(activity, it)
                }
                uri?.let {
                    ShareHelper.shareToInstagram(it, activity)
                }
            }
            // The chooser path always passes a freshly captured bitmap, so an image is always
            // attempted alongside any text.
            ShareProvider.ANDROID_CHOOSER -> ShareHelper.shareViaChooser(activity, title, text, ShareHelper.captureView(view))
        }
    }


}
