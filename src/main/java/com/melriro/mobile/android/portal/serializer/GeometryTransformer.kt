/*
 * Turns a polyline-encoded string from JSON into trip Points at six decimal places of precision;
 * the reverse direction always returns null.
 */
package com.melriro.mobile.android.portal.serializer

import com.melriro.mobile.android.portal.trip.Point
import kotlin.math.pow

class GeometryTransformer : Transformer {

    /**
     * Decodes an encoded polyline string into a list of points.
     */
    private fun decodePolyline(encoded: String, precision: Int): List<Point> {
        val poly = ArrayList<Point>()
        // Precision 6 gives a scale of 1e-6, so an accumulated value of 52500000 becomes 52.5.
        val p = (10.0).pow(-precision.toDouble())

        if (encoded.isEmpty())
            return poly

        val len = encoded.length
        var index = 0
        var lat = 0
        var lng = 0

        while (index < len) {
            var b: Int
            var shift = 0
            var result = 0

            do {
                // Each character minus 63 carries five payload bits, least significant first; a
                // value of 0x20 or more means another chunk follows.
                b = encoded[index++].code - 63
                result = result or (b and 0x1F shl shift)
                shift += 5
            } while (b >= 0x20)

            // The lowest bit marks the sign: result 3 decodes to -2 and result 4 decodes to 2.
            // These are deltas added to the running totals.
            lat += if (result and 0x01 != 0) (result shr 1).inv() else (result shr 1)

            shift = 0
            result = 0

            do {
                b = encoded[index++].code - 63
                result = result or (b and 0x1F shl shift)
                shift += 5
            } while (b >= 0x20)

            lng += if (result and 0x01 != 0) (result shr 1).inv() else (result shr 1)

            poly.add(Point(lat * p, lng * p))
        }

        return poly
    }

    override fun transformFromJSON(value: Any?): Any? {
        return value.takeIf { it is String }?.let {
            this.decodePolyline(value as String, 6)
        }
    }

    override fun transformToJSON(value: Any?): Any? {
        return null
    }

}
