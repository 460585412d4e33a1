/*
 * Collects the view model's view state and writes each emission into the claim form's bindings,
 * routing every car image type to its own fixed photo view.
 */
package app.claim.photo

import app.claims.AutoClaimViewModel
import com.cyrano.insurance.view.fragment.fnol.auto.AutoClaimImage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

/** Shows each taken car photo in its slot and enables submitting once all photos are present. */
class ImageStateObserver(
    private val viewModel: AutoClaimViewModel,
    private val fragment: ClaimFormFragment,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // collectLatest suspends for as long as the flow runs, so invoke returns only when the
        // flow completes or the calling coroutine is cancelled.
        viewModel.viewState.collectLatest { imageState ->
            fragment.binding.apply {
                submitButton.isEnabled = imageState.hasAllCarPhotos
                // Slots whose type is missing from this state are not cleared, so they keep the
                // image set by an earlier emission.
                imageState.photosOfYourCar.forEach { (imageType, imageUri) ->
                    when (imageType) {
                        // Slot numbers do not follow this order: VIN fills view six and dashboard
                        // fills view one. Types not listed here reach the else branch and are
                        // shown nowhere.
                        AutoClaimImage.INSURED_VEHICLE_VIN -> photoViewSix.setImageURI(imageUri)
                        AutoClaimImage.INSURED_VEHICLE_DASHBOARD -> photoViewOne.setImageURI(imageUri)
                        AutoClaimImage.INSURED_VEHICLE_FRONT_DRIVER_SIDE_CORNER -> photoViewTwo.setImageURI(imageUri)
                        AutoClaimImage.INSURED_VEHICLE_REAR_DRIVER_SIDE_CORNER -> photoViewFour.setImageURI(imageUri)
                        AutoClaimImage.INSURED_VEHICLE_FRONT_PASSENGER_SIDE_CORNER -> photoViewThree.setImageURI(imageUri)
                        AutoClaimImage.INSURED_VEHICLE_REAR_PASSENGER_SIDE_CORNER -> photoViewFive.setImageURI(imageUri)
                        else -> Unit
                    }
                }
            }
        }
    }
}
