package com.cyrano.sense.presentation.feature

import com.cyrano.sense.account.PendingEmailVerificationActivity
import com.services.onlia.sense.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.StandIn

@RunWith(RobolectricTestRunner::class)
class RegisterTest : LoginTest() {
    @Test
    fun newEmailRegistersThenAsksToVerifyIt() {
        val email = "new-driver@example.org"
        startSignIn()
        type(app.getString(R.string.hint_email), email)
        tap(app.getString(R.string.continue_label))
        type(app.getString(R.string.hint_first_name), "Ada")
        type(app.getString(R.string.hint_last_name), "Driver")
        type(app.getString(R.string.hint_password), "secret-1")
        tap(app.getString(R.string.confirm))
        assertEquals(PendingEmailVerificationActivity::class.java.name, nextScreen().component?.className)
        assertEquals(email, StandIn.call("POST", "identity/v1/accounts:createAuthUri", mapOf("identifier" to email)).asJsonObject.let { if (it["registered"].asBoolean) email else null })
    }
}
