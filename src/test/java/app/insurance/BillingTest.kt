package app.insurance

import android.os.Environment
import android.view.View
import android.widget.Button
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.payment.ui.AmountDisplayFragment
import app.payment.ui.PaymentTypeFragment
import app.payment.ui.UpdatePaymentFragment
import com.cyrano.androidcore.customview.TextInputField
import com.cyrano.insurance.view.customview.InsuranceBillInvoiceLayout
import com.google.gson.JsonObject
import com.services.onlia.sense.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import standin.StandIn

/** The bill of the connected policy, opened from the insurance tab: paying it, its payment method, its invoice. */
abstract class BillingTest : InsuranceTest() {

    protected lateinit var token: String

    /** The bill screen of a user whose policy is connected, once it shows the amount due. */
    protected fun bill(name: String): AppCompatActivity {
        token = signedInCustomer(name, insurerSignedIn = true)
        StandIn.call("POST", "api/v0/insurance/link", mapOf("policyId" to "7$name"), token)
        val bill = open(insuranceTab(), R.id.optionPolicy)
        val due = "%.2f".format(billing()["outstandingAmount"].asDouble)
        StandIn.idleUntil { texts(bill.window.decorView).any { due in it } }
        return bill
    }

    /** The bill as the stand-in insurer keeps it. */
    protected fun billing(): JsonObject =
        StandIn.call("GET", "api/v0/insurance/cyrano/billing", token = token).asJsonObject["billOverview"].asJsonObject

    /** Taps the Compose node that shows [text]. */
    protected fun tap(screen: AppCompatActivity, text: String) {
        fun all(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { all(it) }
        fun SemanticsNode.texts(): List<String> =
            config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + children.flatMap { it.texts() }
        val node = screen.window.decorView.descendants().filterIsInstance<ViewRootForTest>()
            .flatMap { all(it.semanticsOwner.unmergedRootSemanticsNode) }
            .first { text in it.texts() && SemanticsActions.OnClick in it.config }
        node.config[SemanticsActions.OnClick].action!!.invoke()
    }

    protected inline fun <reified F> AppCompatActivity.shown(): F {
        StandIn.idleUntil { supportFragmentManager.fragments.lastOrNull() is F }
        return supportFragmentManager.fragments.last() as F
    }

    /** Opens the payment method's form for the type behind [button] on the choose payment type screen. */
    protected fun paymentForm(bill: AppCompatActivity, button: Int): View {
        bill.findViewById<View>(R.id.cardTitle)!!.performClick()
        bill.shown<PaymentTypeFragment>().requireView().findViewById<View>(button)!!.performClick()
        return bill.shown<UpdatePaymentFragment>().requireView()
    }

    protected fun View.field(id: Int, text: String) = findViewById<TextInputField>(id)!!.setText(text)

    /** Accepts the terms and saves the form; back on the bill once the insurer took it. */
    protected fun save(bill: AppCompatActivity, form: View) {
        form.findViewById<View>(R.id.formCheckBox)!!.performClick()
        val submit = form.findViewById<Button>(R.id.formSubmitButton)!!
        StandIn.idleUntil { submit.isEnabled }
        submit.performClick()
        StandIn.idleUntil { bill.supportFragmentManager.fragments.none { it is PaymentTypeFragment || it is UpdatePaymentFragment } }
    }
}

@RunWith(RobolectricTestRunner::class)
@Config(application = start.PhoneProcessApp::class)
class PayBillTest : BillingTest() {
    @Test
    fun payingTheAmountDueSettlesTheBill() {
        val bill = bill("pay")
        tap(bill, bill.getString(R.string.pay_now_button_text))
        val confirm = bill.shown<AmountDisplayFragment>().requireView()
        confirm.descendants().filterIsInstance<Button>().single().performClick()

        // The insurer took the whole amount, and the bill no longer offers to pay it.
        StandIn.idleUntil { billing()["outstandingAmount"].asDouble == 0.0 }
        val label = bill.getString(R.string.amount_due_label)
        StandIn.idleUntil { bill.supportFragmentManager.fragments.none { it is AmountDisplayFragment } && label !in texts(bill.window.decorView) }
    }
}

@RunWith(RobolectricTestRunner::class)
@Config(application = start.PhoneProcessApp::class)
class UpdateCardTest : BillingTest() {
    @Test
    fun aNewCardBecomesThePaymentMethod() {
        val bill = bill("card")
        val form = paymentForm(bill, R.id.secondLargeButton)
        form.field(R.id.formFifthInput, "Card")
        form.field(R.id.formSeventhInput, "Holder")
        form.field(R.id.formSecondInput, "4111111111111111")
        form.field(R.id.formFourthInput, "12/30")
        form.field(R.id.formThirdInput, "123")
        save(bill, form)

        assertEquals("Credit Card", billing()["paymentType"].asString)
        StandIn.idleUntil { texts(bill.window.decorView).contains("**** 1111") }
    }
}

@RunWith(RobolectricTestRunner::class)
@Config(application = start.PhoneProcessApp::class)
class UpdateBankAccountTest : BillingTest() {
    @Test
    fun aNewBankAccountBecomesThePaymentMethod() {
        val bill = bill("eft")
        val form = paymentForm(bill, R.id.firstLargeButton)
        form.field(R.id.formSixthInput, "003")
        form.field(R.id.formEighthInput, "12345")
        form.field(R.id.formFirstInput, "7654321")
        save(bill, form)

        assertEquals("**** 4321", billing()["paymentAccountInfo"].asString)
        StandIn.idleUntil { texts(bill.window.decorView).contains("**** 4321") }
    }
}

@RunWith(RobolectricTestRunner::class)
@Config(application = start.PhoneProcessApp::class)
class InvoiceTest : BillingTest() {
    @Test
    fun theLatestInvoiceOpensAsAFile() {
        val bill = bill("inv")
        val invoice = billing()["invoice"].asJsonObject["id"].asString
        bill.window.decorView.descendants().filterIsInstance<InsuranceBillInvoiceLayout>().single()
            .findViewById<View>(R.id.summaryImage)!!.performClick()

        val downloads = bill.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)!!
        StandIn.idleUntil { downloads.listFiles().orEmpty().any { String(it.readBytes(), Charsets.ISO_8859_1).contains("Invoice $invoice") } }
    }
}
