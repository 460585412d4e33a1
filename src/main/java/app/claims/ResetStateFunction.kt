/*
 * Reducer that ignores its input and returns a default PropertyFnolViewState, discarding every
 * field.
 */
package app.claims

import fnol.auto.viewstate.PropertyFnolViewState

/**
 * Reset state
 */
internal object ResetStateFunction: (PropertyFnolViewState) -> PropertyFnolViewState {

    override fun invoke(it: PropertyFnolViewState): PropertyFnolViewState {
        return PropertyFnolViewState()
    }
}
