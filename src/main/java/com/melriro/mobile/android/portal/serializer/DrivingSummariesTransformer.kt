package com.melriro.mobile.android.portal.serializer

import com.melriro.mobile.android.portal.drivingsummary.DrivingSummaryV3

class DrivingSummariesTransformer : Transformer {
    override fun transformFromJSON(value: Any?): Any? {
        // Returns null unless the value is a list; each element must be a string-keyed map, or the
        // cast throws.
        return value.takeIf { it is List<*> }?.let { (value as List<*>).map { DrivingSummaryV3(it as Map<String, Any?>) } }
    }

    override fun transformToJSON(value: Any?): Any? {
        throw NotImplementedError()
    }
}
