/*
 * Holds a lazily built registry that maps model classes to their converters. It also provides
 * JSONObject lookups that return null for an absent key instead of throwing.
 */
package feedback.ext

import com.usabilla.sdk.ubform.eventengine.TargetingOptionsModel
import com.usabilla.sdk.ubform.sdk.form.model.FormModel
import converter.FormConverter
import converter.ModelConverter
import converter.TargetingConverter
import org.json.JSONObject
import kotlin.reflect.KClass

val converters: Map<KClass<*>, ModelConverter<out Any>> by lazy {
    mapOf(
        FormModel::class to FormConverter,
        TargetingOptionsModel::class to TargetingConverter
    )
}

fun JSONObject.optJsonObjectOrNull(name: String): JSONObject? {
    return if (has(name)) {
        // A key that is present but holds a non-object value still makes getJSONObject throw
        // JSONException.
        getJSONObject(name)
    } else {
        null
    }
}

fun JSONObject.optStringOrNull(name: String): String? = if (has(name)) {
    getString(name)
} else {
    null
}
