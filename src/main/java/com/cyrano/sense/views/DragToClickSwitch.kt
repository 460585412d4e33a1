package com.cyrano.sense.views

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.Switch

/**
 * [Switch] that consumes all its touch events and performs a click whenever a touch ends, including after a drag.
 */

class DragToClickSwitch : Switch {
    /**
     * Default style attribute is 0. The three-argument constructor does not pass it to the
     * superclass.
     */
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    @SuppressLint("ClickableViewAccessibility")
    constructor(context: Context, attrs: AttributeSet?, styleAttr: Int) : super(context, attrs) {
        // Returning true consumes every event, so the default thumb dragging and toggling never
        // run. A click fires only on ACTION_UP, even after a drag.
        setOnTouchListener { v, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                callOnClick()
            }
            true
        }
    }
}
