/*
 * Shows a full-screen notice made of a title, a message and a call button, with a close button in
 * the top corner, and connects it to the claims view model. The content composable only lays out
 * the screen and reports taps through its two callbacks. The screen composable supplies those
 * callbacks. The system back gesture and the close button both end in the same view-model call, so
 * the two exits behave alike.
 */
package app.claimdetail

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.Spacer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.claims.InsuranceClaimsViewModel
import com.services.onlia.sense.R.string as ResourceIds
import app.ui.component.CloseButton
import app.ui.component.MagentaSolidButton
import app.ui.theme.AppColors

/**
 * darkTheme falls back to the system setting when the caller leaves it out; passing it explicitly
 * forces either look.
 */
@Composable
fun ClaimsGlassOnlyContent(
    darkTheme: Boolean = isSystemInDarkTheme(),
    onClickCloseBtn: () -> Unit,
    onClickPhoneNumber: () -> Unit
) {
    // The Box lets the close button and the column each be placed with their own align, so the
    // button sits over the top-end corner while the text stays centred.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(if (darkTheme) Color.Black else Color.White)
    ) {
        CloseButton(
            modifier = Modifier
                .align(Alignment.TopEnd)
                .padding(top = 10.dp, end = 10.dp),
            onClick = onClickCloseBtn
        )
        // The column is centred in the Box as a whole, and Arrangement.Top stacks its children
        // from its own top, so its height follows its content.
        Column(
            modifier = Modifier
                .align(Alignment.Center)
                .fillMaxWidth()
                .padding(start = 20.dp, end = 20.dp),
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.Top
        ) {
            Text(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(id = ResourceIds.claimsGlassOnlyTitle),
                color = if (darkTheme) Color.White else AppColors.textColor(),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.h2
            )
            Spacer(modifier = Modifier.height(20.dp))
            // The extra side padding places the message 30.dp from each screen edge: 20.dp from
            // the column plus 10.dp here.
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 10.dp, end = 10.dp),
                text = stringResource(id = ResourceIds.claimsGlassOnlyMessage),
                color = if (darkTheme) Color.White else AppColors.textColor(),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.body1
            )
            Spacer(modifier = Modifier.height(20.dp))
            MagentaSolidButton(
                modifier = Modifier.fillMaxWidth(),
                buttonText = stringResource(id = ResourceIds.claimsGlassOnlyCallButton),
                onClick = onClickPhoneNumber
            )
        }
    }
}

@Composable
fun ClaimsGlassOnlyScreen(
    viewModel: InsuranceClaimsViewModel
) {
    // While this screen is composed, BackHandler takes the system back press and sends it to the
    // same call as the close button.
    BackHandler {
        viewModel.onBackPressed()
    }

    // darkTheme is not passed here, so the content follows the system theme.
    ClaimsGlassOnlyContent(
        onClickCloseBtn = {
            viewModel.onBackPressed()
        },
        onClickPhoneNumber = {
            viewModel.callClaimsGlassOnly()
        }
    )
}
