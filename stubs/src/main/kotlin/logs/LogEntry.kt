// Stand-in for the monitoring SDK's finished span (the SDK is not served here): what the tracer hands
// to its writers in batches. Only what the app's span writers read is here.
package logs

class LogEntry(
    val traceId: String,
    val spanId: String,
    val parentId: String,
    val operationName: String,
    val resourceName: String,
    val serviceName: String,
    val startNanos: Long,
    val durationNanos: Long,
    val isError: Boolean,
    val tags: Map<String, String>
)
