/*
 * Turns a policy's start, renewal and cancellation dates into a CoveragePeriod through a computed
 * getter, so implementers only supply the dates and the identifier. The branch chosen depends
 * solely on which of the two optional dates are null.
 */
package app.cyrano.api

import com.cyrano.core.data.model.common.CyranoDateTime

interface InsurancePolicy {
    val startDate: CyranoDateTime
    val renewalDate: CyranoDateTime?
    val cancellationDate: CyranoDateTime?
    val cyranoPolicyId: String

    // A renewal date takes precedence over a cancellation date.
    val policyActivationStatus: CoveragePeriod
        get() = when {
            renewalDate == null && cancellationDate != null -> {
                CoveragePeriod.DatedPeriod(
                    startDate = startDate,
                    endDate = cancellationDate!!
                )
            }

            renewalDate != null && cancellationDate == null -> {
                CoveragePeriod.RenewalPeriod(
                    startDate = startDate,
                    renewalDate = renewalDate!!
                )
            }

            renewalDate != null && cancellationDate != null -> {
                CoveragePeriod.RenewalPeriod(
                    startDate = startDate,
                    renewalDate = renewalDate!!
                )
            }

            else -> {
                // Reached only when both optional dates are null, so the period has a start and no
                // end.
                CoveragePeriod.OpenPeriod(
                    startDate = startDate
                )
            }
        }
}
