/*
 * Builds a state update that takes the driver images from the fragment's current claim view state
 * and clears the third driver flag, copying every other field.
 */
package app.claim.photo

import fnol.auto.viewstate.AutoFnolViewState

internal class UpdateImagesLambda(
    private val fragment: ClaimPhotoFragment,
) : (AutoFnolViewState) -> AutoFnolViewState {
    override fun invoke(fnolViewState: AutoFnolViewState): AutoFnolViewState {
        return fnolViewState.copy(
            driverInformation = fragment.claimStateProvider.viewState.value.driverInformation,
            isThirdDriverActive = false,
        )
    }
}
