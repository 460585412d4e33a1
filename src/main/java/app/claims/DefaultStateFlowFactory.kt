/*
 * Builds a fresh MutableStateFlow seeded with a default PropertyFnolViewState, and each call
 * returns a new, unshared flow.
 */
package app.claims

import kotlinx.coroutines.flow.MutableStateFlow
import fnol.auto.viewstate.PropertyFnolViewState

object DefaultStateFlowFactory : () -> MutableStateFlow<PropertyFnolViewState> {
    override fun invoke(): MutableStateFlow<PropertyFnolViewState> =
        MutableStateFlow(PropertyFnolViewState())
}
