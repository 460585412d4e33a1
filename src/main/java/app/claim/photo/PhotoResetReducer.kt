package app.claim.photo

import fnol.auto.viewstate.AutoFnolViewState

// Clears all additional photos from the view state.
internal object PhotoResetReducer : (AutoFnolViewState) -> AutoFnolViewState {
    /**
     * Replaces the map with a new empty one rather than clearing the old one.
     */
    override fun invoke(fnolViewState: AutoFnolViewState) = fnolViewState.copy(
        additionalImages = mutableMapOf(),
    )
}
