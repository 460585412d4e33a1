/*
 * Renders a saved payment method: an icon chosen by payment type, the concealed account number,
 * and an edit link. Whether the link is enabled comes from PaymentInfo. setPaymentInformation
 * fills the card, and setOnClickAction wires the edit link. The two calls are independent, but the
 * link fires only while it is enabled.
 */
package com.cyrano.insurance.view.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.cyrano.core.data.model.common.PaymentType
import app.billing.PaymentInfo
import app.dimens.AppIcons
import com.services.onlia.sense.R
import app.ui.binding.ItemCardBinding

class InsuranceBillingPaymentInfoView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {

    private lateinit var binding: ItemCardBinding


    init {
        initBinding(context, attrs, 0)
    }

    private fun initBinding(context: Context, attrs: AttributeSet?, defStyle: Int) {
        binding = ItemCardBinding.inflate(LayoutInflater.from(context), this, true)
    }


    fun setPaymentInformation(payment: PaymentInfo){
        binding.iconImage.setImageResource(
            when(payment.paymentType){
                PaymentType.CREDIT_CARD -> AppIcons.creditCard
                PaymentType.EFT -> AppIcons.eft
            }
        )
        binding.subtitleText.text = payment.concealedAccountNumber
        // A disabled TextView does not perform clicks, so this flag gates the listener set in
        // setOnClickAction.
        binding.titleText.isEnabled = payment.isPaymentEditButtonEnabled
        if(!payment.isPaymentEditButtonEnabled){
            // Gives the disabled edit link the disabled text color from resources.
            binding.titleText.setTextColor(context.getColor(R.color.disabled_text))
        }
    }

    private fun dispatchClick(action: () -> Unit, v: View) {
        action.invoke()
    }

    fun setOnClickAction(action: () -> Unit) {
        // Each call replaces the previous listener on the edit link.
        binding.titleText.setOnClickListener { dispatchClick(action, it) }
    }
}
