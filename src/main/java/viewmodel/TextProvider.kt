package viewmodel

import android.content.Context
import androidx.databinding.BaseObservable

/**
 * Supplies a text that may come from resources, for the text bindings (app.databinding.TwoTextBinding
 * and its subclass TitleTextBinding). It is Observable, so a bound view follows notifyChange().
 */
abstract class TextProvider : BaseObservable() {

    /** The text to show, resolved against [context]; null clears the view. */
    abstract fun getText(context: Context): String?
}
