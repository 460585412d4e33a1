/*
 * Single-method callback through which a result is delivered as a ResultEvent.
 */
package app.callbacks

import events.ResultEvent

interface ResultCallback2 {

    fun onResult(event: ResultEvent)
}
