/*
 * Shows the claims history list: the screen composable connects the view model and navigation to a
 * stateless content composable that renders the list inside a collapsing toolbar scaffold. Loading
 * starts while the view model reports it has not loaded, and both the system back press and the
 * toolbar back button pop the back stack. Tapping an item first resets the detail state to Idle,
 * then asks the view model to open that claim.
 */
package app.claimdetail

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.claims.InsuranceClaimsViewModel
import com.services.onlia.sense.R.string as ResourceIds
import app.model.ClaimItem
import app.result2.Resource
import app.ui.component.BackButtonCollapsingToolbarScaffold
import app.ui.component.ViewStateDisplay

@Composable
fun InsuranceClaimsHistoryScreen(
    claimType: String,
    viewModel: InsuranceClaimsViewModel,
    navController: NavController
) {
    BackHandler {
        navController.popBackStack()
    }

    val claimsListState = viewModel.claimsListState
    val isHasLoaded = viewModel.hasLoaded

    if (!isHasLoaded) {
        // The constant key launches the load once while this branch stays composed, not again on
        // every recomposition.
        LaunchedEffect(key1 = "claimListEffect") {
            viewModel.loadClaimsList()
        }
    }

    // claimDetailsState is set to Idle before openClaimDetails runs, so detail state does not
    // carry over from a previously opened claim.
    ClaimsListContent(
        claimType = claimType,
        state = claimsListState,
        onClaimItemClick = {
            viewModel.claimDetailsState = Resource.Idle
            viewModel.openClaimDetails(it)
        },
        onBackButtonClick = {
            navController.popBackStack()
        }
    )
}

@Composable
fun ClaimsListContent(
    claimType: String,
    darkTheme: Boolean = isSystemInDarkTheme(),
    state: Resource<List<ClaimItem>>,
    onBackButtonClick: () -> Unit,
    onClaimItemClick: (String) -> Unit,
) {
    BackButtonCollapsingToolbarScaffold(
        toolbarText = stringResource(ResourceIds.claimsHistoryTitle),
        isDark = darkTheme,
        onBackButtonClick = onBackButtonClick,
        body = {
            ViewStateDisplay(
                Modifier.fillMaxSize(),
                darkTheme,
                state,
                200.dp,
                content = { ClaimsListContent(darkTheme, claimType, onClaimItemClick)(it) }
            )
        }
    )
}
