/*
 * Reports whether a ContentState holds any of three values or items.
 */
package app.navigation2

import app.content.ContentState

val ContentState.hasAnyContent: Boolean
    get() = primaryValue != null ||
            secondaryValue != null ||
            tertiaryValue != null ||
            items.isNotEmpty()
