/*
 * Pairs an event type with its payload while it waits for a subscriber.
 */
package eventbus

data class QueuedBusEvent<T>(val event: EventType, val payload: T)
