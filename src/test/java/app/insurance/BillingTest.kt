package app.insurance

import android.os.Environment
import android.view.*
import android.widget.*
import androidx.appcompat.app.AppCompatActivity
import app.payment.ui.AmountDisplayFragment
import app.payment.ui.PaymentTypeFragment
import app.payment.ui.UpdatePaymentFragment
import com.cyrano.androidcore.customview.TextInputField
import com.cyrano.insurance.view.InsuranceLoginActivity
import com.cyrano.insurance.view.customview.InsuranceBillInvoiceLayout
import com.google.gson.JsonObject
import com.services.onlia.sense.R
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.StandIn

/** The bill of the connected policy, opened from the insurance tab: paying it, its payment method, its invoice. */
abstract class BillingTest : InsuranceTest() {

    /** The bill screen of a user whose policy is connected, once it shows the amount due (the bill overview). */
    protected fun bill(name: String): AppCompatActivity {
        signedInCustomer(name, connected = true)
        val bill = open(R.id.optionPolicy)
        val due = "%.2f".format(billing()["outstandingAmount"].asDouble)
        until { texts(bill.window.decorView).any { due in it } }
        return bill
    }

    /** The bill as the stand-in insurer keeps it. */
    protected fun billing(): JsonObject =
        StandIn.call("GET", "api/v0/insurance/cyrano/billing", token = token).asJsonObject["billOverview"].asJsonObject

    protected inline fun <reified F> AppCompatActivity.shown(): F {
        until { supportFragmentManager.fragments.lastOrNull() is F }
        return supportFragmentManager.fragments.last() as F
    }

    /** The payment method's form for the type behind [button] on the payment type screen, filled with [fields] and its terms accepted. */
    protected fun paymentForm(bill: AppCompatActivity, button: Int, vararg fields: Pair<Int, String>): View {
        bill.findViewById<View>(R.id.cardTitle)!!.performClick()
        bill.shown<PaymentTypeFragment>().requireView().findViewById<View>(button)!!.performClick()
        val form = bill.shown<UpdatePaymentFragment>().requireView()
        fields.forEach { (id, text) -> form.findViewById<TextInputField>(id)!!.setText(text) }
        form.findViewById<View>(R.id.formCheckBox)!!.performClick()
        val submit = form.findViewById<Button>(R.id.formSubmitButton)!!
        until { submit.isEnabled }
        return form
    }

    /** Saves the form; back on the bill once the insurer took it. */
    protected fun save(bill: AppCompatActivity, form: View) {
        form.findViewById<View>(R.id.formSubmitButton)!!.performClick()
        until { bill.supportFragmentManager.fragments.none { it is PaymentTypeFragment || it is UpdatePaymentFragment } }
    }

    protected fun card(expiry: String) = arrayOf(R.id.formFifthInput to "Card", R.id.formSeventhInput to "Holder",
        R.id.formSecondInput to "4111111111111111", R.id.formFourthInput to expiry, R.id.formThirdInput to "123")
}

@RunWith(RobolectricTestRunner::class)
class PayBillTest : BillingTest() {
    @Test
    fun payingTheAmountDueSettlesTheBill() {
        val bill = bill("pay")
        tap(bill.window.decorView, bill.getString(R.string.pay_now_button_text))
        bill.shown<AmountDisplayFragment>().requireView().descendants().filterIsInstance<Button>().single().performClick()
        // The insurer took the whole amount, and the bill no longer offers to pay it.
        until { billing()["outstandingAmount"].asDouble == 0.0 }
        val label = bill.getString(R.string.amount_due_label)
        until { bill.supportFragmentManager.fragments.none { it is AmountDisplayFragment } && label !in texts(bill.window.decorView) }
    }
}

@RunWith(RobolectricTestRunner::class)
class UpdateCardTest : BillingTest() {
    @Test
    fun aNewCardBecomesThePaymentMethod() {
        val bill = bill("card")
        val form = paymentForm(bill, R.id.secondLargeButton, *card("12/30"))
        assertEquals("4111 1111 1111 1111", form.findViewById<TextInputField>(R.id.formSecondInput)!!.getText()) // grouped as a Visa number
        save(bill, form)
        assertEquals("Credit Card", billing()["paymentType"].asString)
        until { texts(bill.window.decorView).contains("**** 1111") }
    }
}

@RunWith(RobolectricTestRunner::class)
class ExpiredCardRefusedTest : BillingTest() {
    @Test
    fun anExpiredCardIsRefusedAndTheFormStays() {
        val bill = bill("exp")
        paymentForm(bill, R.id.secondLargeButton, *card("01/20")).findViewById<View>(R.id.formSubmitButton)!!.performClick()
        until { dialogTexts().contains(bill.getString(R.string.payment_update_failure_title)) }
        assertTrue(bill.supportFragmentManager.fragments.last() is UpdatePaymentFragment)
        assertEquals("Bank Withdrawal", billing()["paymentType"].asString)
    }
}

@RunWith(RobolectricTestRunner::class)
class CardWithoutSecurityCodeRefusedTest : BillingTest() {
    @Test
    fun aCardWithoutItsSecurityCodeIsRefusedAndTheFormStays() {
        val bill = bill("cvc")
        paymentForm(bill, R.id.secondLargeButton, *card("12/30"), R.id.formThirdInput to "").findViewById<View>(R.id.formSubmitButton)!!.performClick()
        until { dialogTexts().contains(bill.getString(R.string.payment_update_failure_title)) }
        assertTrue(bill.supportFragmentManager.fragments.last() is UpdatePaymentFragment)
        assertEquals("Bank Withdrawal", billing()["paymentType"].asString)
    }
}

@RunWith(RobolectricTestRunner::class)
class UpdateBankAccountTest : BillingTest() {
    @Test
    fun aNewBankAccountBecomesThePaymentMethod() {
        val bill = bill("eft")
        save(bill, paymentForm(bill, R.id.firstLargeButton, R.id.formSixthInput to "003", R.id.formEighthInput to "12345", R.id.formFirstInput to "7654321"))
        assertEquals("**** 4321", billing()["paymentAccountInfo"].asString)
        until { texts(bill.window.decorView).contains("**** 4321") }
    }
}

@RunWith(RobolectricTestRunner::class)
class InvoiceTest : BillingTest() {
    @Test
    fun theLatestInvoiceOpensAsAFile() {
        val bill = bill("inv")
        val invoice = billing()["invoice"].asJsonObject["id"].asString
        bill.window.decorView.descendants().filterIsInstance<InsuranceBillInvoiceLayout>().single().findViewById<View>(R.id.summaryImage)!!.performClick()
        val downloads = bill.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)!!
        until { downloads.listFiles().orEmpty().any { String(it.readBytes(), Charsets.ISO_8859_1).contains("Invoice $invoice") } }
    }
}

@RunWith(RobolectricTestRunner::class)
class InsurerSessionExpiryTest : InsuranceTest() {
    @Test
    fun anExpiredInsurerSessionAsksForThePasswordAgain() {
        signedInCustomer("ses")
        // Signed in to the insurer through the app, which keeps the insurer account's name; then the insurer ends the session.
        val login = insurerSignIn("ses@insurer.example", "pw")
        until { login.page == 1 }
        StandIn.call("POST", "standin/insurer/customers/ses@insurer.example/signout", emptyMap<String, Any>())
        // The tab finds the insurer session expired and asks for that account's password again.
        val reAuth = open(R.id.optionClaim, InsuranceLoginActivity::class.java)
        assertEquals(2, reAuth.page)
        assertTrue(texts(reAuth.window.decorView).contains("ses@insurer.example"))
        reAuth.findViewById<TextInputField>(R.id.formSectionInput)!!.setText("pw")
        reAuth.findViewById<View>(R.id.formSectionButton)!!.performClick()
        until { reAuth.isFinishing }
        val policies = StandIn.call("GET", "api/v0/insurance/cyrano/policy/type/auto", token = token).asJsonObject
        assertEquals("P-ses", policies["autoPolicies"].asJsonArray.single().asJsonObject["policyId"].asString)
    }
}

@RunWith(RobolectricTestRunner::class)
class BundleAndSaveTest : InsuranceTest() {
    @Test
    fun withoutAnAutoPolicyTheInsurerOffersToBundleAndSave() {
        signedInCustomer("hom")
        StandIn.call("POST", "standin/insurer/customers", mapOf("username" to "hom@insurer.example", "password" to "pw",
            "homePolicies" to listOf(mapOf("policyId" to "H-hom", "cyranoPolicyId" to "9hom"))))
        StandIn.call("POST", "api/v0/insurance/cyrano/login", mapOf("username" to "hom@insurer.example", "password" to "pw"), token)

        val screen = open(R.id.optionClaim, InsuranceLoginActivity::class.java)
        assertEquals(3, screen.page)
        assertTrue(texts(screen.window.decorView).contains(screen.getString(R.string.preauth_money_back_no_insurance_title)))
        val quote = screen.findViewById<View>(R.id.viewIdBundleAndSave)!!.findViewById<Button>(R.id.messageButton)!!
        assertEquals(screen.getString(R.string.get_quote_button), quote.text.toString())
        quote.performClick()
        assertEquals(screen.getString(R.string.url_car_insurance), shadowOf(screen).nextStartedActivity.dataString)
    }
}
