/*
 * Renders a claims list as a Compose screen: an object is built with the inverted flag, a type
 * filter and a selection callback, then called with the claims. An empty list yields a centered
 * title and message. Otherwise the claims are narrowed to one type and split by status into open,
 * resolved and closed groups inside a lazy column. Open claims get their own sticky header,
 * resolved and closed claims share a second one, and each row forwards taps to the callback.
 */
package app.claimdetail

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.services.onlia.sense.R.string as ResourceIds
import app.insurance.billpay.InsuranceClaimHistoryItem
import app.ui.theme.AppColors
import app.model.ClaimItem
import app.model.ClaimStatus

@OptIn(ExperimentalFoundationApi::class)
internal class ClaimsListContent(
    private val inverted: Boolean,
    private val filter: String,
    private val onSelected: (String) -> Unit
) : @Composable (List<ClaimItem>) -> Unit {

    /**
     * Reads string resources and theme values, so it must run inside composition; each call
     * re-filters and regroups the whole list.
     */
    @Composable
    override fun invoke(claimsList: List<ClaimItem>) {
        // This checks the unfiltered list, so a non-empty list with no matching type
        // renders an empty column instead of this message.
        if (claimsList.isEmpty()) {
            // Padding order is start, top, end, bottom, so the message sits 200 dp below the top
            // edge.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(20.dp, 200.dp, 20.dp, 64.dp),
                verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = stringResource(ResourceIds.emptyClaimsTitle),
                    color = if (inverted) Color.White else AppColors.textColor(),
                    fontSize = 24.sp,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.h1
                )
                Spacer(modifier = Modifier.height(20.dp))
                Text(
                    text = stringResource(ResourceIds.emptyClaimsMessage),
                    color = if (inverted) Color.White else AppColors.textColor(),
                    fontSize = 15.sp,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.body1
                )
            }
        } else {
            LazyColumn(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(bottom = 30.dp)
            ) {
                // Keep only the claims of the selected type
                val items = if (filter == "AUTO") {
                    claimsList.filter { it.claimType.name == "AUTO" }
                } else {
                    claimsList.filter { it.claimType.name == "HOME" }
                }

                // Claims are grouped by status only; an empty note does not hide a claim.
                val openClaims = items.filter { it.status == ClaimStatus.Open }
                if (openClaims.isNotEmpty()) {
                    // This header is emitted only when there is at least one open claim, and it
                    // sits above that group.
                    stickyHeader(content = { ClaimsStickyHeaderFirst(inverted)(this) })
                    items(
                        count = openClaims.size,
                        contentType = { OpenNoKey.invoke(openClaims[it]) }
                    ) {
                        val item = openClaims[it]
                        InsuranceClaimHistoryItem(
                            modifier = Modifier.padding(start = 20.dp, end = 20.dp),
                            isDark = inverted,
                            data = item,
                            onClick = ClaimItemClickFirst(onSelected, item)
                        )
                        // The spacer is inside each row's item, so every claim, including the
                        // last, is followed by a 20 dp gap.
                        Spacer(modifier = Modifier.height(20.dp))
                    }
                }

                val resolvedClaims = items.filter { it.status == ClaimStatus.Resolved }
                val closedClaims = items.filter { it.status == ClaimStatus.Closed }
                // One header covers both resolved and closed claims; with zero resolved and two
                // closed claims it still appears once.
                if (resolvedClaims.isNotEmpty() || closedClaims.isNotEmpty()) {
                    stickyHeader(content = { ClaimsStickyHeaderSecond(inverted)(this) })
                }

                // Unlike the open group, these calls have no guard, and a count of zero adds no
                // rows.
                items(
                    count = resolvedClaims.size,
                    contentType = { ResolvedNoKey.invoke(resolvedClaims[it]) }
                ) {
                    val item = resolvedClaims[it]
                    InsuranceClaimHistoryItem(
                        modifier = Modifier.padding(start = 20.dp, end = 20.dp),
                        isDark = inverted,
                        data = item,
                        onClick = ClaimItemClickSecond(onSelected, item)
                    )
                    Spacer(modifier = Modifier.height(20.dp))
                }

                items(
                    count = closedClaims.size,
                    contentType = ClaimsItemIndexMapper(ClosedNoKey, closedClaims)
                ) {
                    val item = closedClaims[it]
                    InsuranceClaimHistoryItem(
                        modifier = Modifier.padding(start = 20.dp, end = 20.dp),
                        isDark = inverted,
                        data = item,
                        onClick = ClaimItemClickThird(onSelected, item)
                    )
                    Spacer(modifier = Modifier.height(20.dp))
                }
            }
        }
    }
}
