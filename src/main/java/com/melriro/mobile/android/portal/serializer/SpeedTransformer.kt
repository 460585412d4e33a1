/*
 * Scales Double values by 1000/3600 when reading and by 3600/1000 when writing, so 36.0 reads as
 * 10.0; non-Double input, including Int, yields null.
 */
package com.melriro.mobile.android.portal.serializer

class SpeedTransformer : Transformer {

    override fun transformFromJSON(value: Any?): Any? {
        return value.takeIf { it is Double }?.let {
            (it as Double) * 1000 / 60 / 60
        }
    }

    override fun transformToJSON(value: Any?): Any? {
        return value.takeIf { it is Double }?.let {
            (it as Double) / 1000 * 60 * 60
        }
    }

}
