package web

import com.cyrano.sense.utils.StringOrRes

/**
 * A request to open a web page inside the app: the page's [url] and the [title] its screen shows.
 */
data class AutoClaimUiState(
    val url: String,
    val title: StringOrRes
)
