/*
 * Wraps an ISO-8601 date-time string with an offset and parses it once into an OffsetDateTime when
 * constructed. Each arithmetic method formats the shifted value back to a string and builds a new
 * instance, so an instance never changes. Equality and hashing rest on the raw string, while
 * comparison, formatting and the seconds difference use the parsed value.
 */
package com.cyrano.core.data.model.common

import kotlinx.serialization.Serializable
import app.result2.CyranoDateTimeSerializer
import java.time.Duration
import java.time.LocalDateTime
import java.time.OffsetDateTime
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit

@Serializable(with = CyranoDateTimeSerializer::class)
data class CyranoDateTime @JvmOverloads constructor(
    private val rawDateTime: String = OffsetDateTime.now().format(DateTimeFormatter.ISO_DATE_TIME)
) {

    private val isoDateTime: OffsetDateTime =
        OffsetDateTime.parse(rawDateTime, DateTimeFormatter.ISO_DATE_TIME)

    fun addMinutes(l: Long): CyranoDateTime {
        return CyranoDateTime(
            isoDateTime.plus(l, ChronoUnit.MINUTES).format(DateTimeFormatter.ISO_DATE_TIME)
        )
    }

    fun addSeconds(l: Long): CyranoDateTime {
        return CyranoDateTime(
            isoDateTime.plus(l, ChronoUnit.SECONDS).format(DateTimeFormatter.ISO_DATE_TIME)
        )
    }

    val isToday: Boolean
        get() {
            // Compares the stored value's local date, taken at its own offset, field by field with
            // the system clock's date.
            return (isoDateTime.toLocalDate().dayOfMonth == LocalDateTime.now().dayOfMonth) &&
                    (isoDateTime.toLocalDate().monthValue == LocalDateTime.now().monthValue) &&
                    (isoDateTime.toLocalDate().year == LocalDateTime.now().year)
        }

    fun minusHours(i: Int): CyranoDateTime {
        // ISO_8601 holds ISO_DATE_TIME, so this yields the same string shape as addHours.
        return CyranoDateTime(
            getDateTimeFormatter(CyranoDateTimeFormat.ISO_8601).format(
                isoDateTime.minusHours(i.toLong())
            )
        )
    }

    private fun getDateTimeFormatter(format: CyranoDateTimeFormat): DateTimeFormatter {
        return format.dateFormat
    }

    fun addHours(i: Int): CyranoDateTime {
        return CyranoDateTime(
            isoDateTime.plus(i.toLong(), ChronoUnit.HOURS).format(DateTimeFormatter.ISO_DATE_TIME)
        )
    }

    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o !is CyranoDateTime) return false

        // Compares raw strings, so one instant written with two offsets, such as 10:00Z and
        // 12:00+02:00, counts as unequal.
        if (rawDateTime != o.rawDateTime) return false

        return true
    }

    fun getFormattedUniversalDateTime(formatter: CyranoDateTimeFormat): String {
        return isoDateTime.format(getDateTimeFormatter(formatter))
    }

    fun getIsoDateTime(): String {
        return DateTimeFormatter.ISO_DATE_TIME.format(isoDateTime)
    }

    val monthFromDate: String
        get() {
            return isoDateTime.format(DateTimeFormatter.ofPattern("MMMM"))
        }


    override fun hashCode(): Int {
        return rawDateTime.hashCode()
    }

    fun isBefore(time: CyranoDateTime): Boolean {
        return isoDateTime.isBefore(time.isoDateTime)
    }


    override fun toString(): String {
        return getIsoDateTime()
    }

    companion object {
        fun now(): CyranoDateTime {
            return CyranoDateTime()
        }


        fun secondsBetween(start: CyranoDateTime, end: CyranoDateTime): Long {
            // Negative when end precedes start; the fractional part is dropped, so 90.5 seconds
            // gives 90.
            return Duration.between(start.isoDateTime, end.isoDateTime).seconds
        }
    }
}
