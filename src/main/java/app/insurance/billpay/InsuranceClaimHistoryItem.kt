/*
 * Draws one insurance claim as a raised card with rounded corners. The top row shows a policy-type
 * icon next to the claim number, then comes the claim description, and the bottom row holds a
 * view-details button and a colored status label. Every color, and which icon variant is used,
 * depends on the isDark flag. That flag defaults to the system theme but callers can pass it in.
 * The card only reads the ClaimItem, and its one interaction is the button, which forwards to
 * onClick.
 */
package app.insurance.billpay

import androidx.compose.foundation.Image
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import app.dimens.AppIcons
import com.services.onlia.sense.R
import app.ui.theme.AppColors
import app.model.ClaimItem
import app.model.ClaimStatus
import app.model.PolicyType

/**
 * The caller's modifier is chained after fillMaxWidth, so it is applied on top of the full-width
 * default rather than replacing it.
 */
@Composable
fun InsuranceClaimHistoryItem(
    modifier: Modifier = Modifier,
    isDark: Boolean = isSystemInDarkTheme(),
    data: ClaimItem,
    onClick: () -> Unit
) {
    // Picks the icon for the policy type, using the on-dark variant in dark mode; because this
    // when is an expression it must cover every PolicyType, so a new type will not compile until
    // it gets icons here.
    val iconId = if(isDark) {
        when(data.policyType) {
            PolicyType.AUTO -> AppIcons.autoIconOnDark
            PolicyType.HOME -> AppIcons.homeIconOnDark
        }
    } else {
        when(data.policyType) {
            PolicyType.AUTO -> AppIcons.autoIcon
            PolicyType.HOME -> AppIcons.homeIcon
        }
    }

    // Background and text colors all switch on the same isDark flag: dark mode gives a dark card
    // with white text, and light mode a white card with body-colored text.
    Card(
        modifier = Modifier.fillMaxWidth().then(modifier),
        shape = RoundedCornerShape(10.dp),
        backgroundColor = if (isDark) AppColors.darkCardBackground else Color.White,
        elevation = 6.dp
    ) {
        Column(modifier = Modifier.padding(20.dp, 20.dp, 20.dp, 20.dp)) {
            Row(
                verticalAlignment = Alignment.CenterVertically
            ) {
                Image(
                    painter = painterResource(iconId),
                    contentDescription = "Policy Type"
                )

                Spacer(modifier = Modifier.width(10.dp))

                // Shows the localized claim label, a space, then the claim number, all in one
                // Text.
                Text(
                    text = "${stringResource(R.string.claim_label)} ${data.claimNumber}",
                    color = if (isDark) Color.White else AppColors.bodyTextColor,
                    style = MaterialTheme.typography.caption
                )
            }

            Spacer(modifier = Modifier.height(20.dp))

            Text(
                text = data.description,
                color = if (isDark) Color.White else AppColors.bodyTextColor,
                style = MaterialTheme.typography.body1
            )

            Spacer(modifier = Modifier.height(20.dp))

            // SpaceBetween pushes the button to the start of the full-width row and the status
            // label to its end.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Only this button reacts to clicks, passing them straight to onClick; the empty
                // contentPadding removes the default inner padding, so the label alone sets the
                // button's size.
                OutlinedButton(
                    onClick = onClick,
                    shape = RoundedCornerShape(50),
                    colors = ButtonDefaults.buttonColors(backgroundColor = AppColors.outlineColor),
                    contentPadding = PaddingValues()
                ) {
                    Text(
                        text = stringResource(id = R.string.claim_view_details),
                        color = Color.White,
                        style = MaterialTheme.typography.body1,
                        fontWeight = FontWeight.Medium
                    )
                }

                // These are declared without values and assigned once in each branch below; the
                // compiler allows reading them only because every ClaimStatus branch sets both, so
                // a new status needs its own text and color here.
                val statusTextId: Int
                val statusColor: Color

                when(data.status) {
                    ClaimStatus.Open -> {
                        statusTextId = R.string.claim_status_open
                        statusColor = AppColors.openStatusColor
                    }
                    ClaimStatus.Closed -> {
                        statusTextId = R.string.claim_status_closed
                        statusColor = AppColors.closedStatusColor
                    }
                    ClaimStatus.Resolved -> {
                        statusTextId = R.string.claim_status_resolved
                        statusColor = AppColors.resolvedStatusColor
                    }
                }

                Text(
                    text = stringResource(statusTextId),
                    color = statusColor,
                    style = MaterialTheme.typography.body2
                )
            }
        }
    }
}
