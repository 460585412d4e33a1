/*
 * Builds the Compose navigation graph for the claims flow as a callable object the activity can
 * use as composable content. Routes whose path carries a claimType copy it into the activity's
 * claimType field and store it under "claim-type" in the activity's preferences before drawing the
 * screen with the activity's viewModel. The landing and file-detail destinations hand their back
 * stack entry to route objects built from the activity and controller.
 */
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
import app.claimdetail.ClaimsGlassOnlyScreen
import app.claimdetail.InsuranceClaimsHistoryScreen
import com.services.onlia.sense.R.string as ResourceIds
import app.ui.component.AppWebView

class ClaimsNavHost(
    private val controller: NavHostController,
    private val activity: InsuranceClaimsActivity
) : @Composable () -> Unit {

    @Composable
    override operator fun invoke() {
        // The graph opens on "claims_options", before any claimType has been chosen.
        NavHost(navController = controller, startDestination = "claims_options") {
            // The StringType argument lets ClaimTypeRoute read claimType from the entry; a new
            // route object is built on each composition and then called with that entry.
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
            composable("claims_notify_new/{claimType}") {
                    backStackEntry->
                val claimType = backStackEntry.arguments?.getString("claimType", "") ?: ""
                activity.claimType = claimType
                // When preferences is null the write is skipped; apply() writes in the background,
                // while the field set just above is what the screen reads.
                activity.preferences?.edit()?.putString("claim-type", activity.claimType)?.apply()
                ClaimsNotifyNewScreen(activity.claimType, activity.viewModel)
            }
            composable("claims_injury/{claimType}") {
                    backStackEntry->
                val claimType = backStackEntry.arguments?.getString("claimType", "") ?: ""
                activity.claimType = claimType
                activity.preferences?.edit()?.putString("claim-type", activity.claimType)?.apply()
                ClaimsInvolvingInjuriesScreen(activity.claimType, activity.viewModel)
            }
            // This route ignores its claimType segment and leaves the stored type as it was.
            composable("claims_glass_only/{claimType}") {
                ClaimsGlassOnlyScreen(activity.viewModel)
            }
            composable("claims_existing/{claimType}") {
                    backStackEntry->
                val claimType = backStackEntry.arguments?.getString("claimType", "") ?: ""
                activity.claimType = claimType
                activity.preferences?.edit()?.putString("claim-type", activity.claimType)?.apply()
                InsuranceClaimsHistoryScreen(activity.claimType, activity.viewModel,controller)
            }
            composable("claims_Fnol") {
                ClaimsFnolLandingScreen(activity.viewModel)
            }
            composable("claims_webview") {
                // The URL comes from a string resource, not from the route, and back press pops
                // this entry.
                val webUrl = activity.getString(ResourceIds.claimsUrl)
                AppWebView(
                    toolbarText = "Claims",
                    url = webUrl,
                    onBackPressed = { controller.popBackStack() }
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
