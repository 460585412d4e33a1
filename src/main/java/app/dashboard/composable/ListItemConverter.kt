/*
 * Maps a numeric index to transform(items[index]). A non-Number argument throws a
 * ClassCastException.
 */
package app.dashboard.composable

class ListItemConverter(
    private val transform: (Any?) -> Any?,
    private val items: List<*>
) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? = invoke((value as Number).toInt())

    fun invoke(index: Int): Any? = transform(items[index])
}
