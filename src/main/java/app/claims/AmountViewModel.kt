/*
 * Starts a balance payment for a DollarAmount and reports it through two shared flows: resultFlow
 * marks whether a request is in flight, and paidStatus carries the outcome. Each result is passed
 * to the inherited runWithSessionCheck before paidStatus is updated.
 */
package app.claims

import androidx.lifecycle.viewModelScope
import analytics.AnalyticsEventsTracker
import app.insurance2.PayBalanceUseCase
import app.insurance2.UserIdFlow
import com.cyrano.core.data.model.common.DollarAmount
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

class AmountViewModel(
    private val analyticsEventsTracker: AnalyticsEventsTracker,
    private val payOutstandingInsuranceAmountUseCase: PayBalanceUseCase,
    getCachedInsuranceUserIdUseCase: UserIdFlow
) : InsuranceSessionViewModel(getCachedInsuranceUserIdUseCase) {

    /**
     * Declared lazy, but paidStatus reads it in its initializer, so it is created with the view
     * model. It has no replay or buffer, so any emit made while nothing collects is dropped.
     */
    private val mutablePaidStatus by lazy { MutableSharedFlow<Boolean>() }
    val paidStatus: SharedFlow<Boolean> = mutablePaidStatus.asSharedFlow()

    // Emits true while a payment request is running and false once a result arrives
    private val mutablePaymentResult by lazy { MutableSharedFlow<Boolean>() }
    val resultFlow: SharedFlow<Boolean> = mutablePaymentResult.asSharedFlow()

    override val getCachedInsuranceUserIdUseCase: UserIdFlow = getCachedInsuranceUserIdUseCase

    fun payNow(dollarAmount: DollarAmount) {
        analyticsEventsTracker.onMessage("ux_paynow_button")

        viewModelScope.launch {
            mutablePaymentResult.emit(true)
            payOutstandingInsuranceAmountUseCase.pay(dollarAmount)
                .collect { result ->
                    mutablePaymentResult.emit(false)

                    runWithSessionCheck(result) {
                        if (result.isSuccess) {
                            // This cannot throw because isSuccess was just checked, and the
                            // Boolean it holds, true or false, is passed on unchanged.
                            val booleanValue = result.getOrThrow()
                            analyticsEventsTracker.onMessage("ux_paynow_success")

                            mutablePaidStatus.emit(booleanValue)
                        }

                        // A failed Result always carries its exception, so for any single result
                        // exactly one of the two branches emits.
                        if (result.exceptionOrNull() != null) {
                            mutablePaidStatus.emit(false)
                        }
                    }
                }
        }
    }
}
