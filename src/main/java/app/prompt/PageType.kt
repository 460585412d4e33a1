/*
 * Page kinds, each paired with its lowercase string value.
 */
package app.prompt

enum class PageType(val value: String) {
    BANNER("banner"),
    FORM("form"),
    END("end"),
    TOAST("toast")
}
