/*
 * Shows a full-screen notice for claims involving injuries: a centered title, a message and a
 * button to call the claims line, with a close button in the top-right corner.
 * ClaimsInvolvingInjuriesContent holds no state and takes its actions as callbacks.
 * ClaimsInvolvingInjuriesScreen binds those callbacks to InsuranceClaimsViewModel. The system back
 * gesture and the close button both call onBackPressed, so both leave the screen the same way.
 */
package app.claimdetail

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Box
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

/**
 * darkTheme defaults to the system setting, and passing it explicitly forces one palette. In dark
 * mode the screen is black with white text. Otherwise it is white, with text in
 * AppColors.textColor().
 */
@Composable
fun ClaimsInvolvingInjuriesContent(darkTheme: Boolean = isSystemInDarkTheme(),
                                   onCloseBtnClick: () -> Unit,
                                   onClickCallButton: () -> Unit) {
    Box(modifier = Modifier
        .fillMaxSize()
        .background(if (darkTheme) Color.Black else Color.White)) {
        CloseButton(
            modifier = Modifier
                .align(Alignment.TopEnd)
                .padding(start = 0.dp, top = 10.dp, end = 10.dp, bottom = 0.dp),
            onClick = onCloseBtnClick
        )

        // The column spans the width minus 20dp on each side and is centered vertically in the
        // Box. Arrangement.Top and Alignment.Start only place the children. The texts appear
        // centered because each fills the width and uses TextAlign.Center.
        Column(
            Modifier
                .align(Alignment.Center)
                .fillMaxWidth()
                .padding(start = 20.dp, top = 0.dp, end = 20.dp, bottom = 0.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(ResourceIds.injuriesTitle),
                textAlign = TextAlign.Center,
                color = if (darkTheme) Color.White else AppColors.textColor(),
                style = MaterialTheme.typography.h2
            )

            Spacer(Modifier.height(20.dp))

            Text(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(ResourceIds.injuriesMessage),
                textAlign = TextAlign.Center,
                color = if (darkTheme) Color.White else AppColors.textColor(),
                style = MaterialTheme.typography.body1
            )

            Spacer(Modifier.height(20.dp))

            MagentaSolidButton(
                Modifier.fillMaxWidth(),
                buttonText = stringResource(ResourceIds.callClaimsButtonLabel),
                onClick = onClickCallButton
            )
        }
    }
}

@Composable
fun ClaimsInvolvingInjuriesScreen(claimType: String, viewModel: InsuranceClaimsViewModel) {
    // While this screen is composed, the system back action goes to the view model rather than the
    // default back dispatch.
    BackHandler {
        viewModel.onBackPressed()
    }
    ClaimsInvolvingInjuriesContent(onCloseBtnClick = { viewModel.onBackPressed() },
        onClickCallButton = { viewModel.callClaimsPhone() })
}
