// Stand-in for a class of the Datadog Android SDK, which is not available here: the span event
// model that its event mappers receive and its serializer writes, under the obfuscated name the
// app's code uses.
package y2

class Event(
    val traceId: String,
    val spanId: String,
    val parentId: String,
    val resource: String,
    val name: String,
    val service: String,
    val start: Long,
    val duration: Long,
    val error: Long,
    val meta: Map<String, String>
)
