/*
 * Draws an AutoFnolViewState onto the photo screen's binding. The submit button follows
 * hasAdditionalImages, and each stored image id fills one of ten fixed photo views with its uri.
 * Each state is applied on top of whatever the views already show.
 */
package app.claim.photo

import android.view.View
import com.cyrano.insurance.view.fragment.fnol.auto.AutoClaimImage
import fnol.auto.viewstate.AutoFnolViewState

internal class PhotoStateRenderer(
    private val fragment: AdditionalPhotosFragment,
) {
    /**
     * The binding is read on every call, so this must only run while the fragment's view exists.
     */
    operator fun invoke(state: AutoFnolViewState) = fragment.binding.run {
        // Set again on every state, so the button turns off when the flag becomes false.
        submitButton.isEnabled = state.hasAdditionalImages
        // Visibility is only ever set to VISIBLE here, so a view shown for an earlier state stays
        // shown. For example, a map holding only ADDITIONAL_PHOTOS_03 shows leftPhotoView with
        // that uri and leaves the other nine views as they were.
        state.additionalImages.entries.forEach { (id, uri) ->
            when (id) {
                // Each of the ten ids maps to exactly one view. Any other id falls to the else
                // branch and is ignored.
                AutoClaimImage.ADDITIONAL_PHOTOS_01 -> {
                    frontPhotoView.visibility = View.VISIBLE
                    frontPhotoView.setImageURI(uri)
                }
                AutoClaimImage.ADDITIONAL_PHOTOS_02 -> {
                    backPhotoView.visibility = View.VISIBLE
                    backPhotoView.setImageURI(uri)
                }
                AutoClaimImage.ADDITIONAL_PHOTOS_03 -> {
                    leftPhotoView.visibility = View.VISIBLE
                    leftPhotoView.setImageURI(uri)
                }
                AutoClaimImage.ADDITIONAL_PHOTOS_04 -> {
                    rightPhotoView.visibility = View.VISIBLE
                    rightPhotoView.setImageURI(uri)
                }
                AutoClaimImage.ADDITIONAL_PHOTOS_05 -> {
                    topPhotoView.visibility = View.VISIBLE
                    topPhotoView.setImageURI(uri)
                }
                AutoClaimImage.ADDITIONAL_PHOTOS_06 -> {
                    bottomPhotoView.visibility = View.VISIBLE
                    bottomPhotoView.setImageURI(uri)
                }
                AutoClaimImage.ADDITIONAL_PHOTOS_07 -> {
                    extraPhotoView.visibility = View.VISIBLE
                    extraPhotoView.setImageURI(uri)
                }
                AutoClaimImage.ADDITIONAL_PHOTOS_08 -> {
                    spare1PhotoView.visibility = View.VISIBLE
                    spare1PhotoView.setImageURI(uri)
                }
                AutoClaimImage.ADDITIONAL_PHOTOS_09 -> {
                    spare2PhotoView.visibility = View.VISIBLE
                    spare2PhotoView.setImageURI(uri)
                }
                AutoClaimImage.ADDITIONAL_PHOTOS_10 -> {
                    spare3PhotoView.visibility = View.VISIBLE
                    spare3PhotoView.setImageURI(uri)
                }
                else -> Unit
            }
        }
    }
}
