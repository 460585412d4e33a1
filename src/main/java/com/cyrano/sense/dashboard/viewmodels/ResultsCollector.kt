/*
 * Appends each successful trip list to the view model's trips, then emits every result, success or
 * failure, wrapped in Resource.Ready.
 */
package com.cyrano.sense.dashboard.viewmodels

import kotlinx.coroutines.flow.FlowCollector
import app.result2.Resource
import model.TripItem

internal class ResultsCollector(private val viewModel: DashboardFragmentViewModel) : FlowCollector<Result<List<TripItem>>> {

    override suspend fun emit(value: Result<List<TripItem>>) {
        if (value.isSuccess) {
            viewModel.trips += value.getOrThrow()
        }
        viewModel.results.emit(Resource.Ready(value))
    }
}
