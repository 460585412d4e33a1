/*
 * Bridges the classic view system to Compose: the view keeps four Compose state properties and
 * renders InsuranceBillPayNowView from them in Content. Each property is backed by mutableStateOf,
 * so assigning one from ordinary view code triggers recomposition. Callers can set them in any
 * order.
 */
package com.cyrano.insurance.view.compose.component

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.AbstractComposeView
import app.insurance.billpay.InsuranceBillPayNowView
import com.cyrano.core.data.model.common.DollarAmount
import com.cyrano.core.data.model.common.CyranoDateTime

class InsuranceBilingDirectPayLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AbstractComposeView(context, attrs, defStyleAttr) {

    var isDisplayed by mutableStateOf(false)
    var amountDue by  mutableStateOf(DollarAmount.ZERO)
    /**
     * The default is an empty lambda, so a pay-now tap before a handler is assigned does nothing.
     */
    var onClick by mutableStateOf<() -> Unit>({})
    /**
     * Stays null until a timestamp is assigned, and is passed through unchanged as time.
     */
    var payNowTimeStamp by mutableStateOf<CyranoDateTime?>(null)

    @Composable
    override fun Content() {
        InsuranceBillPayNowView(
            visible = isDisplayed,
            amountDue = amountDue,
            onPayNowButtonClick = onClick,
            time = payNowTimeStamp
        )
    }
}
