/*
 * Renders the claims options screen for its destination, passing the nav controller and the
 * activity's view model; no back-stack arguments are read.
 */
package com.cyrano.insurance.view.fragment

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.claimdetail.ClaimsOptionsScreen

internal class ClaimsListRoute(
    private val controller: NavHostController,
    private val activity: InsuranceClaimsActivity,
) : @Composable (NavBackStackEntry) -> Unit {

    @Composable
    override fun invoke(backStackEntry: NavBackStackEntry) {
        ClaimsOptionsScreen(
            navController = controller,
            viewModel = activity.viewModel,
        )
    }
}
