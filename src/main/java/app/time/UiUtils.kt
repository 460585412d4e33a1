/*
 * Context helpers for UI work: hiding the keyboard, opening URLs and the dialer, reading theme
 * attributes, building Material alert dialogs from resource ids, choosing view visibility and
 * converting dp to pixels.
 */
package app.time

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.IBinder
import android.util.TypedValue
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.google.android.material.dialog.MaterialAlertDialogBuilder

fun Context.hideKeyboard(windowToken: IBinder) {
    val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    inputMethodManager.hideSoftInputFromWindow(windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
}

fun Context.openUrl(url: String) {
    // Surrounding whitespace is trimmed before parsing, so a padded URL still yields a usable
    // ACTION_VIEW target.
    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url.trim())))
}

fun Context.dialPhone(phoneNumber: String) {
    Intent(Intent.ACTION_DIAL).apply {
        data = Uri.parse("tel:$phoneNumber")
        startActivity(this)
    }
}

/**
 * References are resolved, so the final value's data is returned; what that data means depends on
 * the attribute's type.
 */
fun Context.resolveThemeInt(attr: Int): Int {
    val value = TypedValue()
    theme.resolveAttribute(attr, value, true)
    return value.data
}

fun createDialogBuilder(context: Context) = MaterialAlertDialogBuilder(context)

/**
 * The pairs hold string resource ids. A null title or message is left out, and the negative
 * button, wired to listener, appears only when negativeText is given.
 */
fun Context.showAlertDialog(
    message: Pair<Int?, Int?>,
    action: Pair<Int, Int?>,
    positiveAction: DialogInterface.OnClickListener,
    listener: DialogInterface.OnClickListener? = null
) {
    val (messageTitle, messageText) = message
    val (positiveText, negativeText) = action

    val builder = createDialogBuilder(this)

    messageTitle?.let(builder::setTitle)
    messageText?.let(builder::setMessage)
    builder.setPositiveButton(positiveText, positiveAction)
    negativeText?.let {
        builder.setNegativeButton(it, listener)
    }

    builder.show()
}

/**
 * Visible wins; otherwise the fallback picks INVISIBLE over GONE, e.g. (false, true) gives
 * INVISIBLE.
 */
@JvmOverloads
fun getVisibilityWithFallback(visible: Boolean, visibilityFallback: Boolean = false) = when {
    visible -> View.VISIBLE
    visibilityFallback -> View.INVISIBLE
    else -> View.GONE
}

fun Context.showDialogFromData(dialogBuilderData: Triple<Int, Int, Int>) {
    val (title, message, positive) = dialogBuilderData
    MaterialAlertDialogBuilder(this)
        .setTitle(title)
        .setMessage(message)
        .setPositiveButton(positive) { dialog, _ ->
            dialog.dismiss()
        }
        .show()
}

/**
 * Adds 0.5 so that truncating the Float to Int rounds; e.g. 10 dp at density 1.5 gives 15.5, which
 * truncates to 15.
 */
fun dpToPx(dp: Int, context: Context) = (dp * context.resources.displayMetrics.density) + 0.5f

/** [dpToPx] of this many dp. */
@JvmName("intDpToPx")
fun Int.dpToPx(context: Context) = dpToPx(this, context)
