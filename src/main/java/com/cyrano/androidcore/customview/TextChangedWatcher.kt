package com.cyrano.androidcore.customview

import android.text.Editable
import android.text.TextWatcher

/**
 * A TextWatcher that hands each text change to [action]; the before and after callbacks do
 * nothing.
 */
class TextChangedWatcher(
    private val action: (s: CharSequence, start: Int, before: Int, count: Int) -> Unit
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        action(s, start, before, count)
    }

    override fun afterTextChanged(s: Editable) = Unit
}
