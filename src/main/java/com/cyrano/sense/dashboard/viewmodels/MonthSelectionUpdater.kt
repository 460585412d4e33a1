package com.cyrano.sense.dashboard.viewmodels

import app.dashboard2.DashboardData
import summary.MonthlySummary

internal class MonthSelectionUpdater(
    private val dashboardData: DashboardData?,
    private val model: DashboardFragmentViewModel,
) : () -> Unit {
    override fun invoke() {
        // Does nothing when no dashboard data is given.
        dashboardData?.let { it ->
            val driveScore = it.driveScore
            val monthlySummary = MonthlySummary(
                driveScore,
                it.currentDate.month,
                it.currentDate.year)
            model.minimalAction.setValue(monthlySummary)
            val selectedDateId =
                model.locationPermissionAction.selectedMonth()
            // Reads the month selected before this update; the selection is overwritten with the
            // current month below, so this read must come first.
            if (selectedDateId >= 0 && it.currentDate.month != selectedDateId && (driveScore == null || driveScore == 0)) {
                model.retryAction.setValue(0)
            } else {
                model.retryAction.setValue(8)
            }
            // Records the current month as selected; the next run compares against this value.
            model.locationPermissionAction.selectMonth(it.currentDate.month)

            // Initialization happens only once, even across repeated updates.
            if (!model.getTripsRepository().isInitialized())
                model.getTripsRepository().initialize()

            // No month was selected before: run the one-time setup
            if (selectedDateId < 0) {
                model.disposables = true
                model.updatePermissionBar()
                model.triggerBatteryCheck()
            }

            // Runs on every update, unlike the setup above.
            model.triggerPermissionSetup()
        }
    }
}
