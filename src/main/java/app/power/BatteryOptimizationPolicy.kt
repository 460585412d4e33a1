package app.power

/**
 * Reports whether the application is exempt from system battery optimizations.
 */
interface BatteryOptimizationPolicy {

    /**
     * @return true if battery optimizations do not need to be considered for this application.
     */
    fun isIgnoringBatteryOptimizations(): Boolean
}
