package eventbus

/**
 * Process-wide bus holding at most one subscriber per event type; there is no locking.
 */
object EventBus {

    val subscribers: LinkedHashMap<EventType, Subscriber> = LinkedHashMap()
    val queue: ArrayList<QueuedBusEvent<*>> = ArrayList()

    // Events without a subscriber are queued until one subscribes.
    fun <T> post(event: EventType, payload: T) {
        val subscriber = subscribers[event]

        if (subscriber == null) queue.add(QueuedBusEvent(event, payload))
        else subscriber.onEvent(event, payload)
    }

    /**
     * A second subscriber for an already taken type is ignored. Queued events of that type are
     * delivered in posting order, then removed from the queue.
     */
    fun subscribe(event: EventType, subscriber: Subscriber) {
        if (!subscribers.containsKey(event)) {
            subscribers[event] = subscriber
            queue.forEach { if (it.event == event) post(it.event, it.payload) }
            queue.removeAll { it.event == event }
        }
    }

    fun unsubscribe(event: EventType) {
        subscribers.remove(event)
    }
}
