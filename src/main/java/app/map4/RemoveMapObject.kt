/*
 * Requests removal of one map object by id; the result callback defaults to a no-op.
 */
package app.map4

data class RemoveMapObject(
    val objectId: String,
    val resultCallback: (Boolean) -> Unit = {}
) : MapOperation()
