/*
 * Returns a copy of a view state with its additional images emptied and every other field kept.
 */
package app.claim.photo

import fnol.auto.viewstate.AutoFnolViewState

internal object ClearImagesMapper : (AutoFnolViewState) -> AutoFnolViewState {

    override fun invoke(screenUpdate: AutoFnolViewState): AutoFnolViewState {
        return screenUpdate.copy(
            additionalImages = mutableMapOf()
        )
    }
}
