package app.claims

import fnol.auto.viewstate.AutoFnolViewState

/**
 * The auto claim counterpart of ResetStateFunction: replaces the whole state with defaults.
 */
internal object ClearErrorStateLambda : (AutoFnolViewState) -> AutoFnolViewState {
    override fun invoke(it: AutoFnolViewState): AutoFnolViewState = AutoFnolViewState()
}
