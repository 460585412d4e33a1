/*
 * Holds the callable and collector helpers that feed results and events into an
 * InsurancePaymentViewModel's flows and view state. The two factories create the flows.
 * InputValidator checks payment form fields. EmitNotifier routes an optional card type to one of
 * two event flows. The three collectors receive Result values, pass each through the view model's
 * runWithSessionCheck, and then render states or set submissionSource.
 */
package app.claims

import app.payment.Payload
import app.result2.CardType
import app.result2.Resource
import app.viewstate.ViewState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Helpers of InsurancePaymentViewModel; the class name carries the number of the duplicate.
 */
class InsurancePaymentViewModel2 {
    /**
     * A MutableSharedFlow built with no arguments has no replay and no buffer, so an emit made
     * while nothing is collecting is dropped.
     */
    object SharedFlowFactory : () -> MutableSharedFlow<Pair<String, Map<IntRange, String>>> {
        override fun invoke(): MutableSharedFlow<Pair<String, Map<IntRange, String>>> = MutableSharedFlow()
    }

    object StateFlowFactory : () -> MutableStateFlow<String> {
        /**
         * The flow starts as the empty string, so collectors see "" until a value is set.
         */
        override fun invoke(): MutableStateFlow<String> = MutableStateFlow("")
    }

    class InputValidator : suspend (String, String, String, Resource<Boolean>) -> Boolean {
        override suspend fun invoke(securityCode: String, postalCode: String, accountNumber: String, accepted: Resource<Boolean>): Boolean {
            // All four checks must hold: for example "123", "12345", "1234567" and Ready(true)
            // give true, while a 13-character account number, or accepted not being Ready, gives
            // false.
            return securityCode.length == 3 && postalCode.length == 5 && accountNumber.length in 7..12 && (accepted is Resource.Ready<*> && (accepted.resourceValue as Boolean))
        }
    }

    class EmitNotifier(private val type: CardType?, private val vm: InsurancePaymentViewModel) : suspend (CoroutineScope) -> Unit {
        /**
         * A null type emits Unit on uiEventsSource; any other value goes to
         * cardValidationEventsSource.
         */
        override suspend fun invoke(scope: CoroutineScope) = if (type == null) {
            vm.uiEventsSource.emit(Unit)
        } else {
            vm.cardValidationEventsSource.emit(type)
        }
    }

    class ResultCollector(private val vm: InsurancePaymentViewModel) : FlowCollector<Result<Pair<String, Map<IntRange, String>>>> {
        override suspend fun emit(value: Result<Pair<String, Map<IntRange, String>>>) {
            vm.runWithSessionCheck(value) {
                if (value.isSuccess) {
                    val pair = value.getOrThrow()
                    // Loading is rendered before the pair is emitted, so observers of
                    // urlsEventsSource see it after the state change.
                    vm.viewStateHandler.render(ViewState.LoadingEvent)
                    vm.urlsEventsSource.emit(pair)
                }
                val e = value.exceptionOrNull()
                if (e != null) vm.viewStateHandler.render(ViewState.Error(e))
            }
        }
    }

    class StateCollector(private val vm: InsurancePaymentViewModel) : FlowCollector<Result<Payload>> {
        override suspend fun emit(value: Result<Payload>) {
            vm.runWithSessionCheck(value) {
                if (value.isSuccess) vm.submissionSource.value = Resource.Ready(value.getOrThrow())
                // A failure still sets a Ready value, carrying GENERIC_FAILURE, so
                // submissionSource becomes Ready after any result.
                if (value.exceptionOrNull() != null) vm.submissionSource.value = Resource.Ready(Payload.GENERIC_FAILURE)
            }
        }
    }

    class FailureCollector(private val vm: InsurancePaymentViewModel) : FlowCollector<Result<Payload>> {
        override suspend fun emit(value: Result<Payload>) {
            vm.runWithSessionCheck(value) {
                // Same handling as StateCollector: a success stores the payload and a failure
                // stores GENERIC_FAILURE.
                if (value.isSuccess) vm.submissionSource.value = Resource.Ready(value.getOrThrow())
                if (value.exceptionOrNull() != null) vm.submissionSource.value = Resource.Ready(Payload.GENERIC_FAILURE)
            }
        }
    }
}
