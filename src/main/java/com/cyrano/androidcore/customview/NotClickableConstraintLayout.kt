/*
 * ConstraintLayout whose own touch listener reports every touch it receives as handled. Touches
 * that its children leave unconsumed stop here instead of falling through to its parent.
 */
package com.cyrano.androidcore.customview

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout

class NotClickableConstraintLayout @SuppressLint("ClickableViewAccessibility") constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int
) : ConstraintLayout(context, attrs) {

    constructor(
        context: Context,
        attrs: AttributeSet?
    ) : this(context, attrs, 0)

    init {
        // consumes every touch event
        setOnTouchListener { _, _ -> true }
    }
}
