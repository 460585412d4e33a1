/*
 * Shows label and value pairs in a RecyclerView through TextPairAdapter, with an image that acts
 * as a close control. The owner supplies both the data and the close behavior after construction.
 */
package com.cyrano.insurance.view.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.insurance.adapter.TextPairAdapter
import app.ui.binding.PhotoListBinding

class FullScreenInfoTooltipView(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs) {

    private lateinit var binding: PhotoListBinding

    init {
        initBinding(context, attrs, 0)
    }

    private fun initBinding(context: Context, attrs: AttributeSet?, defStyle: Int) {
        binding = PhotoListBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun setPaymentInfoData(dataMap: List<Pair<String, String>>) {
        // Each call builds a new adapter, which replaces any list already shown; an empty list
        // shows no rows.
        val adapter = TextPairAdapter(dataMap)
        binding.recyclerView.adapter = adapter
    }

    fun setOnCloseAction(action: () -> Unit) {
        // Each call replaces the earlier close listener.
        binding.imageView.setOnClickListener { action() }
    }
}
