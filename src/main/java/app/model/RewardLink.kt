package app.model

/**
 * type and linkText are private, and linkText may be null; urls is the only field readable from
 * outside.
 */
data class RewardLink(
    private val type: String,
    private val linkText: String?,
    val urls: List<RewardUrl>
)
