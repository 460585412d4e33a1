/*
 * Callable action that switches the reward detail ViewModel's viewState back to LOADING when
 * invoked.
 */
package com.cyrano.sense.rewards.viewmodels

import app.viewstate.UiState

internal class SetLoadingStateAction(private val viewModel: RewardDetailFragmentViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.viewState.value = UiState.LOADING
    }
}
