/*
 * Parses dash-separated integer text into DateComponents and writes it back through
 * DateComponents.toString; malformed text produces null rather than an exception.
 */
package com.melriro.mobile.android.portal.serializer

import com.melriro.mobile.android.portal.DateComponents

class DateComponentsTransformer : Transformer {

    override fun transformFromJSON(value: Any?): Any? {
        return value.takeIf { it is String }?.let {
            try {
                with((it as String).split("-")) {
                    // Two parts fill the first two components and leave the third null, so "1-2"
                    // gives DateComponents(1, 2, null) and "1-2-3" sets the third to 3; one part,
                    // or four or more, yields null.
                    if (this.count() in 2..3) {
                        this.map { value -> Integer.parseInt(value) }.let(fun(list: List<Int>): DateComponents {
                            return DateComponents(list[0], list[1], if (list.count() == 3) {
                                list[2]
                            } else {
                                null
                            })
                        })
                    } else {
                        null
                    }
                }
            } catch (ex: NumberFormatException) {
                null
            }
        }
    }

    override fun transformToJSON(value: Any?): Any? {
        return value.takeIf { it is DateComponents }?.let { (value as DateComponents).toString() }
    }

}
