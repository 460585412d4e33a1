/*
 * Keeps composable lambdas as fixed values in one object so they are built once and can be reused:
 * one button-content lambda and four claim rows. The rows cover each pairing of auto or home
 * policy with open or resolved status. Each row hands InsuranceClaimHistoryItem a ClaimItem built
 * from positional arguments and a click handler that does nothing.
 */
package app.insurance.billpay

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.model.ClaimItem
import app.model.ClaimStatus
import app.model.PolicyType
import com.services.onlia.sense.R

internal object InsuranceClaimHistorySingletons {
    /**
     * The RowScope receiver matches the content slot of Material buttons, and the Box centers the
     * label inside that row.
     */
    val outlinedButtonContent: @Composable RowScope.() -> Unit = {
        Box(contentAlignment = Alignment.Center) {
            // The explicit white color and 16.sp size override the values the button typography
            // style would otherwise supply.
            Text(
                text = stringResource(R.string.claim_button_label),
                modifier = Modifier.padding(horizontal = 20.dp),
                color = Color.White,
                fontSize = 16.sp,
                style = MaterialTheme.typography.button
            )
        }
    }
    /**
     * Sample open claim in the light theme; the resolved sample below is shown in the dark theme.
     */
    val openItemContent: @Composable () -> Unit = {
        InsuranceClaimHistoryItem(
            isDark = false,
            data = ClaimItem(
                "1022256.006",
                PolicyType.AUTO,
                "2020 Dodge/ Ram Truck/ Van RAM 1500/ Tradesman Quad Cab 2WD",
                ClaimStatus.Open
            ),
            onClick = {}
        )
    }
    /**
     * Uses the same claim number and vehicle as the open sample, so only the status and isDark
     * differ between the two.
     */
    val resolvedItemContent: @Composable () -> Unit = {
        InsuranceClaimHistoryItem(
            isDark = true,
            data = ClaimItem(
                "1022256.006",
                PolicyType.AUTO,
                "2020 Dodge/ Ram Truck/ Van RAM 1500/ Tradesman Quad Cab 2WD",
                ClaimStatus.Resolved
            ),
            onClick = {}
        )
    }
    /**
     * Home counterpart of the open auto sample, with the next claim number and an address in place
     * of a vehicle description.
     */
    val homeOpenContent: @Composable () -> Unit = {
        InsuranceClaimHistoryItem(
            isDark = false,
            data = ClaimItem(
                "1022256.007",
                PolicyType.HOME,
                "1200-300 Maple Avenue, Springfield",
                ClaimStatus.Open
            ),
            onClick = {}
        )
    }
    /**
     * Relates to homeOpenContent as the resolved auto sample relates to the open one: the same
     * data, with status Resolved and the dark theme.
     */
    val homeResolvedContent: @Composable () -> Unit = {
        InsuranceClaimHistoryItem(
            isDark = true,
            data = ClaimItem(
                "1022256.007",
                PolicyType.HOME,
                "1200-300 Maple Avenue, Springfield",
                ClaimStatus.Resolved
            ),
            onClick = {}
        )
    }
}
