package app.payment.ui

import app.dimens.ResourceIds
import app.time.hideKeyboard
import app.ui.binding.FormFlipperBinding

internal class ShowTooltipAction(
    private val fragment: UpdatePaymentFragment,
    private val binding: FormFlipperBinding,
) : () -> Unit {
    override fun invoke() {
        // The keyboard is hidden first so it does not cover the tooltip once the flipper switches.
        hideKeyboard(fragment.requireContext(), binding.cvcTv.applicationWindowToken)

        with(fragment.fragmentBinding) {
            flipper.displayedChild = 1
            tooltip.setPaymentInfoData(listOf(
                fragment.requireContext().getString(ResourceIds.paymentInfoTitle) to
                    fragment.requireContext().getString(ResourceIds.paymentInfoText)
            ))
            // The close action is set again each time the tooltip opens and points back to the
            // same fragment.
            tooltip.setOnCloseAction(CloseTooltipAction(fragment))
        }
    }
}
