package utils

import android.content.Context
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import app.time.getThemeColor as resolveThemeColor

/**
 * The colour that the context's theme gives the attribute [attr] (references resolved).
 */
@ColorInt
fun getThemeColor(context: Context, @AttrRes attr: Int): Int = context.resolveThemeColor(attr)
