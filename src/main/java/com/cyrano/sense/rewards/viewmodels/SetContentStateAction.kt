/*
 * Callable action that switches the reward detail ViewModel's viewState to CONTENT when invoked.
 */
package com.cyrano.sense.rewards.viewmodels

import app.viewstate.UiState

internal class SetContentStateAction(private val viewModel: RewardDetailFragmentViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.viewState.value = UiState.CONTENT
    }
}
