/*
 * Draws the onboarding step that asks the user to connect an insurance policy, and routes its
 * actions to NavigationViewModel. ConnectInsurancePolicyScreen owns the navigation wiring.
 * ConnectInsurancePolicyScreenContent takes only callbacks and a dark-theme flag, so it has no
 * dependency on the view model. The layout stacks a full-size background image, a close icon at
 * the top end, and a bottom card holding the title, subtitle, connect button and a get-a-quote
 * link. Text and fill colors switch on the dark-theme flag.
 */
package onboarding

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.auth.ui.NavigationViewModel
import app.ui.component.magentaGradientButton
import app.ui.theme.AppColors
import app.ui.theme.AppFonts
import com.services.onlia.sense.R

/**
 * Maps the screen's actions to navigation. Back and close both call openBackScreen, connect calls
 * openHomeScreen, and get a quote calls openNextScreen.
 */
@Composable
internal fun ConnectInsurancePolicyScreen(viewModel: NavigationViewModel) {
    // While this composable is in composition, BackHandler takes the system back gesture and
    // routes it to openBackScreen, so back and the close icon lead to the same place.
    BackHandler { viewModel.openBackScreen() }

    // The lambdas call the view model at click time, not at composition, so each recomposition
    // passes fresh wrappers without triggering navigation.
    ConnectInsurancePolicyScreenContent(
        onCloseButtonClickClick = { viewModel.openBackScreen() },
        onConnectPolicyButtonClick = { viewModel.openHomeScreen() },
        onGetAQuoteButtonClick = { viewModel.openNextScreen() }
    )
}

/**
 * isDarkTheme defaults to the system setting read during composition, and a caller can pass it
 * explicitly to force a theme. Box draws its children in order, so the background image sits
 * behind the close icon and the card. The card is aligned to the bottom center and wraps its
 * content, which leaves the image visible above it.
 */
@Composable
internal fun ConnectInsurancePolicyScreenContent(
    isDarkTheme: Boolean = isSystemInDarkTheme(),
    onCloseButtonClickClick: () -> Unit,
    onConnectPolicyButtonClick: () -> Unit,
    onGetAQuoteButtonClick: () -> Unit,
) = Box(modifier = Modifier.fillMaxSize()) {

    // Screen background
    Image(
        painter = painterResource(R.drawable.bg_connect_insurance_screen),
        contentDescription = stringResource(R.string.content_desc_image)
    )

    // Close icon
    IconButton(
        modifier = Modifier.align(Alignment.TopEnd).padding(top = 20.dp, end = 20.dp),
        content = ConnectInsurancePolicyComposables.closeIconLambda,
        onClick = onCloseButtonClickClick
    )

    // Content : Connect insurance policy screen
    Card(
        modifier = Modifier.fillMaxWidth()
            .align(Alignment.BottomCenter)
            .background(Color.Transparent),
        shape = RoundedCornerShape(topStart = 40.dp, topEnd = 40.dp)
    ) {
        // The column paints the card's inner fill, black in dark theme and white otherwise, since
        // the card's own background modifier is transparent. Text colors are chosen to contrast
        // with that fill: white in dark theme, primaryTextColor in light theme. The get-a-quote
        // action is a clickable Text rather than a button, and it uses the theme's accent color
        // instead.
        Column(
            modifier = Modifier.fillMaxWidth()
                .background(if(isDarkTheme) Color.Black else Color.White),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            // Spacer
            Spacer(modifier = Modifier.height(80.dp))

            // Screen title label
            Text(
                modifier = Modifier.padding(start = 35.dp, end = 35.dp),
                text = stringResource(R.string.onboarding_connect_title),
                color = if (isDarkTheme) Color.White else AppColors.primaryTextColor(),
                style = TextStyle(
                    fontFamily = AppFonts.primaryFamily(),
                    fontWeight = FontWeight.Bold,
                    fontSize = 25.sp
                )
            )

            // Spacer
            Spacer(modifier = Modifier.height(30.dp))

            // Screen subtitle label
            Text(
                modifier = Modifier.padding(start = 40.dp, end = 40.dp),
                text = stringResource(R.string.onboarding_connect_subtitle),
                color = if (isDarkTheme) Color.White else AppColors.primaryTextColor(),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.body1
            )

            // Spacer
            Spacer(modifier = Modifier.height(30.dp))

            // Connect policy button
            magentaGradientButton(
                modifier = Modifier.padding(start = 40.dp, end = 40.dp),
                buttonText = stringResource(R.string.onboarding_connect_button_label),
                onClick = onConnectPolicyButtonClick
            )

            // Spacer
            Spacer(modifier = Modifier.height(30.dp))

            // Not insured yet label
            Text(
                modifier = Modifier.padding(start = 40.dp, end = 40.dp),
                text = stringResource(R.string.onboarding_connect_not_insured_label),
                color = if (isDarkTheme) Color.White else AppColors.primaryTextColor(),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.body1
            )

            // Get a quote button
            Text(
                modifier = Modifier.padding(start = 40.dp, end = 40.dp)
                    .clickable(onClick = onGetAQuoteButtonClick),
                text = stringResource(R.string.get_quote_button),
                color = if (isDarkTheme) AppColors.accentDarkColor() else AppColors.accentLightColor(),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.body2
            )

            // Spacer
            Spacer(modifier = Modifier.height(32.dp))
        }
    }
}
