/*
 * Refreshes the dashboard view model for the current month when invoked. It publishes a
 * MonthlySummary built from the dashboard score and date, sets the primary visibility value, and
 * then records the shown month. It starts the trip feed if tripFeedStarted is false and runs
 * first-run setup when no month had been stored. It always finishes with triggerPermissionSetup.
 * Nothing happens when dashboardData is null.
 */
package com.cyrano.sense.dashboard.viewmodels

import app.dashboard2.Dashboard
import summary.MonthlySummary

internal class MonthSelectionUpdater(
    private val dashboardData: Dashboard?,
    private val model: DashboardFragmentViewModel,
) : () -> Unit {
    override fun invoke() {
        dashboardData?.let { it ->
            val driveScore = it.dashboardScore
            val monthlySummary = MonthlySummary(
                driveScore,
                it.currentDate.month,
                it.currentDate.year)
            model.summary.setValue(monthlySummary)
            val selectedDateId =
                model.dashboardRepository.getLastShownMonth()
            // Example: stored month 3, current month 4 and score null or 0 give 0; the same months
            // with score 70, or stored month 4, give 8.
            if (selectedDateId >= 0 && it.currentDate.month != selectedDateId && (driveScore == null || driveScore == 0)) {
                model.primaryVisibilityData.setValue(0)
            } else {
                model.primaryVisibilityData.setValue(8)
            }
            // This is written only after the comparison above, which needs the previously stored
            // month.
            model.dashboardRepository.setLastShownMonth(it.currentDate.month)

            if (!model.tripFeedStarted)
                model.collectTripFeed()

            // No month was selected before: run the one-time setup
            if (selectedDateId < 0) {
                model.firstRun = true
                model.updatePermissionBar()
                model.triggerBatteryCheck()
            }

            // Runs on every non-null invocation, after any first-run steps.
            model.triggerPermissionSetup()
        }
    }
}
