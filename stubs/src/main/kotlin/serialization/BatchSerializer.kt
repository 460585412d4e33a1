// Stand-in for the monitoring SDK's span event serializer (the SDK is not served here): one span
// event as the JSON line written into a batch.
package serialization

import logging.InternalLogger
import org.json.JSONObject
import sdkcontext.SdkContext
import y2.Event

class BatchSerializer(private val internalLogger: InternalLogger) {

    fun serialize(context: SdkContext, event: Event): String? {
        val span = JSONObject()
            .put("trace_id", event.traceId)
            .put("span_id", event.spanId)
            .put("parent_id", event.parentId)
            .put("resource", event.resource)
            .put("name", event.name)
            .put("service", event.service)
            .put("start", event.start)
            .put("duration", event.duration)
            .put("error", event.error)
            .put("meta", JSONObject(event.meta))
        return JSONObject().put("spans", org.json.JSONArray().put(span)).toString()
    }
}
