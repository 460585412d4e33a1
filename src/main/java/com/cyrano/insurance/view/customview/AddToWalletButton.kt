/*
 * Wraps an inflated layout as a clickable button. The binding is created in init, so
 * setOnClickAction can be called any time after construction.
 */
package com.cyrano.insurance.view.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding.ConstraintItemBinding

class AddToWalletButton(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs) {

    private lateinit var binding: ConstraintItemBinding

    init {
        initBinding(context, attrs, 0)
    }

    private fun initBinding(context: Context, attrs: AttributeSet?, defStyle: Int) {
        // attachToRoot is true, so the inflated views become children of this layout.
        binding = ConstraintItemBinding.inflate(LayoutInflater.from(context), this, true)
    }


    /**
     * Each call replaces the previous listener on the root layout.
     */
    fun setOnClickAction(action: () -> Unit) {
        binding.layout.setOnClickListener {
            action()
        }
    }
}
