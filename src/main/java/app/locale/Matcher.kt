/*
 * Single-method interface that tests whether a string value matches.
 */
package app.locale

fun interface Matcher {

    fun matches(value: String): Boolean
}
