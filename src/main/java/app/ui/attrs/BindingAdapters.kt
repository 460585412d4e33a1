package app.ui.attrs

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.annotation.AttrRes
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.PluralsRes
import androidx.annotation.StringRes
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import androidx.databinding.BindingAdapter
import androidx.paging.PagedList
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.tabs.TabLayout
import com.cyrano.sense.badges.adapters.BadgesAdapter
import com.cyrano.sense.badges.models.Badge
import com.services.onlia.sense.R

/**
 * The app's shared binding adapters, called by the generated binding classes in app.databinding.
 */
object BindingAdapters {

    /** Loads the image at [url] into [view]; a null url clears the view. */
    @BindingAdapter("imageUrl")
    @JvmStatic
    fun loadImage(view: ImageView, url: String?) {
        Glide.with(view).load(url).into(view)
    }

    /**
     * Loads the image at [url] into [view], showing [placeholder] while it loads and when it fails
     * or the url is null.
     */
    @BindingAdapter("imageUrl", "placeholder")
    @JvmStatic
    fun loadImage(view: ImageView, url: String?, placeholder: Drawable?) {
        Glide.with(view).load(url).placeholder(placeholder).error(placeholder).fallback(placeholder).into(view)
    }

    /** Same as [loadImage] for layouts that name the attribute setImageUrl. */
    @BindingAdapter("setImageUrl")
    @JvmStatic
    fun setImageUrl(view: ImageView, url: String?) {
        loadImage(view, url)
    }

    /** Tints the image with the colour that the theme attribute [attr] resolves to. */
    @BindingAdapter("tintAttr")
    @JvmStatic
    fun setTintAttr(view: ImageView, @AttrRes attr: Int) {
        val value = TypedValue()
        if (attr != 0 && view.context.theme.resolveAttribute(attr, value, true)) {
            val color = if (value.resourceId != 0) ContextCompat.getColor(view.context, value.resourceId) else value.data
            ImageViewCompat.setImageTintList(view, ColorStateList.valueOf(color))
        }
    }

    /** Tints the view's background with the colour of the theme attribute [attr]; 0 removes the tint. */
    @BindingAdapter("backgroundTint")
    @JvmStatic
    fun setBackgroundTint(view: ImageView, @AttrRes attr: Int) {
        view.backgroundTintList = attrColor(view.context, attr)?.let { ColorStateList.valueOf(it) }
    }

    /** Colours the text with the colour of the theme attribute [attr]; 0 leaves the colour as it is. */
    @BindingAdapter("textTint")
    @JvmStatic
    fun setTextTint(view: TextView, @AttrRes attr: Int) {
        attrColor(view.context, attr)?.let { view.setTextColor(it) }
    }

    /** Shows the plural [pluralRes] for [quantity], e.g. "5 minutes"; 0 leaves the text as it is. */
    @BindingAdapter("pluralRes", "quantity")
    @JvmStatic
    fun setQuantityText(view: TextView, @PluralsRes pluralRes: Int, quantity: Int) {
        if (pluralRes != 0) {
            view.text = view.resources.getQuantityString(pluralRes, quantity, quantity)
        }
    }

    /** Shows the string [textRes] with [argument] filled in; 0 leaves the text as it is. */
    @BindingAdapter("textRes", "formatArgument")
    @JvmStatic
    fun setFormattedText(view: TextView, @StringRes textRes: Int, argument: String?) {
        if (textRes != 0) {
            view.text = view.context.getString(textRes, argument.orEmpty())
        }
    }

    private fun attrColor(context: Context, @AttrRes attr: Int): Int? {
        val value = TypedValue()
        if (attr == 0 || !context.theme.resolveAttribute(attr, value, true)) return null
        return if (value.resourceId != 0) ContextCompat.getColor(context, value.resourceId) else value.data
    }

    /** Colours the ring behind the progress (the track) of a circular progress bar with the theme colour [colorAttr] names. */
    @BindingAdapter("ringColor")
    @JvmStatic
    fun setRingColor(view: ProgressBar, @AttrRes colorAttr: Int) {
        attrColor(view.context, colorAttr)?.let { view.progressBackgroundTintList = ColorStateList.valueOf(it) }
    }

    /** Colours the progress ring of a circular progress bar with the theme colour [colorAttr] names. */
    @BindingAdapter("progressRingColor")
    @JvmStatic
    fun setProgressRingColor(view: ProgressBar, @AttrRes colorAttr: Int) {
        attrColor(view.context, colorAttr)?.let { view.progressTintList = ColorStateList.valueOf(it) }
    }

    /** Colours the secondary progress ring of a circular progress bar with the theme colour [colorAttr] names. */
    @BindingAdapter("secondaryProgressColor")
    @JvmStatic
    fun setSecondaryProgressColor(view: ProgressBar, @AttrRes colorAttr: Int) {
        attrColor(view.context, colorAttr)?.let { view.secondaryProgressTintList = ColorStateList.valueOf(it) }
    }

    /** Hands the badges to the list's BadgesAdapter; a null list shows no badges. */
    @BindingAdapter("badgeItems")
    @JvmStatic
    fun setBadgeItems(view: RecyclerView, items: List<Badge>?) {
        (view.adapter as? BadgesAdapter)?.items = items ?: emptyList()
    }

    /** Loads the image at [url] into [view] with [placeholder] shown while loading and on failure. */
    @BindingAdapter("imageUrlWithPlaceholder", "placeholder")
    @JvmStatic
    fun loadImageWithPlaceholder(view: ImageView, url: String?, placeholder: Drawable?) {
        loadImage(view, url, placeholder)
    }

    /** Tints the icon with the colour resource [colorRes]; 0 removes the tint. */
    @BindingAdapter("iconTint")
    @JvmStatic
    fun setIconTint(view: ImageView, @ColorRes colorRes: Int) {
        ImageViewCompat.setImageTintList(
            view,
            if (colorRes != 0) ColorStateList.valueOf(ContextCompat.getColor(view.context, colorRes)) else null
        )
    }

    /** Shows a reward's status (a string resource) followed by its date, e.g. "Valid until Mar 3, 2024". */
    @BindingAdapter("statusText", "dateText")
    @JvmStatic
    fun setStatusText(view: TextView, @StringRes statusText: Int, dateText: String?) {
        val status = if (statusText != 0) view.context.getString(statusText) else ""
        view.text = listOf(status, dateText.orEmpty()).filter { it.isNotEmpty() }.joinToString(" ")
    }

    /** Selects the tab at [position], unless it is already the selected one. */
    @BindingAdapter("selectedTab")
    @JvmStatic
    fun setSelectedTab(view: TabLayout, position: Int) {
        view.getTabAt(position)?.takeIf { !it.isSelected }?.select()
    }
    /** The bottom-sheet behaviour of [view], if it sits in a CoordinatorLayout as a bottom sheet. */
    private fun bottomSheetOf(view: View): BottomSheetBehavior<View>? =
        ((view.layoutParams as? CoordinatorLayout.LayoutParams)?.behavior as? BottomSheetBehavior<*>)
            ?.let { BottomSheetBehavior.from(view) }

    /** Makes [callback] the only callback of the bottom sheet [view]. */
    @BindingAdapter("bottomSheetCallback")
    @JvmStatic
    fun setBottomSheetCallback(view: View, callback: BottomSheetBehavior.BottomSheetCallback?) {
        val behavior = bottomSheetOf(view) ?: return
        (view.getTag(R.id.bottomSheetCallback) as? BottomSheetBehavior.BottomSheetCallback)?.let { behavior.removeBottomSheetCallback(it) }
        view.setTag(R.id.bottomSheetCallback, callback)
        callback?.let { behavior.addBottomSheetCallback(it) }
    }

    /** Moves the bottom sheet [view] to [state] (a BottomSheetBehavior.STATE_* value). */
    @BindingAdapter("bottomSheetState")
    @JvmStatic
    fun setBottomSheetState(view: View, state: Int) {
        val behavior = bottomSheetOf(view) ?: return
        // Hiding needs a hideable sheet; STATE_* values start at 1, so 0 means no state yet.
        if (state == BottomSheetBehavior.STATE_HIDDEN) behavior.isHideable = true
        if (state != 0 && behavior.state != state) behavior.state = state
    }

    /** A suppressed bottom sheet cannot be dragged by the user. */
    @BindingAdapter("sheetSuppressed")
    @JvmStatic
    fun setSheetSuppressed(view: View, suppressed: Boolean) {
        bottomSheetOf(view)?.isDraggable = !suppressed
    }

    /** Sets [view]'s visibility to [visibility] (View.VISIBLE, INVISIBLE or GONE). */
    @BindingAdapter("visibility")
    @JvmStatic
    fun bindVisibility(view: View, visibility: Int) {
        view.visibility = visibility
    }
    /** Shows [drawable] in [view]; with [goneWhenEmpty] a null drawable hides the view. */
    @BindingAdapter("iconDrawable", "goneWhenEmpty")
    @JvmStatic
    fun setIconDrawable(view: ImageView, drawable: Drawable?, goneWhenEmpty: Boolean) {
        view.setImageDrawable(drawable)
        if (goneWhenEmpty) view.visibility = if (drawable == null) View.GONE else View.VISIBLE
    }
    /** Hands [list] to the paged adapter of [view]. */
    @BindingAdapter("pagedList")
    @JvmStatic
    fun <T : Any> setPagedList(view: RecyclerView, list: PagedList<T>?) {
        @Suppress("UNCHECKED_CAST")
        (view.adapter as? PagedListAdapter<T, *>)?.submitList(list)
    }

    /** Shows the drawable [iconRes] in [view]. */
    @BindingAdapter("iconResource")
    @JvmStatic
    fun setIconResource(view: ImageView, @DrawableRes iconRes: Int) {
        view.setImageResource(iconRes)
    }
}
