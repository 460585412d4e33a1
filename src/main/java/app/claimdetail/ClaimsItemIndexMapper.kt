/*
 * Maps a list index to keySelector's result for that item; an out-of-range index throws.
 */
package app.claimdetail

class ClaimsItemIndexMapper<T>(
    private val keySelector: (T) -> Any?,
    private val items: List<T>
) :
    Function1<Int, Any?> {
    override fun invoke(index: Int): Any? {
        return keySelector.invoke(items[index])
    }
}
