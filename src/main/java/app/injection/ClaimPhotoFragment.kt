/*
 * Handles photo capture for claim images. A chooser dialog leads to the camera, the gallery, or a
 * permission and settings path. Each capture first creates a JPEG temp file and a FileProvider URI
 * for it. The temp file is named after the claim image when one is set, otherwise after the
 * property id. Callers must set the provider authority, and the package name used by the settings
 * link, through the setters before capturing; with no authority no URI is built and no activity
 * starts. Request code 0 is used for camera capture and 1 for gallery picks.
 */
package app.injection

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.provider.Settings
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider
import app.claim.photo.ClaimImageFragment
import app.claims.AutoClaimViewModel
import app.claims.FnolViewModel
import com.services.onlia.sense.R.string as ResourceIds
import com.services.onlia.sense.R.id as ViewIds
import app.dratetec.DamageImageFragment
import app.permission.PermissionHelper
import app.time.createDialogBuilder
import app.time.showAlertDialog
import com.cyrano.insurance.view.fragment.fnol.auto.AutoClaimImage
import com.cyrano.insurance.view.fragment.fnol.utils.ClaimImageCategory
import java.io.File
import java.util.Locale

abstract class ClaimPhotoFragment : BaseFragment() {

    /**
     * Rebuilt on every capture from tempImageFile; it stays null when the temp file, context or
     * authority is missing.
     */
    private var captureUri: Uri? = null
    internal var tempImageFile: File? = null
    /**
     * 0 lets the chooser go straight to the camera once the permission check passes; values above
     * 0 can trigger the settings dialog instead.
     */
    internal var imageSource: Int = 0
    internal var claimImage: AutoClaimImage? = null
    internal var isFromGallery: Boolean = false
    internal var propertyId: String? = null

    internal var fileProviderAuthority: String? = null
    internal var packageName: String? = null

    private fun createTempImageFile() {
        // claimImage wins over propertyId. If both are null, tempImageFile keeps its previous
        // value. File.createTempFile rejects prefixes shorter than three characters, so a
        // two-character property id throws here.
        claimImage?.let { claimImage ->
            tempImageFile = File.createTempFile(claimImage.toString().lowercase(Locale.getDefault()), ".jpeg", ensureFnolImageDir())
        } ?: run {
            propertyId?.let { propertyId ->
                tempImageFile = File.createTempFile("${ propertyId }", ".jpeg", ensurePropertyImageDir()) }
        }
    }

    private fun showSettingsDialog(context: Context?) {
        context?.let {
            // The only button dismisses the dialog and opens this app's details page in system
            // settings, using the package name set through setPackageName.
            context.showAlertDialog(
                Pair(ResourceIds.settingsDialogTitle, ResourceIds.settingsDialogMessage),
                Pair(ResourceIds.settingsDialogButton, null), { dialog, which ->
                    dialog.dismiss()
                    val intent = Intent().apply {
                        action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                        data = Uri.fromParts("package", packageName, null)
                    }
                    startActivity(intent)
                })
        }

    }

    private fun updateCaptureUri() {
        // A null at any step leaves captureUri null, which takePhoto and pickFromGallery treat as
        // "do not launch".
        captureUri = tempImageFile?.let { tempImageFile ->
            context?.let { context ->
                fileProviderAuthority?.let { authority ->
                    FileProvider.getUriForFile(
                        context,
                        authority,
                        tempImageFile
                    )
                }
            }
        }
    }

    /**
     * Sits beside the external files dir, under its parent. If context or external storage is
     * missing, the parent is null and the File resolves to the bare relative name.
     */
    private fun ensurePropertyImageDir() = File(context?.getExternalFilesDir(null)?.parent, "AcmePropertyFNOLImages").apply {
        mkdirs()
    }

    private fun ensureFnolImageDir() = File(context?.getExternalFilesDir(null)?.parent, "AcmeFNOLImages").apply {
        mkdirs()
    }

    /**
     * The temp file and URI are created even for a gallery pick. The URI only gates the launch and
     * is not passed to the pick intent; the file stays reachable through getTempImageFile.
     */
    private fun pickFromGallery() {
        isFromGallery = true
        createTempImageFile()
        updateCaptureUri()
        captureUri?.let {
            val intent = Intent(
                Intent.ACTION_PICK,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI
            )
            startActivityForResult(intent, 1)
        }
    }

    fun setClaimImage(claimImage: AutoClaimImage?) {
        this.claimImage = claimImage
    }

    fun setImageSource(imageSource: Int) {
        this.imageSource = imageSource
    }

    fun setFromGallery(isFromGallery: Boolean) {
        this.isFromGallery = isFromGallery
    }

    fun isFromGallery() = isFromGallery

    fun getTempImageFile() = tempImageFile

    fun getClaimImage() = claimImage

    fun getImageSource() = imageSource

    fun takePhoto() {
        isFromGallery = false
        createTempImageFile()
        updateCaptureUri()
        captureUri?.let {
            // EXTRA_OUTPUT makes the camera app write the full-size image into the temp file
            // behind this URI.
            startActivityForResult(Intent(MediaStore.ACTION_IMAGE_CAPTURE).apply {
                putExtra(MediaStore.EXTRA_OUTPUT, captureUri)
            }, 0)
        }
    }

    /**
     * A tapped item is matched by comparing its label with the resource strings, not by its index,
     * so the three labels must stay distinct.
     */
    fun showPropertyPhotoChooser(viewModel: FnolViewModel) {
        val options = arrayOf<CharSequence>(getString(ResourceIds.fnolChooserTakePhoto),
            getString(ResourceIds.fnolChooserChooseFromGallery), getString(ResourceIds.fnolChooserExit))
        context?.let { createDialogBuilder(it) }?.apply {
            setItems(options) { dialog, item ->
                if(options[item] == getString(ResourceIds.fnolChooserTakePhoto)) {
                    // 101 is the request code passed to the permission check. With imageSource 0
                    // and the check failing, control falls into the else branch, but no settings
                    // dialog is shown there because imageSource is not above 0.
                    if(imageSource == 0 && PermissionHelper.checkCameraPermission(activity as AppCompatActivity, 101)) {
                        takePhoto()
                    } else {
                        viewModel.isEditing = true
                        // The storage check applies only up to SDK 29. When it fails, the
                        // camera-access check is skipped by the else-if.
                        if(Build.VERSION.SDK_INT <= 29 && !PermissionHelper.checkStoragePermission(activity as AppCompatActivity) && imageSource > 0) {
                            showSettingsDialog(this@ClaimPhotoFragment.context)
                        } else if (!PermissionHelper.checkCameraAccess(activity as AppCompatActivity) && imageSource > 0) {
                            showSettingsDialog(this@ClaimPhotoFragment.context)
                        }
                        // This runs on every non-camera path, whether or not a settings dialog was
                        // shown.
                        viewModel.requestLocationAccess(this@ClaimPhotoFragment.context)
                    }
                } else if (options[item] == getString(ResourceIds.fnolChooserChooseFromGallery)) {
                    pickFromGallery()
                } else if (options[item] == getString(ResourceIds.fnolChooserExit)) {
                    dialog.dismiss()
                }
            }
            show()
        }
    }

    /**
     * Same flow as showPropertyPhotoChooser, but it marks the auto view model busy and uploads
     * images instead of requesting location.
     */
    fun showAutoPhotoChooser(viewModel: AutoClaimViewModel) {
        val options = arrayOf<CharSequence>(getString(ResourceIds.fnolChooserTakePhoto),
            getString(ResourceIds.fnolChooserChooseFromGallery), getString(ResourceIds.fnolChooserExit))
        context?.let { createDialogBuilder(it) }?.apply {
            setItems(options) { dialog, item ->
                if(options[item] == getString(ResourceIds.fnolChooserTakePhoto)) {
                    if(imageSource == 0 && PermissionHelper.checkCameraPermission(activity as AppCompatActivity, 101)) {
                        takePhoto()
                    } else {
                        viewModel.isBusy = true
                        if(Build.VERSION.SDK_INT <= 29 && !PermissionHelper.checkStoragePermission(activity as AppCompatActivity) && imageSource > 0) {
                            showSettingsDialog(this@ClaimPhotoFragment.context)
                        } else if (!PermissionHelper.checkCameraAccess(activity as AppCompatActivity) && imageSource > 0) {
                            showSettingsDialog(this@ClaimPhotoFragment.context)
                        }
                        viewModel.uploadImages(this@ClaimPhotoFragment.context)
                    }
                } else if (options[item] == getString(ResourceIds.fnolChooserChooseFromGallery)) {
                    pickFromGallery()
                } else if (options[item] == getString(ResourceIds.fnolChooserExit)) {
                    dialog.dismiss()
                }
            }
            show()
        }
    }

    fun clearFnolImages() {
        // Calling ensureFnolImageDir creates the directory first, so this removes it along with
        // every temp image in it; the next capture recreates it.
        ensureFnolImageDir().deleteRecursively()
    }

    fun setFileProviderAuthority(value : String?) {
        fileProviderAuthority = value
    }

    fun setPackageName(value : String?) {
        packageName = value
    }

    fun setPropertyId(id: String?) {
        propertyId = id
    }

    fun getPropertyId() = propertyId

    fun showAutoClaimImageDetail(
        autoClaimImage: AutoClaimImage,
        claimImageCategory: ClaimImageCategory
    ) {
        // Being on the back stack means that pressing back pops the detail screen and brings this
        // fragment's view back.
        parentFragmentManager.beginTransaction()
            .replace(
                ViewIds.fragmentContainer,
                ClaimImageFragment.newInstance(autoClaimImage, claimImageCategory)
            )
            .addToBackStack(null)
            .commit()
    }

    /**
     * isEditing defaults to false and is handed with propertyId to the preview screen.
     */
    fun openPropertyImagePreviewFragment(isEditing: Boolean = false) {
        parentFragmentManager.beginTransaction()
            .replace(
                ViewIds.fragmentContainer,
                DamageImageFragment.newInstance(propertyId, isEditing)
            )
            .addToBackStack(null)
            .commit()
    }

}
