/*
 * Inflates the trivia item layout into this frame and forwards click handling and remaining-time
 * text to views inside it.
 */
package com.cyrano.sense.dashboard.components.trivia

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.databinding.TriviaItemBaseBinding

class DashboardTriviaView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    private lateinit var binding: TriviaItemBaseBinding

    /**
     * Inflation runs in the constructor so binding is ready before either setter is called.
     */
    init {
        inflateLayout(context)
    }

    private fun inflateLayout(context: Context) {
        binding = TriviaItemBaseBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * The listener is set on the inflated root child rather than on this frame.
     */
    override fun setOnClickListener(listener: View.OnClickListener?) {
        binding.triviaItemRoot.setOnClickListener(listener)
    }

    fun setRemainingTime(remainingTime: String?) {
        binding.remainingTime.text = remainingTime
    }
}
