package app.model

import android.text.Spannable

/**
 * A plain class rather than a data class, so two instances compare by identity. Every field
 * defaults to null, so callers pass only the parts a screen needs. The private text and title can
 * only be supplied through the constructor.
 */
class RewardDetailContent(
    private val text: Spannable? = null,
    val detail: RewardDetailItem? = null,
    val rule: RewardRule? = null,
    private val title: String? = null,
    val subtitle: String? = null,
    val footnote: String? = null,
    val note: String? = null,
    val caption: String? = null
)
