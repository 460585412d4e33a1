/*
 * Copies the view state with a fresh empty damage map, keeping every other field as it was.
 */
package app.claim.photo

import fnol.auto.viewstate.AutoFnolViewState

internal object ClaimStateReset : (AutoFnolViewState) -> AutoFnolViewState {

    override fun invoke(viewState: AutoFnolViewState) =
        viewState.copy(
            damageToOtherVehicle = mutableMapOf()
        )
}
