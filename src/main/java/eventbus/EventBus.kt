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
     * removed from the queue, then delivered in posting order.
     */
    fun subscribe(event: EventType, subscriber: Subscriber) {
        if (!subscribers.containsKey(event)) {
            subscribers[event] = subscriber
            val pending = queue.filter { it.event == event }
            queue.removeAll { it.event == event }
            pending.forEach { post(it.event, it.payload) }
        }
    }

    fun unsubscribe(event: EventType) {
        subscribers.remove(event)
    }
}
