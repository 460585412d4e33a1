package app.locale

import android.content.Context
import androidx.annotation.StringRes

/**
 * The app's texts in the current locale, for classes that hold no context of their own.
 */
class LocaleText(private val context: Context) {

    fun get(@StringRes id: Int): String = context.getString(id)

    fun get(@StringRes id: Int, vararg args: Any): String = context.getString(id, *args)
}
