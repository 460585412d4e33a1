/*
 * Reads the claimType argument from the back-stack entry, records it on the activity and in shared
 * preferences, then renders the claims landing screen with that type, the nav controller and the
 * activity's view model.
 */
package com.cyrano.insurance.view.fragment

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.claimdetail.ClaimsLandingScreen

internal class ClaimTypeRoute(
    private val activity: InsuranceClaimsActivity,
    private val controller: NavHostController,
) : @Composable (NavBackStackEntry) -> Unit {

    @Composable
    override fun invoke(backStackEntry: NavBackStackEntry) {
        // If the argument or the whole bundle is absent, this yields an empty string, which
        // replaces the activity's "AUTO" default.
        val claimType = backStackEntry.arguments?.getString("claimType", "") ?: ""
        activity.claimType = claimType
        // Save selected claim type whenever we are at this screen/select a claim type
        activity.preferences?.edit()?.putString("claim-type", activity.claimType)?.apply()
        ClaimsLandingScreen(
            claimType = activity.claimType,
            navController = controller,
            viewModel = activity.viewModel,
        )
    }
}
