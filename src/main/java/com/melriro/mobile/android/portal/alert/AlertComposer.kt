/*
 * Builds the settings query for one alert by appending its type-specific parameter, or the three
 * late-night parameters, to the target parameters from AlertRequestComposer.
 */
package com.melriro.mobile.android.portal.alert

class AlertComposer (val alert: Alert):
    AlertRequestComposer(target = alert.target) {

    override val query: String get() {
        val query = super.query + "&"
        // Any other Alert gives an empty string, which drops the target part too; for example,
        // Braking at MEDIUM for VehicleAlert("v1") gives
        // targetId=v1&targetType=vehicle&eventAlertBraking=2.
        return when (alert) {
            is Alert.Acceleration ->
                query + "eventAlertAcceleration=${alert.severity.level}"

            is Alert.Braking ->
                query + "eventAlertBraking=${alert.severity.level}"

            is Alert.Cornering ->
                query + "scoringAlertCornering=${alert.severity.level}"

            is Alert.Distracted ->
                query + "scoringAlertDistractedDriving=${alert.score}"

            is Alert.Speeding ->
                query + "thresholdAlertSpeeding=${alert.speedThreshold}"

            is Alert.LateNight ->
                query + "enableLateNightDrivingAlert=${alert.isEnabled}&" +
                "lateNightDrivingAlertStart=${alert.startHhmm}&" +
                "lateNightDrivingAlertEnd=${alert.endHhmm}"

            is Alert.Geofence ->
                query + "enableGeofenceAlert=${alert.enable}"

            else -> ""
        }
    }
}
