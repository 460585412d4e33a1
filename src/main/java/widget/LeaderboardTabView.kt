package widget

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * Custom view of one leaderboard tab: its title, drawn bold while the tab is selected.
 */
class LeaderboardTabView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : AppCompatTextView(context, attrs) {

    fun setTabSelected(isSelected: Boolean) {
        this.isSelected = isSelected
        typeface = Typeface.create(typeface, if (isSelected) Typeface.BOLD else Typeface.NORMAL)
    }
}
