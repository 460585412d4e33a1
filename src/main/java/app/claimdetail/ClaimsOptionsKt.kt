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
import app.dimens.AppIcons
import app.dimens.ResourceIds
import app.insurance.billpay.claimsOptionButtonWithIcon
import app.ui.component.BackButtonCollapsingToolbarScaffold
import app.ui.theme.AppColors

/**
 * darkTheme drives the background, prompt color and icon variant together, so callers can force a
 * theme without touching the system setting.
 */
@Composable
fun ClaimsOptionsContent(
    darkTheme: Boolean = isSystemInDarkTheme(),
    onOptionAutoClick: () -> Unit,
    onOptionHomeClick: () -> Unit,
    onBackButtonClick: () -> Unit,
) {
    BackButtonCollapsingToolbarScaffold(
        darkTheme = darkTheme,
        title = stringResource(id = ResourceIds.claimsOptionsTitle),
        onNavigationIconClick = onBackButtonClick
    ) {

        Column(
            modifier = Modifier
                .padding(start = 20.dp, top = 40.dp, end = 20.dp, bottom = 0.dp)
                .fillMaxSize(1f)
                .background(if (darkTheme) Color.Black else Color.White),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(text = stringResource(id = ResourceIds.claimsOptionsPrompt),
                color = if (darkTheme) Color.White else AppColors.lightTextColor(),
                style = MaterialTheme.typography.body1)


            Spacer(modifier = Modifier.height(20.dp))

            claimsOptionButtonWithIcon(
                text = stringResource(id = ResourceIds.claimsOptionAuto),
                onClick = onOptionAutoClick,
                leftIcon = if (darkTheme) AppIcons.claimsAutoIconDark else AppIcons.claimsAutoIconLight
            )

            Spacer(modifier = Modifier.height(20.dp))

            claimsOptionButtonWithIcon(
                text = stringResource(id = ResourceIds.claimsOptionHome),
                onClick = onOptionHomeClick,
                leftIcon = if (darkTheme) AppIcons.claimsHomeIconDark else AppIcons.claimsHomeIconLight
            )
        }
    }
}

@Composable
fun ClaimsOptionsScreen(
    navController: NavController,
    viewModel: InsuranceClaimsViewModel
) {
    // Only the three callbacks are supplied, so darkTheme falls back to isSystemInDarkTheme() and
    // the screen follows the device theme.
    ClaimsOptionsContent(
        onOptionAutoClick = { navController.navigate("claims_landing/AUTO") },
        onOptionHomeClick = { navController.navigate("claims_landing/HOME") },
        onBackButtonClick = { viewModel.onBackPressed() }
    )
}
