/*
 * Adds view helpers: a clear icon for an EditText built from its right compound drawable, a
 * data-binding adapter for ListItemView subtitles, and an exit confirmation dialog.
 * setOnRightDrawableClick takes the existing right drawable and shows it only while the text is
 * not blank. It also installs a touch listener that treats touches in the right padding area as
 * presses of that icon. On release, the trimmed text goes to the callback and the field is
 * cleared.
 */
package app.glide

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import androidx.databinding.BindingAdapter
import app.time.dpToPx
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.cyrano.sense.views.list.ListItemView
import com.services.onlia.sense.R

private fun EditText.addClearIcon(drawable: Drawable, onRightDrawableClick: (String) -> Unit) {
    // The original paddings are captured once, so each update offsets from them instead of
    // shrinking the padding again on every change.
    val initialTopPadding = paddingTop
    val initialBottomPadding = paddingBottom

    val updateIcon = {
        setCompoundDrawables(null, null, if (text.isNotBlank()) drawable else null, null)
        // While the icon is shown, vertical padding shrinks by 10dp.
        setPadding(
            paddingLeft,
            if (text.isNotBlank()) initialTopPadding - 10.dpToPx(context).toInt() else initialTopPadding,
            paddingRight,
            if (text.isNotBlank()) initialBottomPadding - 10.dpToPx(context).toInt() else initialBottomPadding
        )
    }

    // Runs once up front so the icon state matches any text already in the field.
    updateIcon()

    addTextChangedListener(object : TextWatcher {
        override fun afterTextChanged(s: Editable?) = updateIcon()

        override fun beforeTextChanged(
            s: CharSequence?,
            start: Int,
            count: Int,
            after: Int
        ) = Unit


        override fun onTextChanged(
            s: CharSequence?,
            start: Int,
            before: Int,
            count: Int
        ) = Unit

    })

    onRightDrawableClicked {
        onRightDrawableClick(text.toString().trim())
        // clear() fires afterTextChanged, which hides the icon and restores the original padding.
        text.clear()
    }
}

fun EditText.setOnRightDrawableClick(onRightDrawableClick: (String) -> Unit) {
    // Index 2 is the right drawable. If there is none, no icon or touch handling is installed.
    compoundDrawables[2]?.let {
        addClearIcon(it, onRightDrawableClick)
    }
}

@SuppressLint("ClickableViewAccessibility")
private fun EditText.onRightDrawableClicked(onClicked: (EditText) -> Unit) {
    // This replaces any touch listener already set on the EditText.
    setOnTouchListener { view, event -> handleRightDrawableTouch(onClicked, event, view) }
}

private inline fun EditText.handleRightDrawableTouch(
    onClicked: (EditText) -> Unit,
    event: MotionEvent,
    view: View
): Boolean {
    if (view is EditText) {
        // A touch counts as hitting the icon when x is within totalPaddingRight of the right edge,
        // an area that includes the drawable and its padding. For example, a width of 300 and
        // totalPaddingRight of 48 give x ≥ 252.
        if (event.x >= view.width - view.totalPaddingRight) {
            if (event.action == MotionEvent.ACTION_UP) {
                onClicked(this)
            }
            // Every event in that area is consumed, so the EditText's own touch handling is
            // skipped there. Only ACTION_UP fires the callback.
            return true
        }
    }
    // Touches elsewhere return false and reach the EditText's normal handling.
    return false
}

/**
 * Lets layouts set isDarkSubtitle on a ListItemView through data binding.
 */
@BindingAdapter("isDarkSubtitle")
fun ListItemView.setDarkSubtitle(isDark: Boolean) {
    setDarkerSubtitle(isDark)
}


/**
 * Cancel only dismisses the dialog; only the Exit button runs onPositiveClick.
 */
fun Context.showExitDialog(onPositiveClick: () -> Unit) {
    MaterialAlertDialogBuilder(this)
        .setMessage(getString(R.string.exit_application_app_name))
        .setNegativeButton(R.string.cancel, null)
        .setPositiveButton(R.string.exit) { _, _ ->
            onPositiveClick()
        }
        .create()
        .show()
}
