package fnol

import com.cyrano.insurance.view.fragment.InsuranceClaimsActivity
import com.services.onlia.sense.R
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import standin.StandIn

/**
 * The submitted home claim in the claims screen (compose): options, home claims, existing claims,
 * then its detail (opened by its card's "View details" button).
 */
@RunWith(RobolectricTestRunner::class)
class ClaimsHistoryTest : PropertyClaimSteps() {
    @Test
    fun theSubmittedClaimIsInTheHistoryWithItsDetail() {
        val (_, claim) = submitPropertyClaim("jo")
        val claims = Robolectric.buildActivity(InsuranceClaimsActivity::class.java).setup().get()
        claims.click(claims.getString(R.string.claimsOptionHome))
        claims.click(claims.getString(R.string.existingClaimOptionText))
        claims.click(claim.fileNumber!!)
        StandIn.idleUntil { claims.node("The basement flooded overnight") != null }
    }
}
