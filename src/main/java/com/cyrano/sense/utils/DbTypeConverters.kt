/*
 * Room converters that store Joda DateTime values as ISO-8601 text and read them back, with null
 * mapping to null both ways.
 */
package com.cyrano.sense.utils

import androidx.room.TypeConverter
import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormatter
import org.joda.time.format.ISODateTimeFormat

object DbTypeConverters {

    private val formatter: DateTimeFormatter = ISODateTimeFormat.dateTimeParser()

    @TypeConverter
    @JvmStatic
    fun fromDateTime(time: DateTime?): String? {
        return time?.toString()
    }

    @TypeConverter
    @JvmStatic
    fun toDateTime(strTime: String?): DateTime? {
        // The parsed value keeps the stored instant but is placed in the default time zone.
        return strTime?.let { formatter.parseDateTime(strTime) }
    }

}
