/*
 * Creates a separate MutableStateFlow per call, seeded with Resource.Loading, so state written by
 * one caller never reaches another.
 */
package com.cyrano.sense.dashboard.viewmodels

import app.result2.Resource
import app.data.trip.Trip2
import kotlinx.coroutines.flow.MutableStateFlow

object InitialLoadStateFlowProvider : () -> MutableStateFlow<Resource<Result<List<Trip2>>>> {
    override fun invoke(): MutableStateFlow<Resource<Result<List<Trip2>>>> =
        MutableStateFlow(Resource.Loading)
}
