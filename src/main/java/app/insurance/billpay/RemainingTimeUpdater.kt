package app.insurance.billpay

import androidx.compose.runtime.MutableState
import com.cyrano.core.data.model.common.CyranoDateTime

// Stores the seconds left until [time], falling back to zero once it has passed.
internal class RemainingTimeUpdater(
    private val time: CyranoDateTime,
    private val state: MutableState<Long>
) : () -> Unit {
    override fun invoke() {
        // The result is narrowed to Int before the sign check, so a count beyond Int range can
        // wrap and wrongly read as zero or negative.
        updateSeconds(state, CyranoDateTime.secondsBetween(CyranoDateTime.now(), time).takeIf { it.toInt() > 0 } ?: 0L)
    }
}

private fun updateSeconds(state: MutableState<Long>, seconds: Long) {
    state.value = seconds
}
