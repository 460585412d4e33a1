/*
 * Three consent states: granted, not granted, or still pending.
 */
package consent

enum class ConsentState {
    GRANTED,
    NOT_GRANTED,
    PENDING
}
