/*
 * Binds each named display layout to a DateTimeFormatter, which CyranoDateTime uses to format and
 * shift its value. Entry names spell out the pattern they hold. Pattern-based formatters take the
 * JVM default locale, so month and weekday names follow it.
 */
package com.cyrano.core.data.model.common

import java.time.format.DateTimeFormatter
import java.util.Objects

enum class CyranoDateTimeFormat(
    val dateFormat: DateTimeFormatter
) {
    /**
     * This is also the layout CyranoDateTime parses with, so text from this entry reads back into
     * an instance.
     */
    ISO_8601(
        Objects.requireNonNull(
            DateTimeFormatter.ISO_DATE_TIME,
            "ISO_DATE_TIME must not be null"
        )
    ),
    MMddyyyy(
        Objects.requireNonNull(
            DateTimeFormatter.ofPattern("MM/dd/yyyy"),
            "ofPattern(\"MM/dd/yyyy\") must not be null"
        )
    ),
    ddMMyyyy(
        Objects.requireNonNull(
            DateTimeFormatter.ofPattern("dd/MM/yyyy"),
            "ofPattern(\"dd/MM/yyyy\") must not be null"
        )
    ),
    MMMddyyyy(
        Objects.requireNonNull(
            DateTimeFormatter.ofPattern("MMM dd, yyyy"),
            "ofPattern(\"MMM dd, yyyy\") must not be null"
        )
    ),
    MMMyyyy(
        Objects.requireNonNull(
            DateTimeFormatter.ofPattern("MMMM yyyy"),
            "ofPattern(\"MMMM yyyy\") must not be null"
        )
    ),
    EMMMdd(
        Objects.requireNonNull(
            DateTimeFormatter.ofPattern("EEEE, MMMM dd"),
            "ofPattern(\"EEEE, MMMM dd\") must not be null"
        )
    ),
    /**
     * Hour without a leading zero plus an AM/PM marker, giving text like 3:07 PM.
     */
    hmma(
        Objects.requireNonNull(
            DateTimeFormatter.ofPattern("h:mm a"),
            "ofPattern(\"h:mm a\") must not be null"
        )
    ),
    MMMMdd(
        Objects.requireNonNull(
            DateTimeFormatter.ofPattern("MMM dd"),
            "ofPattern(\"MMM dd\") must not be null"
        )
    );
}
