package activity

/**
 * Receives the valid activity results of a broadcast.
 */
fun interface ActivityListener {
    fun onActivityResult(result: ActivityResult)
}
