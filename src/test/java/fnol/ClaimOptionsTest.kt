package fnol

import android.content.Intent
import android.net.Uri
import androidx.preference.PreferenceManager
import com.cyrano.insurance.view.FnolActivity
import com.cyrano.insurance.view.fragment.InsuranceClaimsActivity
import com.services.onlia.sense.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.StandIn

/** The new-claim options of the claims screen, each where the code leads. */
abstract class ClaimOptionsSteps : PropertyClaimSteps() {
    protected fun autoClaimOptions(name: String): InsuranceClaimsActivity {
        signedInHomeCustomer(name)
        return claimsFromInsuranceTab().apply {
            click(getString(R.string.claimsOptionAuto))
        }
    }

    protected fun InsuranceClaimsActivity.nextStarted(): Intent {
        idleUntil { shadowOf(this).peekNextStartedActivity() != null }
        return shadowOf(this).nextStartedActivity
    }
}

/** Glass only dials the glass line; back on the options, injuries involved dials the claims line. */
@RunWith(RobolectricTestRunner::class)
class ClaimOptionsDialTest : ClaimOptionsSteps() {
    @Test
    fun glassOnlyAndInjuriesDialTheirNumbers() {
        val claims = autoClaimOptions("lea")
        claims.click(claims.getString(R.string.glassOnlyOptionText))
        claims.click(claims.getString(R.string.claimsGlassOnlyCallButton))
        val glass = claims.nextStarted()
        assertEquals(Intent.ACTION_DIAL to Uri.parse("tel:" + claims.getString(R.string.claims_glass_only_phone_number)), glass.action to glass.data)

        claims.onBackPressedDispatcher.onBackPressed()
        repeat(100) { org.robolectric.shadows.ShadowLooper.idleMainLooper(16, java.util.concurrent.TimeUnit.MILLISECONDS) } // back on the options as they animate in
        claims.click(claims.getString(R.string.injuryOptionText))
        claims.click(claims.getString(R.string.callClaimsButtonLabel))
        val injuries = claims.nextStarted()
        assertEquals(Intent.ACTION_DIAL to Uri.parse("tel:" + claims.getString(R.string.claims_phone_number)), injuries.action to injuries.data)
    }
}

/** Notify a new claim starts the FNOL flow (FnolActivity) for the claim type chosen. */
@RunWith(RobolectricTestRunner::class)
class NotifyNewClaimTest : ClaimOptionsSteps() {
    @Test
    fun notifyNewClaimStartsTheFnolFlow() {
        val claims = autoClaimOptions("max")
        claims.click(claims.getString(R.string.notifyNewClaimOptionText))
        claims.click(claims.getString(R.string.notifyNewClaimStartButton))
        assertEquals(FnolActivity::class.java.name, claims.nextStarted().component!!.className)
        assertEquals("AUTO", PreferenceManager.getDefaultSharedPreferences(claims).getString("claim-type", null))
    }
}
