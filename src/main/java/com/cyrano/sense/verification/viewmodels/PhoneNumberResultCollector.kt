/*
 * Takes each verification result from a flow, hides the view model's progress indicator, then
 * hands a success value to onVerificationResult or the exception from a failure to
 * handleVerificationError.
 */
package com.cyrano.sense.verification.viewmodels

import android.view.View
import kotlinx.coroutines.flow.FlowCollector
import phone.verification.PhoneNumberVerifyResult

internal class PhoneNumberResultCollector(val viewModel: PhoneNumberVerificationFragmentViewModel) : FlowCollector<Result<PhoneNumberVerifyResult>> {
    override suspend fun emit(value: Result<PhoneNumberVerifyResult>) {
        // The progress indicator is hidden before either branch, so it goes away whether
        // verification succeeded or failed.
        viewModel.progressVisibilityData.value = View.GONE

        if (value.isSuccess) {
            viewModel.onVerificationResult(value.getOrThrow())
        }

        value.exceptionOrNull()?.let {
            viewModel.handleVerificationError(it)
        }
    }
}
