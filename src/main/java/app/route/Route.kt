/*
 * Defines routes that carry a path plus sticky and replayable flags. An event load maps to /event/
 * followed by its name, and a question maps to /ask.
 */
package app.route

sealed class Route(val path: String, open val sticky: Boolean, open val replayable: Boolean) {

    class LoadRequest(eventName: String, override val sticky: Boolean, override val replayable: Boolean) : Route("/event/${eventName}", sticky, replayable)

    class AskRoute(val query: String, override val sticky: Boolean, override val replayable: Boolean) : Route("/ask", sticky, replayable)
}
