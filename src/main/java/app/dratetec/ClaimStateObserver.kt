/*
 * Collects the view model's UI state and redraws the fragment's content-damage form on each
 * emission. For every state it clears the image-preview flag, restores the spinner choice, puts
 * each stored photo into its slot and reveals the slot after it, then has the fragment refresh its
 * submit button. It is a suspend function taking a CoroutineScope, so the fragment must launch it
 * inside a coroutine. It keeps collecting until that coroutine is cancelled, and it never uses the
 * scope argument.
 */
package app.dratetec

import fnol.DamageToContentFragment
import android.view.View
import android.widget.ArrayAdapter
import app.claims.FnolViewModel
import com.cyrano.insurance.view.fragment.fnol.property.PropertyClaimImage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

internal class ClaimStateObserver(
    private val viewModel: FnolViewModel,
    private val fragment: DamageToContentFragment
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Each emission first sets isImagePreviewClicked to false on the emitted state object
        // itself. The block has no suspension points, so collectLatest cannot cut an update short,
        // and every state is applied in full.
        viewModel.uiState.collectLatest { claimState ->
            claimState.isImagePreviewClicked = false
            // imageNames and uris are read as parallel lists: the name at index i takes its
            // picture from uris at the same index, so uris must be at least as long as imageNames.
            val metaDataViewState = claimState.contentDamageImageMetaData
            // Restore the spinner selection when a type is set
            metaDataViewState.description?.let { selected ->
                fragment.binding.spinner.setSelection((fragment.binding.spinner.adapter as ArrayAdapter<String>).getPosition(selected))
            }

            // Show each stored image in its slot and reveal the next slot
            metaDataViewState.imageNames.forEachIndexed { index, imageName ->
                when {
                    // Names are matched against each slot's damageSuffix, ignoring case, and a
                    // name that matches no suffix is skipped. For example, if the name at index 0
                    // equals the CONTENT_DAMAGE_02 suffix, photoSlot2 gets uris[0] and photoSlot3
                    // becomes visible.
                    PropertyClaimImage.CONTENT_DAMAGE_01.damageSuffix.equals(imageName, true) -> {
                        fragment.binding.photoSlot1.setImageURI(metaDataViewState.uris[index])
                        // Filling slot N makes slot N+1 visible, so the user always sees one empty
                        // slot for the next photo.
                        fragment.binding.photoSlot2.visibility = View.VISIBLE
                    }
                    PropertyClaimImage.CONTENT_DAMAGE_02.damageSuffix.equals(imageName, true) -> {
                        fragment.binding.photoSlot2.setImageURI(metaDataViewState.uris[index])
                        fragment.binding.photoSlot3.visibility = View.VISIBLE
                    }
                    PropertyClaimImage.CONTENT_DAMAGE_03.damageSuffix.equals(imageName, true) -> {
                        fragment.binding.photoSlot3.setImageURI(metaDataViewState.uris[index])
                        fragment.binding.photoSlot4.visibility = View.VISIBLE
                    }
                    PropertyClaimImage.CONTENT_DAMAGE_04.damageSuffix.equals(imageName, true) -> {
                        fragment.binding.photoSlot4.setImageURI(metaDataViewState.uris[index])
                        fragment.binding.photoSlot5.visibility = View.VISIBLE
                    }
                    PropertyClaimImage.CONTENT_DAMAGE_05.damageSuffix.equals(imageName, true) -> {
                        fragment.binding.photoSlot5.setImageURI(metaDataViewState.uris[index])
                        fragment.binding.photoSlot6.visibility = View.VISIBLE
                    }
                    PropertyClaimImage.CONTENT_DAMAGE_06.damageSuffix.equals(imageName, true) -> {
                        fragment.binding.photoSlot6.setImageURI(metaDataViewState.uris[index])
                        fragment.binding.photoSlot7.visibility = View.VISIBLE
                    }
                    PropertyClaimImage.CONTENT_DAMAGE_07.damageSuffix.equals(imageName, true) -> {
                        fragment.binding.photoSlot7.setImageURI(metaDataViewState.uris[index])
                        fragment.binding.photoSlot8.visibility = View.VISIBLE
                    }
                    PropertyClaimImage.CONTENT_DAMAGE_08.damageSuffix.equals(imageName, true) -> {
                        fragment.binding.photoSlot8.setImageURI(metaDataViewState.uris[index])
                        fragment.binding.photoSlot9.visibility = View.VISIBLE
                    }
                    PropertyClaimImage.CONTENT_DAMAGE_09.damageSuffix.equals(imageName, true) -> {
                        fragment.binding.photoSlot9.setImageURI(metaDataViewState.uris[index])
                        fragment.binding.photoSlot10.visibility = View.VISIBLE
                    }
                    PropertyClaimImage.CONTENT_DAMAGE_10.damageSuffix.equals(imageName, true) -> {
                        // The tenth slot is the last one, so there is no further slot to reveal.
                        fragment.binding.photoSlot10.setImageURI(metaDataViewState.uris[index])
                    }
                }
            }

            // This runs after the spinner and the slots are updated on every emission, even when
            // no images are stored.
            fragment.updateSubmitButton()
        }
    }
}
