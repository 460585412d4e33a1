/*
 * Models a coverage period as a sealed set of three forms that all share a start date: one with a
 * renewal date, one with an end date, and one open-ended.
 */
package app.cyrano.api

import com.cyrano.core.data.model.common.CyranoDateTime

sealed class CoveragePeriod(private val start: CyranoDateTime) {

    /**
     * The start of this coverage period.
     */
    abstract val startDate: CyranoDateTime

    class RenewalPeriod(override val startDate: CyranoDateTime, val renewalDate: CyranoDateTime) :
        CoveragePeriod(startDate) {
    }

    class DatedPeriod(override val startDate: CyranoDateTime, val endDate: CyranoDateTime) : CoveragePeriod(startDate) {
    }

    /**
     * Carries only a start date, with no end or renewal date.
     */
    class OpenPeriod(override val startDate: CyranoDateTime): CoveragePeriod(startDate) {
    }
}
