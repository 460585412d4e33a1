/*
 * Maps each user-id Result onto the view model's quote-loading flag: a non-blank id clears it,
 * while a blank id or a failure sets it to true.
 */
package app.claims

import com.cyrano.core.utils.UserId
import kotlinx.coroutines.flow.FlowCollector

class UserIdCollector(
    private val viewModel: InsuranceViewModel
) : FlowCollector<Result<UserId>> {

    override suspend fun emit(value: Result<UserId>) {
        if (value.isSuccess) {
            val s = value.getOrThrow().userId
            viewModel.mutableQuoteLoading.value = s.isBlank()
        }

        if(value.exceptionOrNull() != null) {
            viewModel.mutableQuoteLoading.value = true
        }
    }
}
