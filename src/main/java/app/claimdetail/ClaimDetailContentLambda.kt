/*
 * Draws one claim's summary card in Compose: a policy icon and name, the claim status, the date of
 * loss, the free-text details, and then lists of document names. Both fields are fixed at
 * construction and read again on every composition of invoke, with no other shared state. The
 * `$highlight` flag picks white icons and white text throughout, except for the status value,
 * while `$claimDetails` supplies every shown value. Since invoke is @Composable, it may only be
 * called from inside a composition.
 */
package app.claimdetail

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.services.onlia.sense.R
import com.services.onlia.sense.R.string as ResourceIds
import app.model.ClaimDetails
import app.model.ClaimStatus
import app.model.PolicyType
import app.ui.theme.AppColors
import com.cyrano.core.data.model.common.CyranoDateTimeFormat

/**
 * Because invoke is an operator, an instance can be called like a composable lambda, as
 * instance(), from composable code.
 */
internal class ClaimDetailContentLambda internal constructor(
    @JvmField val `$highlight`: Boolean,
    @JvmField val `$claimDetails`: ClaimDetails
) {

    @Composable
    public operator fun invoke(): Unit {
        // Highlighted cards use the white icon variants.
        val icon = when {
            // Both nested whens are used as values with no else branch, so they must cover every
            // PolicyType; a new PolicyType needs a drawable in each branch before this compiles.
            `$highlight` -> when (`$claimDetails`.policyType()) {
                PolicyType.AUTO -> R.drawable.auto_white
                PolicyType.HOME -> R.drawable.home_white
            }
            else -> when (`$claimDetails`.policyType()) {
                PolicyType.AUTO -> R.drawable.auto_default
                PolicyType.HOME -> R.drawable.home_default
            }
        }
        // painterResource is itself composable, so the drawable chosen above is resolved here
        // during composition rather than earlier.
        val picture = painterResource(id = icon)
        // The bottom padding of 30.dp is larger than the 20.dp on the other sides.
        Column(
            modifier = Modifier.padding(
                start = 20.dp,
                end = 20.dp,
                top = 20.dp,
                bottom = 30.dp
            ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                Image(
                    painter = picture,
                    contentDescription = "Policy Type"
                )

                Spacer(modifier = Modifier.width(10.dp))

                // The text is the resource label, one space, then policyName(); with a label
                // "Policy" and a name "Home Plus" this shows "Policy Home Plus".
                Text(
                    text = stringResource(id = ResourceIds.policyLabel) + " " + `$claimDetails`.policyName(),
                    color = if (`$highlight`) {
                        Color.White
                    } else {
                        AppColors.defaultText()
                    },
                    style = MaterialTheme.typography.caption
                )
            }

            Spacer(modifier = Modifier.height(20.dp))

            // fillMaxWidth is what makes SpaceBetween useful here: the row spans the card, so the
            // label sits at the start edge and the value at the end edge, whereas a
            // content-wrapped row would put them side by side.
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                Text(
                    text = "Status",
                    color = if (`$highlight`) {
                        Color.White
                    } else {
                        AppColors.defaultText()
                    },
                    style = MaterialTheme.typography.body2
                )

                // The status text and its color come from two separate exhaustive whens on
                // claimStatus(), so a new ClaimStatus needs an entry in both.
                val textResourceId = when (`$claimDetails`.claimStatus()) {
                    ClaimStatus.Open -> ResourceIds.statusOpen
                    ClaimStatus.Closed -> ResourceIds.statusClosed
                    ClaimStatus.Resolved -> ResourceIds.statusResolved
                }
                val color = when (`$claimDetails`.claimStatus()) {
                    ClaimStatus.Open -> AppColors.openStatus()
                    ClaimStatus.Closed -> AppColors.closedStatus()
                    ClaimStatus.Resolved -> AppColors.resolvedStatus()
                }

                // The status color comes only from the claim status and ignores `$highlight`, so
                // it stays the same on highlighted cards.
                Text(
                    text = stringResource(id = textResourceId),
                    color = color,
                    style = MaterialTheme.typography.body2
                )
            }

            Spacer(modifier = Modifier.height(20.dp))

            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                Text(
                    text = "Date of loss",
                    color = if (`$highlight`) {
                        Color.White
                    } else {
                        AppColors.defaultText()
                    },
                    style = MaterialTheme.typography.body2
                )

                // Whatever string getFormattedUniversalDateTime returns for the MMMddyyyy format
                // is shown unchanged.
                Text(
                    text = `$claimDetails`.dateOfLoss().getFormattedUniversalDateTime(
                        CyranoDateTimeFormat.MMMddyyyy
                    ),
                    color = if (`$highlight`) {
                        Color.White
                    } else {
                        AppColors.defaultText()
                    },
                    style = MaterialTheme.typography.body1
                )
            }

            Spacer(modifier = Modifier.height(20.dp))

            Text(
                text = "Details",
                color = if (`$highlight`) {
                    Color.White
                } else {
                    AppColors.defaultText()
                },
                style = MaterialTheme.typography.body2
            )

            Spacer(modifier = Modifier.height(20.dp))

            // The details text is shown as returned; an empty value still leaves the "Details"
            // heading and its spacer in place.
            Text(
                text = `$claimDetails`.details(),
                color = if (`$highlight`) {
                    Color.White
                } else {
                    AppColors.defaultText()
                },
                style = MaterialTheme.typography.body1
            )

            // The files the insurer holds for the claim, then those it still waits for; a list
            // without files shows no heading.
            listOf(
                ResourceIds.claimDocumentsReceived to `$claimDetails`.submittedDocuments.filter { it.isVisible }.map { it.documentName },
                ResourceIds.claimDocumentsPending to `$claimDetails`.pendingDocuments.map { it.documentName }
            ).filter { it.second.isNotEmpty() }.forEach { (heading, names) ->
                Spacer(modifier = Modifier.height(20.dp))
                // The filter above drops a list with no names before this point, so its spacer and
                // heading are skipped too. For example, three submitted documents with one not
                // visible and no pending ones give a single received heading with two names.
                Text(
                    text = stringResource(id = heading),
                    color = if (`$highlight`) Color.White else AppColors.defaultText(),
                    style = MaterialTheme.typography.body2
                )
                // Each name gets its own 10.dp spacer above it; pending names are not filtered by
                // isVisible the way submitted ones are.
                names.forEach { name ->
                    Spacer(modifier = Modifier.height(10.dp))
                    Text(
                        text = name,
                        color = if (`$highlight`) Color.White else AppColors.defaultText(),
                        style = MaterialTheme.typography.body1
                    )
                }
            }
        }
    }
}
