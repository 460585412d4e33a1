/*
 * Holds a year, a 1-based month and an optional day. It converts to and from java.util.Date and
 * formats as yyyy-MM or yyyy-MM-dd, depending on whether day is set.
 */
package com.melriro.mobile.android.portal

import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class DateComponents : Serializable {

    val year: Int
    val month: Int
    val day: Int?

    constructor(
        year: Int,
        month: Int,
        day: Int? = null
    ) {
        this.year = year
        this.month = month
        this.day = day
    }

    /**
     * A Date always yields all three fields, so the day is never null on this path.
     */
    constructor(date: Date) : this(Calendar.getInstance().also { it.time = date })

    /**
     * Calendar.MONTH counts from 0, so a March date gives month 3 here.
     */
    private constructor(calendar: Calendar) : this(
        calendar[Calendar.YEAR],
        1 + calendar[Calendar.MONTH],
        calendar[Calendar.DAY_OF_MONTH]
    )

    val date: Date
        get() = if (day == null) {
            // The pattern reads only the year and month and ignores the trailing "-1", so the Date
            // falls on the first of the month.
            SimpleDateFormat("yyyy-M", Locale.ENGLISH).parse("$year-$month-1")
        } else {
            SimpleDateFormat("yyyy-M-d", Locale.ENGLISH).parse("$year-$month-$day")
        }

    override fun toString(): String =
        if (day == null) {
            // Month 3 with no day prints as yyyy-03, and with day 5 it prints as yyyy-03-05.
            SimpleDateFormat("yyyy-MM", Locale.ENGLISH).format(date)
        } else {
            SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(date)
        }

    override fun equals(other: Any?): Boolean =
        (other as? DateComponents)?.let {
            year == it.year && month == it.month && day == it.day
        } ?: false

    /**
     * A null day hashes like day 0, but equals still keeps the two apart.
     */
    override fun hashCode(): Int = (31 * year + month) * 31 + (day ?: 0)
}
