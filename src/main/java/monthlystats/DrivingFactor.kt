/*
 * Holds a driving-factors tab view together with a factor title and description.
 */
package monthlystats

import com.cyrano.sense.monthlystats.views.DrivingFactorsTabView

data class DrivingFactor(
    val view: DrivingFactorsTabView,
    val factorTitle: String,
    val factorDescription: String,
)
