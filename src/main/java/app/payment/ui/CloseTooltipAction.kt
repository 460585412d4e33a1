/*
 * Returns the update-payment flipper to page 0, leaving the tooltip page.
 */
package app.payment.ui

internal class CloseTooltipAction(
    private val fragment: UpdatePaymentFragment,
) : () -> Unit {
    override fun invoke() {
        fragment.fragmentBinding.flipper.displayedChild = 0
    }
}
