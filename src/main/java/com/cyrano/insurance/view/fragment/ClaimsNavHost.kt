package com.cyrano.insurance.view.fragment

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import app.claimdetail.ClaimsFnolLandingScreen
import app.claimdetail.ClaimsInvolvingInjuriesScreen
import app.claimdetail.ClaimsNotifyNewScreen
import app.claimdetail.GlassOnlyScreen
import app.claimdetail.InsuranceClaimsHistoryScreen
import app.dimens.ResourceIds
import app.ui.component.WebViewScreen

/**
 * Compose navigation graph for the claims flow; the route strings here are the contract callers
 * must match exactly, including case, as in "claims_Fnol".
 */
class ClaimsNavHost(
    private val controller: NavHostController,
    private val activity: InsuranceClaimsActivity
) {

    @Composable
    operator fun invoke() {
        // The graph opens on the options list, so back from any pushed route returns there.
        NavHost(navController = controller, startDestination = "claims_options") {
            composable("claims_landing/{claimType}", arguments = listOf(
                navArgument("claimType") { type = NavType.StringType }
            )) { backStackEntry ->
                ClaimTypeRoute(
                    activity,
                    controller
                )(backStackEntry)
            }
            composable("claims_options") { backStackEntry ->
                ClaimsListRoute(controller, activity)(backStackEntry)
            }
            // A missing claimType argument becomes an empty string rather than null, so the screen
            // always receives a non-null type.
            composable("claims_notify_new/{claimType}") {
                    backStackEntry->
                val claimType = backStackEntry.arguments?.getString("claimType", "") ?: ""
                // The type is set on the activity before persisting and rendering, so both read
                // the same value back through getClaimType().
                activity.setClaimType(claimType)
                // Writes the type to preferences under "claim-type" on each composition of this
                // destination; if there are no preferences the chain skips the write silently.
                activity.getPreferences()?.edit()?.putString("claim-type", activity.getClaimType())?.apply()
                ClaimsNotifyNewScreen(activity.getClaimType(), activity.getViewModelOf())
            }
            composable("claims_injury/{claimType}") {
                    backStackEntry->
                val claimType = backStackEntry.arguments?.getString("claimType", "") ?: ""
                activity.setClaimType(claimType)
                activity.getPreferences()?.edit()?.putString("claim-type", activity.getClaimType())?.apply()
                ClaimsInvolvingInjuriesScreen(activity.getClaimType(), activity.getViewModelOf())
            }
            composable("claims_glass_only") {
                GlassOnlyScreen(activity.getViewModelOf())
            }
            composable("claims_existing/{claimType}") {
                    backStackEntry->
                val claimType = backStackEntry.arguments?.getString("claimType", "") ?: ""
                activity.setClaimType(claimType)
                activity.getPreferences()?.edit()?.putString("claim-type", activity.getClaimType())?.apply()
                // This screen also receives the controller, so it can navigate onward, for example
                // to claim_details.
                InsuranceClaimsHistoryScreen(activity.getClaimType(), activity.getViewModelOf(),controller)
            }
            composable("claims_Fnol") {
                ClaimsFnolLandingScreen(activity.getViewModelOf())
            }
            composable("claims_webview") {
                // The page address comes from a string resource, so changing it needs no code
                // change.
                val webUrl = activity.getString(ResourceIds.claimsUrl)
                WebViewScreen(
                    activityName = "Claims",
                    url = webUrl,
                    onBackClick = { controller.popBackStack() }
                )
            }
            composable("claim_details/{fileNumber}", arguments = listOf(
                navArgument("fileNumber") { type = NavType.StringType }
            )) { backStackEntry ->

                FileDetailsRoute(
                    activity,
                    controller
                )(backStackEntry)
            }
        }
    }
}
