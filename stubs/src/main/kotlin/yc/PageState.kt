// Stand-in for an obfuscated enum of the Usabilla SDK's screenshot annotation editor (the Usabilla
// SDK is not served here): which toolbar actions a page shows.
package yc

enum class PageState {
    DONE_AND_UNDO
}
