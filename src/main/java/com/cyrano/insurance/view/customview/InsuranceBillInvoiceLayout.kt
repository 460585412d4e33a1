/*
 * Displays a BillInvoice through data binding and exposes two taps: the arrow reports the invoice
 * id, and the icon triggers a payment action.
 */
package com.cyrano.insurance.view.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.billing.BillInvoice
import app.ui.binding.ItemCardBinding2

class InsuranceBillInvoiceLayout(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {

    private lateinit var binding: ItemCardBinding2

    init {
        initBinding(context, attrs, 0)
    }

    private fun initBinding(context: Context, attrs: AttributeSet?, defStyle: Int) {
        binding = ItemCardBinding2.inflate(LayoutInflater.from(context), this, true)
    }


    fun setInvoice(invoice: BillInvoice) {
        // Assigning itemViewModel lets the binding expressions fill the card. The arrow click
        // later reads the invoice from here.
        binding.itemViewModel = invoice
    }

    fun setOnInvoiceNumberClickAction(action: (String) -> Unit) {
        binding.arrowImage.setOnClickListener {
            // The invoice is read at click time, so the id matches the latest setInvoice. Taps
            // made before any invoice is set are ignored.
            binding.itemViewModel?.let { invoice ->
                action(invoice.id)
            }
        }
    }

    fun setOnPaymentClickAction(action: () -> Unit) {
        binding.iconImage.setOnClickListener {
            action()
        }
    }
}
