package listitem

import android.content.Context
import androidx.annotation.ColorRes
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable

/**
 * The model of a list row with an avatar or icon, a title and a subtitle (bound by
 * app.databinding.ListItemSummaryBinding). Changes are announced through the Observable it
 * extends, so a bound row follows them.
 */
abstract class BindingModel : BaseObservable() {

    /** The url of the row's image; null shows the placeholder. */
    @get:Bindable
    abstract val imageUrl: String?

    @get:Bindable
    abstract val subtitle: String?

    /** The colour resource that tints the icon; 0 leaves it untinted. */
    @get:Bindable
    @get:ColorRes
    abstract val iconTint: Int

    /** The title, which may come from the resources of [context]. */
    abstract fun getTitle(context: Context): String?
}
