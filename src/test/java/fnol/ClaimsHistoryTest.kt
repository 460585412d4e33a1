package fnol

import com.services.onlia.sense.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import standin.StandIn

/**
 * A home claim submitted with a photo of the damaged kitchen (picked from the gallery and uploaded
 * by the property damage step), then in the claims screen (compose): home claims, existing claims,
 * then its detail (opened by its card's "View details" button) with its date of loss and its file.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the photos are decoded as on a phone
class ClaimsHistoryTest : PropertyClaimSteps() {
    @Test
    fun theClaimSubmittedWithPhotosIsInTheHistoryWithItsDetail() {
        val (_, claim) = submitPropertyClaim("jo") {
            kitchenPhoto()
            nextArea()
        }
        assertEquals(listOf("kitchen"), claim.documents.map { it.kind })
        assertEquals("Submitted", claim.status)
        detailShowsLossDateAndFile(claim, R.string.claimsOptionHome, claim.documents.single().name)
    }
}
