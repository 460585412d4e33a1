/*
 * Replaces numbered placeholders in a text with link labels. It returns the new text together with
 * a map from each label's index range to the url it opens.
 */
package mapper

import com.cyrano.core.data.model.dto.insurance.feature.UrlTextResponse
import kotlin.text.Regex

class LinkTextMapper {
    private val placeholderRegex by lazy { "\\{\\d\\}".toRegex() }

    fun mapWithLinks(mapFrom: UrlTextResponse): Pair<String, Map<IntRange, String>> {
        // Replace placeholders with dynamic text
        val map = mutableMapOf<IntRange, String>()
        var result = mapFrom.text
        mapFrom.urls.forEach {
            // Placeholders are matched by position, not by digit: each url takes the first
            // single-digit {n} still left in the text. Once no placeholder remains, any remaining
            // urls are skipped.
            val matchResult = getRegex().find(result) ?: return@forEach
            val link = it.text
            val url = it.url
            val startIndex = matchResult.range.first
            // For "See {0}" with the label "terms", the start index is 4 and the range is 4..9.
            val range = startIndex..link.length+startIndex
            result =
                result.replace(matchResult.value, link)
            map[range] = url
        }
        return result to map
    }

    private fun getRegex(): Regex {
        return placeholderRegex
    }
}
