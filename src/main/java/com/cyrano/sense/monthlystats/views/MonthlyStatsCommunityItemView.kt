/*
 * Shows one community statistic row with an icon, a description and a numeric value. setStatValue
 * formats the value with grouping separators from the default locale, so 12345 becomes "12,345" in
 * an English locale.
 */
package com.cyrano.sense.monthlystats.views

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.databinding.MonthlyStatsCommunityItemBinding

class MonthlyStatsCommunityItemView(context: Context, attributeSet: AttributeSet?) : ConstraintLayout(context, attributeSet) {
    /**
     * Assigned during init, before any setter can run.
     */
    lateinit var binding: MonthlyStatsCommunityItemBinding

    init {
        inflate(context)
    }

    fun setIcon(drawable: Drawable) {
        binding.icon.setImageDrawable(drawable)
    }

    fun setStatDescription(description: String) {
        binding.title.text = description
    }

    fun setStatValue(statValue: Int) {
        binding.value.text = String.format("%,d", statValue)
    }

    private fun inflate(context: Context) {
        binding = MonthlyStatsCommunityItemBinding.inflate(LayoutInflater.from(context), this, true)
    }
}
