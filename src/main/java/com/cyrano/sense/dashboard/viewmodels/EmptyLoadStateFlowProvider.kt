/*
 * Builds a new MutableStateFlow for trip-list results on each call, and every returned flow starts
 * as Resource.Loading.
 */
package com.cyrano.sense.dashboard.viewmodels

import app.result2.Resource
import app.data.trip.Trip2
import kotlinx.coroutines.flow.MutableStateFlow

object EmptyLoadStateFlowProvider : () -> MutableStateFlow<Resource<Result<List<Trip2>>>> {
    override fun invoke(): MutableStateFlow<Resource<Result<List<Trip2>>>> =
        MutableStateFlow(Resource.Loading)
}
