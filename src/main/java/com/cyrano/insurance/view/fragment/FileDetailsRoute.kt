/*
 * Shows the claim detail screen for the file number taken from the back-stack entry, sharing the
 * activity's view model and nav controller.
 */
package com.cyrano.insurance.view.fragment

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.claimdetail.InsuranceClaimDetailScreen

internal class FileDetailsRoute(
    private val activity: InsuranceClaimsActivity,
    private val controller: NavHostController,
) : @Composable (NavBackStackEntry) -> Unit {

    @Composable
    override fun invoke(backStackEntry: NavBackStackEntry) {
        // A missing argument or null bundle passes an empty file number.
        val fileNumber = backStackEntry.arguments?.getString("fileNumber", "") ?: ""
        InsuranceClaimDetailScreen(
            fileNumber = fileNumber,
            viewModel = activity.viewModel,
            navController = controller,
        )
    }
}
