/*
 * A two-call contract that WelveLioController implements to start and stop DsTripManager.
 */
package app.welvelio

interface WelveLioControl {
    fun enable()

    fun disable()
}
