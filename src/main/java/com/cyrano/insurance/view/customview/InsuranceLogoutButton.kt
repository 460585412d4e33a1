/*
 * Inflates a fixed row layout into a ConstraintLayout, with no attributes read and no click
 * wiring. The binding is private, so behavior can only be attached to the view as a whole from
 * outside.
 */
package com.cyrano.insurance.view.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding.MessageRowBinding

class InsuranceLogoutButton(
    context: Context, attrs: AttributeSet?
) : ConstraintLayout(context, attrs) {

    private lateinit var binding: MessageRowBinding


    init {
        initView(context, attrs, 0)
    }

    private fun initView(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
        // Inflate the XML layout and bind it to the view
        binding = MessageRowBinding.inflate(LayoutInflater.from(context), this, true)
    }
}
