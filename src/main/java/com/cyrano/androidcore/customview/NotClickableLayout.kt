/*
 * LinearLayout version of NotClickableConstraintLayout. The two-argument constructor used by XML
 * inflation delegates with a zero style attribute, and the init listener marks every touch that
 * reaches the layout as handled.
 */
package com.cyrano.androidcore.customview

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

class NotClickableLayout @SuppressLint("ClickableViewAccessibility") constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int
) : LinearLayout(context, attrs) {

    constructor(
        context: Context,
        attrs: AttributeSet?
    ) : this(context, attrs, 0)

    init {
        // consumes every touch event
        setOnTouchListener { _, _ -> true }
    }
}
