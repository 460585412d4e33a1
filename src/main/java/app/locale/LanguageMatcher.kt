/*
 * Matches locale strings against the device's default language, ignoring any region part.
 */
package app.locale

import java.io.Serializable
import java.util.Locale

class LanguageMatcher : Matcher, Serializable {

    /**
     * Two characters are compared whole, five are cut at the underscore, for example "en_US"
     * becomes "en"; any other length fails.
     */
    override fun matches(value: String) = when (value.length) {
        2 -> value == Locale.getDefault().language
        5 -> value.substringBefore('_') == Locale.getDefault().language
        else -> false
    }

    override fun equals(other: Any?) = other is LanguageMatcher

    override fun hashCode() = LanguageMatcher::class.java.hashCode()

    private companion object
}
