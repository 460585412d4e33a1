/*
 * Shows a full-screen prompt for reporting a new claim: a close button in the top corner, a
 * centred title and description, a card whose body text depends on the claim type, and a start
 * button. ClaimsNotifyNewScreen connects the view model to the stateless
 * ClaimsNotifyNewScreenContent. Both the system back press and the close button call
 * onBackPressed. The start button calls reloadClaims when claimType is "AUTO" and retryDetails for
 * any other type. Colours switch between fixed black/white and AppColors values according to
 * darkTheme.
 */
package app.claimdetail

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.claims.InsuranceClaimsViewModel
import com.services.onlia.sense.R.string as ResourceIds
import app.ui.component.CloseButton
import app.ui.component.MagentaSolidButton
import app.ui.theme.AppColors

/**
 * claimType is compared exactly and case-sensitively with "AUTO", so a value such as "auto" takes
 * the else branch both here and in the card text.
 */
@Composable
fun ClaimsNotifyNewScreen(
    claimType: String,
    viewModel: InsuranceClaimsViewModel
) {
    // With enabled set to true this handler intercepts the system back press, so it reaches
    // onBackPressed the same way the close button does.
    BackHandler(enabled = true) {
        viewModel.onBackPressed()
    }

    // Passing the method reference hands over onBackPressed itself, so the close button and
    // BackHandler share one handler.
    ClaimsNotifyNewScreenContent(
        claimType = claimType,
        onClickCloseButton = viewModel::onBackPressed,
        onClickStartButton = {
            when (claimType) {
                "AUTO" -> viewModel.reloadClaims()
                else -> viewModel.retryDetails()
            }
        }
    )
}


/**
 * Holds no state and never touches the view model; it renders only from its parameters and
 * forwards clicks. darkTheme defaults to the system setting, but a caller can pass a fixed value.
 */
@Composable
fun ClaimsNotifyNewScreenContent(
    claimType: String,
    darkTheme: Boolean = isSystemInDarkTheme(),
    onClickCloseButton: () -> Unit,
    onClickStartButton: () -> Unit
) {

    // The Box fills the screen so that each child can be positioned on its own with align: the
    // close button is pinned top-end and the column is centred.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(if (darkTheme) Color.Black else Color.White),
        contentAlignment = Alignment.TopStart
    ) {

        // The button is drawn before the Column, so if they overlap on a small screen the column
        // is drawn on top of it.
        CloseButton(
            modifier = Modifier
                .align(Alignment.TopEnd)
                .padding(
                    top = 10.dp,
                    end = 10.dp
                ),
            onClick = onClickCloseButton
        )

        // Every text inside uses fillMaxWidth, so TextAlign.Center centres it across the full
        // width inside the 20 dp side padding.
        Column(
            modifier = Modifier
                .align(Alignment.Center)
                .fillMaxWidth()
                .padding(
                    start = 20.dp,
                    end = 20.dp,
                ),
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.Top
        ) {
            Text(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(ResourceIds.notifyNewClaimTitle),
                color = if (darkTheme) Color.White else AppColors.textColor(),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.h2
            )

            Spacer(
                modifier = Modifier.height(20.dp)
            )

            Text(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(ResourceIds.notifyNewClaimDescription),
                color = if (darkTheme) Color.White else AppColors.textColor(),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.body1
            )

            Spacer(
                modifier = Modifier.height(20.dp)
            )


            // In dark mode the card background uses AppColors.textColor(), the same colour light
            // mode uses for text, and white text sits on top of it. In light mode it uses
            // cardColor() with textColor() text. Zero elevation draws the card flat, with no
            // shadow.
            Card(
                modifier = Modifier.fillMaxWidth(),
                shape = RoundedCornerShape(15.dp),
                backgroundColor = if (darkTheme) AppColors.textColor() else AppColors.cardColor(),
                elevation = 0.dp
            ) {

                Column(
                    modifier = Modifier
                        .padding(20.dp)
                        .fillMaxWidth(),
                    horizontalAlignment = Alignment.Start,
                    verticalArrangement = Arrangement.Top
                ) {
                    Text(
                        modifier = Modifier.fillMaxWidth(),
                        text = stringResource(ResourceIds.notifyNewClaimCardTitle),
                        color = if (darkTheme) Color.White else AppColors.textColor(),
                        fontWeight = FontWeight.Bold,
                        textAlign = TextAlign.Start,
                        style = MaterialTheme.typography.body1
                    )

                    Text(
                        modifier = Modifier.fillMaxWidth(),
                        text = when (claimType) {
                            "AUTO" -> stringResource(ResourceIds.notifyNewClaimAutoText)
                            else -> stringResource(ResourceIds.notifyNewClaimOtherText)
                        },
                        color = if (darkTheme) Color.White else AppColors.textColor(),
                        textAlign = TextAlign.Start,
                        style = MaterialTheme.typography.body1
                    )
                }
            }

            Spacer(
                modifier = Modifier.height(20.dp)
            )

            // The button spans the padded width, and onClickStartButton is passed through
            // unchanged.
            MagentaSolidButton(
                modifier = Modifier.fillMaxWidth(),
                buttonText = stringResource(ResourceIds.notifyNewClaimStartButton),
                onClick = onClickStartButton
            )
        }
    }
}
