/*
 * Renders the claims landing screen for one claim type. The public composable builds a navigation
 * route for each option from the claim type and sends back presses to the view model. The private
 * content composable picks the title and lays out the option buttons inside a collapsing-toolbar
 * scaffold. The same claim type string drives the title choice, which buttons appear and every
 * route.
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
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.claims.InsuranceClaimsViewModel
import com.services.onlia.sense.R.string as ResourceIds
import app.insurance.billpay.ClaimsOptionButton
import app.ui.component.BackButtonCollapsingToolbarScaffold

/**
 * Claims landing screen: lists the claim options for the given claim type.
 * The glass-only option is shown only when the claim type is "AUTO".
 */
@Composable
fun ClaimsLandingScreen(
    claimType: String,
    navController: NavController,
    viewModel: InsuranceClaimsViewModel,
) {
    // Each route appends claimType unchanged, so "AUTO" becomes "claims_injury/AUTO" and the
    // destination gets the same type as its argument; back is handed to the view model rather than
    // popped on navController.
    ClaimsLandingContent(
        claimType = claimType,
        onInjuryClick = {
            navController.navigate("claims_injury/$claimType")
        },
        onGlassOnlyClick = {
            navController.navigate("claims_glass_only/$claimType")
        },
        onNotifyNewClick = {
            navController.navigate("claims_notify_new/$claimType")
        },
        onExistingClick = {
            navController.navigate("claims_existing/$claimType")
        },
        onBackClick = { viewModel.onBackPressed() }
    )
}

/**
 * darkTheme defaults to the system setting and is passed to the scaffold, the column background
 * and every button, so they all switch together.
 */
@Composable
private fun ClaimsLandingContent(
    claimType: String,
    darkTheme: Boolean = isSystemInDarkTheme(),
    onInjuryClick: () -> Unit,
    onGlassOnlyClick: () -> Unit,
    onNotifyNewClick: () -> Unit,
    onExistingClick: () -> Unit,
    onBackClick: () -> Unit,
) {
    // The match is exact and case-sensitive, so "auto" or an empty string gets the other-claims
    // title.
    val title = if (claimType == "AUTO")
        stringResource(ResourceIds.autoClaimsTitle)
    else
        stringResource(ResourceIds.otherClaimsTitle)

    BackButtonCollapsingToolbarScaffold(
        isDark = darkTheme,
        toolbarText = title,
        onBackButtonClick = onBackClick
    ) {
        // Padding comes before background in the modifier chain, so the 20 dp side and 40 dp top
        // margins stay outside the coloured area.
        Column(
            modifier = Modifier
                .padding(start = 20.dp, end = 20.dp, top = 40.dp)
                .fillMaxSize()
                .background(if (darkTheme) Color.Black else Color.White),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            ClaimsOptionButton(
                isDark = darkTheme,
                buttonText = stringResource(ResourceIds.injuryOptionText),
                onClick = onInjuryClick
            )
            Spacer(Modifier.height(20.dp))
            if (claimType == "AUTO") {
                ClaimsOptionButton(
                    isDark = darkTheme,
                    buttonText = stringResource(ResourceIds.glassOnlyOptionText),
                    onClick = onGlassOnlyClick
                )
                // This spacer sits inside the if, so a non-AUTO list keeps one 20 dp gap between
                // the injury and notify buttons.
                Spacer(Modifier.height(20.dp))
            }
            ClaimsOptionButton(
                isDark = darkTheme,
                buttonText = stringResource(ResourceIds.notifyNewClaimOptionText),
                onClick = onNotifyNewClick
            )
            Spacer(Modifier.height(20.dp))
            ClaimsOptionButton(
                isDark = darkTheme,
                buttonText = stringResource(ResourceIds.existingClaimOptionText),
                onClick = onExistingClick
            )
        }
    }
}
