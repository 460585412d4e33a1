package com.cyrano.sense.dashboard.viewmodels

import kotlinx.coroutines.flow.FlowCollector
import app.result2.Resource

internal class ResultsCollector(private val viewModel: DashboardFragmentViewModel) : FlowCollector<Result<List<ScoredTrip>>> {

    override suspend fun emit(value: Result<List<ScoredTrip>>) {
        if (value.isSuccess) {
            // Only successful results add trips; a failure still reaches results below so
            // observers see it.
            viewModel.trips += value.getOrThrow()
        }
        viewModel.results.emit(Resource.Ready(value))
    }
}
