/*
 * Indicator view that inflates TextLayoutBinding into itself at construction. It switches between
 * its two steps by setting the binding's flag.
 */
package com.cyrano.androidcore.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.databinding2.TextLayoutBinding

class TwoStepIndicatorView(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs) {

    private lateinit var binding: TextLayoutBinding

    init {
        inflateBinding(context)
    }

    private fun inflateBinding(context: Context) {
        binding = TextLayoutBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun setStep(step: Step) {
        // The flag is true only for STEP_TWO, so STEP_ONE always clears it.
        binding.setFlag(step == Step.STEP_TWO)
    }

    enum class Step {
        STEP_ONE, STEP_TWO
    }
}
