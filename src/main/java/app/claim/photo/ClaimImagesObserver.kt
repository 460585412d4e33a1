/*
 * Collects the claim view model's view state and redraws the third-party damage photo grid from
 * each one. Because collectLatest is used, a newer state cancels any redraw still running for the
 * previous one. Each redraw first sets the two buttons from completeness flags, then hides the
 * photo views through the fragment, then walks the damage map to fill images and open the next
 * slot. It must run only while the fragment's binding is available, since every step writes to it.
 */
package app.claim.photo

import android.view.View
import com.cyrano.insurance.view.fragment.fnol.auto.AutoClaimImage
import app.claims.AutoClaimViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

internal class ClaimImagesObserver(
    private val viewModel: AutoClaimViewModel,
    private val fragment: AutoClaimFragment
) : suspend (CoroutineScope) -> Unit {

    /**
     * The scope argument is unused; this suspends in the caller's coroutine until the flow
     * completes or that coroutine is cancelled.
     */
    override suspend fun invoke(scope: CoroutineScope) =
        viewModel.viewState.collectLatest { viewState ->
            viewState.run {
                fragment.binding.actionButton.isEnabled = isThirdParty1ImagesComplete
                fragment.binding.backButton.isEnabled = isThirdVehicleImagesComplete
                // This runs before the map walk, so the visibility set below for each present
                // photo is not undone by it.
                fragment.hidePhotoViews()

                // Each filled damage photo reveals the slot for the next one.
                damageToOtherVehicle.onEach { (damageName, uri) ->
                    when (damageName) {
                        // With DAMAGE_01 and DAMAGE_02 in the map, photoView1 and photoView2 get
                        // images and photoView2 and photoView3 become visible, whatever order the
                        // map yields them in.
                        AutoClaimImage.THIRD_PARTY_1_VEHICLE_DAMAGE_01 -> {
                            fragment.binding.photoView1.setImageURI(uri)
                            fragment.binding.photoView2.visibility = View.VISIBLE
                        }
                        AutoClaimImage.THIRD_PARTY_1_VEHICLE_DAMAGE_02 -> {
                            fragment.binding.photoView2.setImageURI(uri)
                            fragment.binding.photoView3.visibility = View.VISIBLE
                        }
                        AutoClaimImage.THIRD_PARTY_1_VEHICLE_DAMAGE_03 -> {
                            fragment.binding.photoView3.setImageURI(uri)
                            fragment.binding.photoView4.visibility = View.VISIBLE
                        }
                        AutoClaimImage.THIRD_PARTY_1_VEHICLE_DAMAGE_04 -> {
                            fragment.binding.photoView4.setImageURI(uri)
                            fragment.binding.photoView5.visibility = View.VISIBLE
                        }
                        AutoClaimImage.THIRD_PARTY_1_VEHICLE_DAMAGE_05 -> {
                            fragment.binding.photoView5.setImageURI(uri)
                            fragment.binding.photoView6.visibility = View.VISIBLE
                        }
                        AutoClaimImage.THIRD_PARTY_1_VEHICLE_DAMAGE_06 -> {
                            fragment.binding.photoView6.setImageURI(uri)
                            fragment.binding.photoView7.visibility = View.VISIBLE
                        }
                        AutoClaimImage.THIRD_PARTY_1_VEHICLE_DAMAGE_07 -> {
                            fragment.binding.photoView7.setImageURI(uri)
                            fragment.binding.photoView8.visibility = View.VISIBLE
                        }
                        AutoClaimImage.THIRD_PARTY_1_VEHICLE_DAMAGE_08 -> {
                            fragment.binding.photoView8.setImageURI(uri)
                            fragment.binding.photoView9.visibility = View.VISIBLE
                        }
                        AutoClaimImage.THIRD_PARTY_1_VEHICLE_DAMAGE_09 -> {
                            fragment.binding.photoView9.setImageURI(uri)
                            fragment.binding.photoView10.visibility = View.VISIBLE
                        }
                        // The tenth damage slot is the last one, so it reveals no further view.
                        AutoClaimImage.THIRD_PARTY_1_VEHICLE_DAMAGE_10 -> fragment.binding.photoView10.setImageURI(uri)
                        // The license plate image goes to photoView11, whose visibility is never
                        // set here; any other image name is ignored.
                        AutoClaimImage.THIRD_PARTY_1_VEHICLE_LICENSE_PLATE -> fragment.binding.photoView11.setImageURI(uri)
                        else -> Unit
                    }
                }
            }
        }
}
