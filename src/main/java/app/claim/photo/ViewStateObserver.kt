/*
 * Collects the view model's view state and renders it on the photo screen. It enables the cancel
 * button only when the insured license is present and loads each known image into its slot. It
 * then shows or hides the second third party's photo slots, label and footer, and picks the submit
 * text, from the third driver flag.
 */
package app.claim.photo

import android.view.View
import app.claims.AutoClaimViewModel
import com.services.onlia.sense.R.string as ResourceIds
import com.cyrano.insurance.view.fragment.fnol.auto.AutoClaimImage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

internal class ViewStateObserver(
    private val viewModel: AutoClaimViewModel,
    private val fragment: ClaimPhotoFragment,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.viewState.collectLatest { viewState ->
            val binding = fragment.binding
            binding.cancelButton.isEnabled = viewState.hasInsuredDriverLicense
            // Keys without a slot fall to the empty else branch, and a key missing from the map
            // leaves that slot's earlier image in place.
            for ((key, value) in viewState.driverInformation.entries) {
                when (key) {
                    AutoClaimImage.INSURED_DRIVER_LICENSE -> binding.photo.setImageURI(value)
                    AutoClaimImage.THIRD_PARTY_1_DRIVER_INSURANCE -> binding.addPhoto1.setImageURI(value)
                    AutoClaimImage.THIRD_PARTY_1_DRIVER_LICENSE -> binding.addPhoto2.setImageURI(value)
                    AutoClaimImage.THIRD_PARTY_2_DRIVER_INSURANCE -> binding.addPhoto3.setImageURI(value)
                    AutoClaimImage.THIRD_PARTY_2_DRIVER_LICENSE -> binding.addPhoto4.setImageURI(value)
                    else -> {}
                }
            }
            // The flag is read from the fragment's claim state provider, not from the collected
            // viewState, so it is checked again only when this flow emits.
            if (fragment.claimStateProvider.viewState.value.isThirdDriverActive) {
                binding.label3.visibility = View.VISIBLE
                binding.footerText.visibility = View.VISIBLE
                binding.addPhoto4.visibility = View.VISIBLE
                binding.addPhoto3.visibility = View.VISIBLE
                binding.submitButton.setText(ResourceIds.thirdDriverShownText)
            } else {
                binding.label3.visibility = View.GONE
                binding.footerText.visibility = View.GONE
                binding.addPhoto4.visibility = View.GONE
                binding.addPhoto3.visibility = View.GONE
                binding.submitButton.setText(ResourceIds.thirdDriverHiddenText)
            }
        }
    }
}
