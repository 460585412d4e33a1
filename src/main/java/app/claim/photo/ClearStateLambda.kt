package app.claim.photo

import fnol.auto.viewstate.AutoFnolViewState

internal object ClearStateLambda : (AutoFnolViewState) -> AutoFnolViewState {
    override fun invoke(fnolViewState: AutoFnolViewState): AutoFnolViewState {
        // Only the third driver flag changes; every other field is copied unchanged.
        return fnolViewState.copy(
            isThirdDriverActive = true,
        )
    }
}
