// Stand-in backend (stands in for the Cyrano API, which cannot be had here): the insurer's billing
// for the policy the user linked: the bill overview (amount due, latest invoice, payment method),
// paying the balance, changing the payment method and its terms, and the invoice files.
//
// A linked auto policy is billed one invoice a month from its startDate (or from the day it was
// first billed here), for its "monthlyPremium" (the insurer's figure from SetupRoutes; 100.00 when
// the policy names none). Payments settle the oldest invoices first; what they do not cover is the
// amount due. The payment method starts as bank withdrawal (EFT) from the policy's "bankAccount".
package standin.backend

import java.time.OffsetDateTime
import java.time.YearMonth
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter

class InsuranceRoutes(private val backend: StandInBackend) {
    private val state get() = backend.state

    /** What the insurer keeps for one policy's bill; paymentType as the API names it ("Bank Withdrawal" or "Credit Card"). */
    private class Billing(val firstMonth: YearMonth, var paymentType: String, var account: String) {
        val payments = mutableListOf<Pair<OffsetDateTime, Double>>()
        var lastPayment: OffsetDateTime? = null
    }

    private val billings = mutableMapOf<String, Billing>()

    private fun linkedPolicy(user: SenseUser): Map<String, Any?> {
        val key = user.linkedPolicy ?: throw ApiError(200, "InsuranceConnectionError", "No policy is linked")
        return state.insurers.values.flatMap { it.autoPolicies }.firstOrNull { it["cyranoPolicyId"].toString() == key }
            ?: throw notFound("Linked policy $key")
    }

    private fun premium(policy: Map<String, Any?>) = (policy["monthlyPremium"] as? Number)?.toDouble() ?: 100.0

    private fun billing(policy: Map<String, Any?>): Billing = synchronized(billings) {
        billings.getOrPut(policy["cyranoPolicyId"].toString()) {
            val start = (policy["startDate"] as? String)?.let { runCatching { OffsetDateTime.parse(it) }.getOrNull() } ?: now()
            Billing(YearMonth.from(start.withOffsetSameInstant(ZoneOffset.UTC)), "Bank Withdrawal", policy["bankAccount"]?.toString().orEmpty())
        }
    }

    private class InvoiceRow(val id: String, val month: YearMonth, val amount: Double, val paid: Boolean)

    /** The invoices billed so far, oldest first, each paid when the payments cover it. */
    private fun invoices(policy: Map<String, Any?>, billing: Billing): List<InvoiceRow> {
        val premium = premium(policy)
        var credit = billing.payments.sumOf { it.second }
        val months = generateSequence(billing.firstMonth) { it.plusMonths(1) }.takeWhile { !it.isAfter(YearMonth.now(ZoneOffset.UTC)) }
        return months.map { month ->
            val paid = credit + 0.005 >= premium
            if (paid) credit -= premium
            InvoiceRow("INV-${policy["cyranoPolicyId"]}-${month.format(DateTimeFormatter.ofPattern("yyyyMM"))}", month, premium, paid)
        }.toList()
    }

    private fun amountDue(rows: List<InvoiceRow>, billing: Billing) =
        Math.round((rows.sumOf { it.amount } - billing.payments.sumOf { it.second }).coerceAtLeast(0.0) * 100) / 100.0

    private fun concealed(account: String) = if (account.isEmpty()) "" else "**** " + account.takeLast(4)

    private fun monthStart(month: YearMonth) = iso(month.atDay(1).atStartOfDay().atOffset(ZoneOffset.UTC))

    fun register(router: Router) {
        router.get("api/v0/insurance/cyrano/billing") { c ->
            val policy = linkedPolicy(backend.user(c))
            val billing = billing(policy)
            val rows = invoices(policy, billing)
            val latest = rows.lastOrNull()
            ok("billOverview" to linkedMapOf(
                "invoice" to latest?.let {
                    linkedMapOf("billedMonth" to monthStart(it.month), "dateIssued" to monthStart(it.month), "id" to it.id,
                        "isPaid" to it.paid, "totalAmount" to it.amount)
                },
                "canEditPayment" to true,
                "outstandingAmount" to amountDue(rows, billing),
                "paymentAccountInfo" to concealed(billing.account),
                "paymentChangeInfo" to "Changes to your payment method apply from your next invoice.",
                "paymentReceivedInfo" to rows.filter { it.paid }.takeLast(3).map {
                    linkedMapOf("title" to it.month.format(DateTimeFormatter.ofPattern("MMMM yyyy")), "body" to "Invoice ${it.id} is paid.")
                },
                "paymentType" to billing.paymentType,
                // A direct payment can be made again a minute after the last one.
                "canPayTime" to billing.lastPayment?.plusMinutes(1)?.takeIf { it.isAfter(now()) }?.let(::iso)))
        }
        router.post("api/v0/insurance/cyrano/invoice/pay") { c ->
            val policy = linkedPolicy(backend.user(c))
            val billing = billing(policy)
            val amount = c.json().double("amount") ?: throw invalid("amount is missing")
            val due = amountDue(invoices(policy, billing), billing)
            val succeeded = amount > 0 && amount <= due + 0.005 && billing.lastPayment?.plusMinutes(1)?.isAfter(now()) != true
            if (succeeded) {
                billing.payments += now() to amount
                billing.lastPayment = now()
            }
            ok("paymentSucceed" to succeeded)
        }
        router.patch("api/v0/insurance/cyrano/payment/update") { c ->
            val billing = billing(linkedPolicy(backend.user(c)))
            val body = c.json()
            when (body.int("paymentType")) {
                1 -> {
                    val card = body.obj("creditCard") ?: throw invalid("creditCard is missing")
                    val number = card.str("number").orEmpty().filter { it.isDigit() }
                    val year = (card.int("expiryYear") ?: 0).let { if (it < 100) it + 2000 else it }
                    val month = card.int("expiryMonth") ?: 0
                    if (number.length !in 13..19 || !luhn(number) || month !in 1..12 ||
                        YearMonth.of(year, month).isBefore(YearMonth.now(ZoneOffset.UTC))) return@patch ok("succeeded" to false)
                    billing.paymentType = "Credit Card"; billing.account = number
                }
                2 -> {
                    val eft = body.obj("bankEft") ?: throw invalid("bankEft is missing")
                    val account = eft.str("accountNumber").orEmpty()
                    val valid = account.length in 5..12 && account.all { it.isDigit() } &&
                        eft.str("institutionNumber").orEmpty().matches(Regex("\\d{3}")) && eft.str("transitNumber").orEmpty().matches(Regex("\\d{5}"))
                    if (!valid) return@patch ok("succeeded" to false)
                    billing.paymentType = "Bank Withdrawal"; billing.account = account
                }
                else -> throw invalid("paymentType must be 1 (credit card) or 2 (EFT)")
            }
            ok("succeeded" to true)
        }
        router.get("api/v0/insurance/cyrano/payment/terms/{id}") { c ->
            backend.user(c)
            val id = c.param("id")
            ok("text" to "By saving, you agree to the {0}.",
                "urls" to listOf(linkedMapOf("id" to 1, "text" to "payment terms", "url" to backend.url("standin/pages/payment-terms-$id"))))
        }
        router.get("api/v0/insurance/onlia/payment/terms/digitalPinkSlip") { c ->
            backend.user(c)
            ok("text" to "Your pink slip is digital: see the {1}.", // the app fills {1}, {2}, ... with the links, in order
                "urls" to listOf(linkedMapOf("id" to 1, "text" to "pink slip terms", "url" to backend.url("standin/pages/pink-slip-terms"))))
        }
        router.post("api/v0/insurance/cyrano/invoice/file") { c ->
            val policy = linkedPolicy(backend.user(c))
            val id = c.json().str("InvoiceId") ?: throw invalid("InvoiceId is missing")
            val row = invoices(policy, billing(policy)).firstOrNull { it.id == id } ?: throw notFound("Invoice $id")
            Reply.bytes(CyranoRoutes.pdf(listOf("Invoice ${row.id}", "Policy ${policy["policyId"] ?: policy["cyranoPolicyId"]}",
                "Month: ${row.month}", "Amount: %.2f".format(row.amount), if (row.paid) "Paid" else "Due")), "application/pdf")
        }
    }

    private fun luhn(number: String): Boolean = number.reversed().mapIndexed { i, ch ->
        val d = ch - '0'
        if (i % 2 == 1) (d * 2).let { if (it > 9) it - 9 else it } else d
    }.sum() % 10 == 0
}
