package app.insurance.billpay

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.services.onlia.sense.R
import app.ui.theme.AppFonts
import com.cyrano.core.data.model.common.DollarAmount
import com.cyrano.core.data.model.common.CyranoDateTime

/**
 * `ComposableSingletons$InsuranceBillPayNowViewKt`: composable lambda
 * instances for the bill pay now view.
 */
internal object BillPayNowSingletons {

    // Button content: bold, single-line label.
    val boldTextLambda: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.pay_now_button_text),
            fontSize = 18.sp,
            maxLines = 1,
            style = TextStyle(fontFamily = AppFonts.fontFamily(), fontWeight = FontWeight.Bold),
        )
    }

    /**
     * Same bold single-line pay-now label as boldTextLambda; kept as a separate instance, so a
     * style change must be made in both to keep the two buttons matching.
     */
    val boldTextAltLambda: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.pay_now_button_text),
            fontSize = 18.sp,
            maxLines = 1,
            style = TextStyle(fontFamily = AppFonts.fontFamily(), fontWeight = FontWeight.Bold),
        )
    }

    // Panel with a sample amount and no date.
    val amountPanelLambda: @Composable () -> Unit = {
        InsuranceBillPayNowView(
            visible = true,
            isDark = false,
            amountDue = DollarAmount(490.4),
            onPayNowButtonClick = {},
        )
    }

    // The same panel in the dark theme.
    val amountPanelFlaggedLambda: @Composable () -> Unit = {
        InsuranceBillPayNowView(
            visible = true,
            isDark = true,
            amountDue = DollarAmount(490.4),
            onPayNowButtonClick = {},
        )
    }

    // Panel with a sample amount, dated 11 minutes from now.
    val datedPanelLambda: @Composable () -> Unit = {
        InsuranceBillPayNowView(
            visible = true,
            isDark = false,
            time = CyranoDateTime.now().addMinutes(11L),
            amountDue = DollarAmount(490.4),
            onPayNowButtonClick = {},
        )
    }

    // Panel with a sample amount, dated 7 minutes from now.
    val datedPanelFlaggedLambda: @Composable () -> Unit = {
        InsuranceBillPayNowView(
            visible = true,
            isDark = true,
            time = CyranoDateTime.now().addMinutes(7L),
            amountDue = DollarAmount(490.4),
            onPayNowButtonClick = {},
        )
    }
}
