/*
 * Turns each insurance connection status result into a Boolean posted through the view model's
 * getBoolRequests(): the response's linked flag on success.
 */
package com.cyrano.sense.dashboard.viewmodels

import com.cyrano.core.data.model.dto.insurance.connect.InsuranceConnectStatusResponse
import kotlinx.coroutines.flow.FlowCollector

internal class InsuranceLinkedCollector(
    private val model: DashboardFragmentViewModel,
) : FlowCollector<Result<InsuranceConnectStatusResponse>> {
    override suspend fun emit(value: Result<InsuranceConnectStatusResponse>) {
        if (value.isSuccess) {
            val getSyncResponse = value.getOrThrow()
            model.getBoolRequests().postValue(getSyncResponse.linked)
        }

        // A failed Result posts false, so observers see an error as unlinked.
        if (value.exceptionOrNull() != null) {
            model.getBoolRequests().postValue(false)
        }
    }
}
