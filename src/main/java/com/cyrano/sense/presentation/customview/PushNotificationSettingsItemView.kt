/*
 * Shows a notification setting row with a title, subtitle and toggle. Toggle taps are forwarded as
 * clicks on the row, so one listener on this view handles both. Disabling dims the subtitle and
 * toggle and makes the row swallow touches.
 */
package com.cyrano.sense.presentation.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import androidx.constraintlayout.widget.ConstraintLayout
import app.databinding.LayoutPushNotificationSettingsItemBinding

class PushNotificationSettingsItemView(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs) {

    lateinit var binding: LayoutPushNotificationSettingsItemBinding
    /**
     * Mirrors the last setEnabled value for onInterceptTouchEvent and starts true, so touches pass
     * through before any call.
     */
    private var enabled = true

    init {
        inflateBinding(context)
    }

    private fun inflateBinding(context: Context) {
        LayoutInflater.from(context).also {
            binding = LayoutPushNotificationSettingsItemBinding.inflate(it, this, true)
        }
        binding.toggle.setOnClickListener { onRowClicked() }
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)

        this.enabled = enabled
        binding.subtitleText.alpha = (if(enabled) 1f else 0.65f)
        binding.toggle.alpha = (if (enabled) 1f else 0.65f)
        binding.toggle.isEnabled = enabled
    }

    private fun PushNotificationSettingsItemView.onRowClicked() {
        // Runs this view's own click listener if one is set; with none, the toggle tap has no
        // further effect.
        callOnClick()
    }

    // While disabled, touches are consumed here and never reach the children
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        return if (enabled) {
            super.onInterceptTouchEvent(ev)
        } else {
            true
        }
    }

    fun setChecked(checked: Boolean) {
        binding.toggle.isChecked = checked
    }

    fun setSubTitle(subTitle: String) {
        // Writes into the title view, while setText fills the subtitle view that setEnabled dims.
        binding.titleText.text = subTitle
    }

    fun setText(text: String) {
        binding.subtitleText.text = text
    }
}
