/*
 * Shows an insurance claim's details under a collapsing toolbar with a back button. The screen
 * composable starts the load, sends system back to the nav controller, and passes the view model's
 * state and callbacks into the content composable, which only renders.
 */
package app.claimdetail

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.claims.InsuranceClaimsViewModel
import app.result2.Resource
import app.ui.component.BackButtonCollapsingToolbarScaffold
import app.ui.component.ViewStateDisplay
import app.model.ClaimDetails

/**
 * ViewStateDisplay draws the Resource state and calls the trailing lambda with the loaded
 * ClaimDetails; darkTheme also drives isHighlighted.
 */
@Composable
fun InsuranceClaimDetailContent(
    darkTheme: Boolean = isSystemInDarkTheme(),
    state: Resource<ClaimDetails>,
    onBackButtonClick: () -> Unit,
    onDocumentsReceivedClick: () -> Unit,
    onEmailUsClick: () -> Unit
) {
    BackButtonCollapsingToolbarScaffold(
        isDark = darkTheme,
        toolbarText = "Claim details",
        onBackButtonClick = onBackButtonClick
    ) {
        // The trailing lambda receives the loaded ClaimDetails from ViewStateDisplay.
        ViewStateDisplay(
            Modifier.fillMaxSize(),
            darkTheme,
            state,
            200.dp
        ) { data ->
            ClaimDetailContent(
                claimDetails = data,
                isHighlighted = darkTheme,
                onEmailClick = onEmailUsClick,
            )
        }
    }
}

@Composable
fun InsuranceClaimDetailScreen(
    fileNumber: String,
    viewModel: InsuranceClaimsViewModel,
    navController: NavController
) {

    // System back pops the back stack directly, while the toolbar button calls
    // viewModel.onBackPressed.
    BackHandler {
        navController.popBackStack()
    }

    // With a constant key, the load runs once when the screen enters composition, not on each
    // recomposition.
    LaunchedEffect("claimDetailLoadEffect") {
        viewModel.loadClaimDetails(fileNumber)
    }

    // The email callback sends this screen's fileNumber to onFileNumberClick.
    InsuranceClaimDetailContent(
        state = viewModel.claimDetailsState,
        onBackButtonClick = viewModel::onBackPressed,
        onDocumentsReceivedClick = {},
        onEmailUsClick = { viewModel.onFileNumberClick(fileNumber) }
    )
}
