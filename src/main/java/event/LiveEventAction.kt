package event

/**
 * An action sent through a LiveEvent: the observer that receives it runs it once.
 */
class LiveEventAction(private val action: () -> Unit) {

    operator fun invoke() = action()
}
