/*
 * Shows a screen where the user picks an auto or a home claim. ClaimsOptionsScreen supplies the
 * callbacks: the two choices navigate through the NavController, and back goes to the view model.
 * ClaimsOptionsContent only lays out the screen, and its darkTheme flag chooses the background,
 * the text colour and the icon set.
 */
package app.claimdetail

import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.claims.InsuranceClaimsViewModel
import com.services.onlia.sense.R
import com.services.onlia.sense.R.string as ResourceIds
import app.insurance.billpay.ClaimsOptionButtonWithIcon
import app.ui.component.BackButtonCollapsingToolbarScaffold
import app.ui.theme.AppColors

/**
 * darkTheme defaults to the system setting at composition time, and ClaimsOptionsScreen never
 * passes it, so the screen follows the device theme.
 */
@Composable
fun ClaimsOptionsContent(
    darkTheme: Boolean = isSystemInDarkTheme(),
    onOptionAutoClick: () -> Unit,
    onOptionHomeClick: () -> Unit,
    onBackButtonClick: () -> Unit,
) {
    BackButtonCollapsingToolbarScaffold(
        isDark = darkTheme,
        toolbarText = stringResource(id = ResourceIds.claimsOptionsTitle),
        onBackButtonClick = onBackButtonClick
    ) {

        // Padding comes before background in the chain, so the 20/40/20 dp margins are left
        // unpainted by this background and only the inner area turns black or white.
        Column(
            modifier = Modifier
                .padding(start = 20.dp, top = 40.dp, end = 20.dp, bottom = 0.dp)
                .fillMaxSize(1f)
                .background(if (darkTheme) Color.Black else Color.White),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // In light mode the text uses AppColors.lightTextColor() rather than plain black.
            Text(text = stringResource(id = ResourceIds.claimsOptionsPrompt),
                color = if (darkTheme) Color.White else AppColors.lightTextColor(),
                style = MaterialTheme.typography.body1)


            Spacer(modifier = Modifier.height(20.dp))

            // The icon is chosen by theme in the same way as the colours, so auto and home each
            // need a dark and a light drawable.
            ClaimsOptionButtonWithIcon(
                buttonText = stringResource(id = ResourceIds.claimsOptionAuto),
                onClick = onOptionAutoClick,
                iconRes = if (darkTheme) R.drawable.claims_auto_icon_dark else R.drawable.claims_auto_icon_light
            )

            Spacer(modifier = Modifier.height(20.dp))

            ClaimsOptionButtonWithIcon(
                buttonText = stringResource(id = ResourceIds.claimsOptionHome),
                onClick = onOptionHomeClick,
                iconRes = if (darkTheme) R.drawable.claims_home_icon_dark else R.drawable.claims_home_icon_light
            )
        }
    }
}

@Composable
fun ClaimsOptionsScreen(
    navController: NavController,
    viewModel: InsuranceClaimsViewModel
) {
    // The last path segment, AUTO or HOME, tells the destination which claim type was chosen. Each
    // route string must match a registered navigation destination, or navigate fails at runtime.
    ClaimsOptionsContent(
        onOptionAutoClick = { navController.navigate("claims_landing/AUTO") },
        onOptionHomeClick = { navController.navigate("claims_landing/HOME") },
        onBackButtonClick = { viewModel.onBackPressed() }
    )
}
