/*
 * Receives bus events; each call chooses its own payload type.
 */
package eventbus

interface Subscriber {

    fun <T> onEvent(event: EventType, payload: T)
}
