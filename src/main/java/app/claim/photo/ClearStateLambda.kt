package app.claim.photo

import fnol.auto.viewstate.AutoFnolViewState

internal object ClearStateLambda : (AutoFnolViewState) -> AutoFnolViewState {
    override fun invoke(fnolViewState: AutoFnolViewState): AutoFnolViewState {
        // Only the images flag changes; every other field is copied unchanged.
        return fnolViewState.copy(
            claimDataPersonalHasImages = true,
        )
    }
}
