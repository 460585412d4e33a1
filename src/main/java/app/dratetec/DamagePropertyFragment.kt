/*
 * Supplies pieces used by fnol.DamagePropertyFragment. A provider hands back the hosting
 * activity's ViewModelStore. Two suspending collectors take a CoroutineScope, so they fit a
 * lifecycle-repeating block. They read FnolViewModel flows and push the results into that
 * fragment: one binds the UI state into its view, and the other refreshes its navigation buttons
 * and margins. Both use collectLatest, so a new emission cancels any unfinished handling of the
 * previous one. Two mappers turn a PropertyFnolViewState into a copy with one field replaced.
 */
package app.dratetec

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore
import app.viewstate.UiState
import app.claims.FnolViewModel
import fnol.auto.viewstate.PropertyFnolViewState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

class DamagePropertyFragment : Fragment() {

    class FragmentStoreProvider(private val fragment: Fragment) : () -> ViewModelStore {
        /**
         * Returning the activity's store rather than the fragment's means every fragment of that
         * activity receives the same view model instance.
         */
        override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
    }

    internal class UiStateFlowCollector(
        private val viewModel: FnolViewModel,
        private val fragment: fnol.DamagePropertyFragment
    ) : suspend (CoroutineScope) -> Unit {
        override suspend fun invoke(scope: CoroutineScope) {
            viewModel.fnolStateFlow.collectLatest { uiState ->
                UiStateBinder(fragment).bind(uiState)
            }
        }

        private class UiStateBinder(private val fragment: fnol.DamagePropertyFragment) {
            suspend fun bind(uiState: UiState) {
                fragment.binding.viewState.setUiState(uiState)
            }
        }
    }

    internal class SearchResultsFlowCollector(
        private val viewModel: FnolViewModel,
        private val fragment: fnol.DamagePropertyFragment
    ) : suspend (CoroutineScope) -> Unit {
        override suspend fun invoke(scope: CoroutineScope) {
            // The emitted value is ignored, and the check re-reads uiState.value, so it always
            // judges the latest state.
            viewModel.uiState.collectLatest { _ ->
                SearchResultsChecker(viewModel, fragment).check()
            }
        }

        private class SearchResultsChecker(
            private val viewModel: FnolViewModel,
            private val fragment: fnol.DamagePropertyFragment
        ) {
            /**
             * With three images, indexes 0 to 2 refresh the buttons and margins, while an index of
             * 3 or an empty list leaves them untouched.
             */
            suspend fun check() {
                // Refresh only while the current area index points into the image list
                if (
                    !viewModel.uiState.value.damageImageMetaDataList.isEmpty() &&
                    viewModel.uiState.value.damageImageMetaDataList.size > viewModel.uiState.value.currentAreaIndex
                ) {
                    fragment.updateNavButtons()
                    fragment.adjustLayoutMargins()
                }
            }
        }
    }

    internal class PageCountUpdater(
        private val viewModel: FnolViewModel
    ) : (PropertyFnolViewState) -> PropertyFnolViewState {
        /**
         * Only currentAreaIndex is taken, from the view model's current state, and every other
         * field of prevState is kept.
         */
        override fun invoke(prevState: PropertyFnolViewState): PropertyFnolViewState {
            return prevState.copy(
                currentAreaIndex = viewModel.uiState.value.currentAreaIndex
            )
        }
    }

    internal class FlagUpdater(
        private val state: PropertyFnolViewState
    ) : (PropertyFnolViewState) -> PropertyFnolViewState {
        /**
         * Copies just isImagePreviewClicked from the state given at construction onto prevState.
         */
        override fun invoke(prevState: PropertyFnolViewState): PropertyFnolViewState {
            return prevState.copy(
                isImagePreviewClicked = state.isImagePreviewClicked
            )
        }
    }
}
