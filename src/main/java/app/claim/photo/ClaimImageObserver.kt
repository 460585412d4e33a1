/*
 * Keeps the damage-photo slots of a third-vehicle screen in step with the view model. Each emitted
 * view state sets whether the submit button is enabled, then puts every stored image URI into its
 * slot. Filling a slot also reveals the next one, so the slots open one after another as photos
 * are added. The observer only sets images and makes views visible; it never clears or hides them.
 * invoke suspends for as long as the collection runs.
 */
package app.claim.photo

import android.view.View
import app.claims.AutoClaimViewModel
import com.cyrano.insurance.view.fragment.fnol.auto.AutoClaimImage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

internal class ClaimImageObserver(
    private val viewModel: AutoClaimViewModel,
    private val fragment: DamageToThirdVehicleFragment
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.viewState.collectLatest {
            // The button follows the view state's isThirdParty2ImagesComplete flag on every
            // emission, so it also turns off again if that flag goes false.
            fragment.binding.submitButton.isEnabled = it.isThirdParty2ImagesComplete
            // Each key touches its own image view and the following view's visibility, so the
            // map's iteration order does not change the result.
            it.damageToThirdVehicle.forEach { entry ->
                when (entry.key) {
                    // Example: with DAMAGE_01 and DAMAGE_02 present, photoViewOne and photoViewTwo
                    // show their images, and photoViewThree becomes visible as the next empty
                    // slot.
                    AutoClaimImage.THIRD_PARTY_2_VEHICLE_DAMAGE_01 -> {
                        fragment.binding.photoViewOne.setImageURI(entry.value)
                        fragment.binding.photoViewTwo.visibility = View.VISIBLE
                    }

                    AutoClaimImage.THIRD_PARTY_2_VEHICLE_DAMAGE_02 -> {
                        fragment.binding.photoViewTwo.setImageURI(entry.value)
                        fragment.binding.photoViewThree.visibility = View.VISIBLE
                    }

                    AutoClaimImage.THIRD_PARTY_2_VEHICLE_DAMAGE_03 -> {
                        fragment.binding.photoViewThree.setImageURI(entry.value)
                        fragment.binding.photoViewFour.visibility = View.VISIBLE
                    }

                    AutoClaimImage.THIRD_PARTY_2_VEHICLE_DAMAGE_04 -> {
                        fragment.binding.photoViewFour.setImageURI(entry.value)
                        fragment.binding.photoViewFive.visibility = View.VISIBLE
                    }

                    AutoClaimImage.THIRD_PARTY_2_VEHICLE_DAMAGE_05 -> {
                        fragment.binding.photoViewFive.setImageURI(entry.value)
                        fragment.binding.photoViewSix.visibility = View.VISIBLE
                    }

                    AutoClaimImage.THIRD_PARTY_2_VEHICLE_DAMAGE_06 -> {
                        fragment.binding.photoViewSix.setImageURI(entry.value)
                        fragment.binding.photoViewSeven.visibility = View.VISIBLE
                    }

                    AutoClaimImage.THIRD_PARTY_2_VEHICLE_DAMAGE_07 -> {
                        fragment.binding.photoViewSeven.setImageURI(entry.value)
                        fragment.binding.photoViewEight.visibility = View.VISIBLE
                    }

                    AutoClaimImage.THIRD_PARTY_2_VEHICLE_DAMAGE_08 -> {
                        fragment.binding.photoViewEight.setImageURI(entry.value)
                        fragment.binding.photoViewNine.visibility = View.VISIBLE
                    }

                    AutoClaimImage.THIRD_PARTY_2_VEHICLE_DAMAGE_09 -> {
                        fragment.binding.photoViewNine.setImageURI(entry.value)
                        fragment.binding.photoViewTen.visibility = View.VISIBLE
                    }

                    // The tenth damage photo is the last slot in the chain, so nothing further is
                    // revealed.
                    AutoClaimImage.THIRD_PARTY_2_VEHICLE_DAMAGE_10 -> {
                        fragment.binding.photoViewTen.setImageURI(entry.value)
                    }
                    // The licence plate goes to photoViewEleven, and no slot is revealed after it.
                    AutoClaimImage.THIRD_PARTY_2_VEHICLE_LICENSE_PLATE -> {
                        fragment.binding.photoViewEleven.setImageURI(entry.value)
                    }

                    else -> Unit
                }
            }
        }
    }
}
