// Stand-in for the monitoring SDK's batch completion, which is not on the build's class path.
package completion

sealed class BatchCompletion {
    object Success : BatchCompletion()

    data class Failure(val reason: String) : BatchCompletion()
}
