/*
 * Renders a full-screen landing page for starting a claim and hands its three actions to the
 * claims view model. ClaimsFnolLandingScreen sends both the system back gesture and the close
 * button to onBackPressed, and maps the phone and online buttons to callClaimsPhone and
 * openClaims. ClaimsFnolScreenContent holds no state and takes only callbacks plus a theme flag,
 * so it can be shown without a view model.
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
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.claims.InsuranceClaimsViewModel
import com.services.onlia.sense.R.string as ResourceIds
import app.ui.component.CloseButton
import app.ui.component.MagentaSolidButton
import app.ui.theme.AppColors

@Composable
fun ClaimsFnolLandingScreen(viewModel: InsuranceClaimsViewModel) {
    // BackHandler takes over the system back action while this screen is in composition, so
    // leaving always goes through the view model.
    BackHandler {
        viewModel.onBackPressed()
    }
    // Close and back share onBackPressed, so any change to how the screen is left belongs in that
    // one method.
    ClaimsFnolScreenContent(
        onClickCloseBtn = {
            viewModel.onBackPressed()
        },
        onClickPhoneNumber = {
            viewModel.callClaimsPhone()
        },
        onClickOnlineClaim = {
            viewModel.openClaims()
        }
    )
}

/**
 * darkTheme defaults to the device setting, but callers can pass it; passing true gives a black
 * background with white text on any device.
 */
@Composable
fun ClaimsFnolScreenContent(
    darkTheme: Boolean = isSystemInDarkTheme(),
    onClickCloseBtn: () -> Unit,
    onClickPhoneNumber: () -> Unit,
    onClickOnlineClaim: () -> Unit
) {
    // Both colors come from the same flag, so background and text stay readable together in either
    // theme.
    val backgroundColor: Color = if (darkTheme) Color.Black else Color.White
    val textColor = if (darkTheme) Color.White else AppColors.lightThemeText()
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(backgroundColor)
    ) {
        // The Box stacks its children, so the close button sits 10dp in from the top-right corner
        // whatever the column below contains.
        CloseButton(
            modifier = Modifier
                .align(Alignment.TopEnd)
                .padding(top = 10.dp, end = 10.dp),
            onClick = onClickCloseBtn
        )
        // The column wraps its height and is centered in the Box, which puts the whole block in
        // the vertical middle of the screen.
        Column(
            modifier = Modifier
                .align(Alignment.Center)
                .fillMaxWidth()
                .padding(start = 20.dp, end = 20.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            // Each text fills the width and centers itself, so the column's Start alignment does
            // not shift it.
            Text(
                text = stringResource(ResourceIds.claimsFnolTitle),
                modifier = Modifier.fillMaxWidth(),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.h2,
                color = textColor
            )

            // Equal 20dp spacers separate all five items.
            Spacer(Modifier.height(20.dp))

            Text(
                    text = stringResource(ResourceIds.claimsFnolDescription),
                    modifier = Modifier.fillMaxWidth(),
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.body1 ,
                    color = textColor
                )

            Spacer(Modifier.height(20.dp))

            MagentaSolidButton(
                modifier = Modifier.fillMaxWidth(),
                buttonText = stringResource(ResourceIds.claimsFnolPhoneButton),
                onClick = onClickPhoneNumber
            )

            Spacer(Modifier.height(20.dp))

            Text(
                text = stringResource(ResourceIds.claimsFnolOnlineText),
                modifier = Modifier.fillMaxWidth(),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.body1,
                color = textColor
            )

            Spacer(Modifier.height(20.dp))

            MagentaSolidButton(
                modifier = Modifier.fillMaxWidth(),
                buttonText = stringResource(ResourceIds.claimsFnolOnlineButton),
                onClick = onClickOnlineClaim
            )
        }
    }
}
