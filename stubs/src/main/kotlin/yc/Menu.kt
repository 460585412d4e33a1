// Stand-in for the menu type of the Usabilla SDK's screenshot annotation editor (the Usabilla SDK
// is not served here): sends the option the user picks as an event of type E.
package yc

interface Menu<E> {
    fun setEventListener(listener: (E) -> Unit)
}
