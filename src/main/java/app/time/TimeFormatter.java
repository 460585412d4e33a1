/*
 * Turns Joda-Time and java.util dates, times and second counts into display strings, and parses
 * ISO-8601 text into a DateTime. The duration methods build a PeriodFormatter field by field,
 * taking unit labels from the Context's string resources. They then print a Period made from the
 * seconds converted to milliseconds. The date and time methods print through java.text in the
 * CANADA locale or through Joda patterns, including one shared static 12-hour formatter. The
 * Context given to the constructor is the only instance state and is used only for string lookups.
 */
package app.time;

import android.content.Context;

import androidx.annotation.NonNull;

import java.text.DateFormat;
import java.text.DateFormatSymbols;
import java.util.Date;
import java.util.Locale;

import org.joda.time.DateTime;
import org.joda.time.Days;
import org.joda.time.Interval;
import org.joda.time.Period;
import org.joda.time.PeriodType;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;
import org.joda.time.format.ISODateTimeFormat;
import org.joda.time.format.PeriodFormatter;
import org.joda.time.format.PeriodFormatterBuilder;

import app.constants.StringRes;

public class TimeFormatter {

    private final Context context;
    /**
     * Shared by formatTimeLowercase and formatTimeRange; Joda formatters are immutable, so one
     * static instance serves every TimeFormatter.
     */
    private static final DateTimeFormatter timeFormatter = DateTimeFormat.forPattern("hh:mm a");
    // Hair space between a value and its unit
    private static final String FORMAT_SPACE = "\u200a";

    public TimeFormatter(Context context) {
        this.context = context;
    }

    /**
     * Prints the full weekday, the full month name and an unpadded day, as in "Monday, March 4",
     * then passes the text through StringUtils.capitalize.
     */
    public String formatWeekdayDate(@NonNull DateTime date) {
        return StringUtils.capitalize(date.toString(DateTimeFormat.forPattern("EEEE, MMMM d")));
    }

    /**
     * Format time as HH : MM : SS
     */
    public String formatElapsedHms(int seconds, boolean alwaysShowHours, boolean always) {

        PeriodFormatterBuilder builder = new PeriodFormatterBuilder();

        // printZeroAlways sets the zero mode for every field appended after it until another mode
        // call, so alwaysShowHours forces both a zero hour and zero minutes to print as 00.
        if (alwaysShowHours) {
            builder.printZeroAlways();
        }
        builder.minimumPrintedDigits(2)
            .appendHours()
            .appendSuffix(FORMAT_SPACE + context.getString(StringRes.hours))
            .appendSeparatorIfFieldsBefore(" : ");

        // With always set but not alwaysShowHours, only minutes are forced, so 15 seconds gives 00
        // and the minutes label, " : ", then 15 and the seconds label, with no hour and no leading
        // separator.
        if (always) {
            builder.printZeroAlways();
        }
        // Seconds print zero only when every field is zero, and each field pads to two digits;
        // with both flags false, 75 gives 01 and the minutes label, " : ", then 15 and the seconds
        // label.
        builder.minimumPrintedDigits(2)
            .appendMinutes()
            .appendSuffix(FORMAT_SPACE + context.getString(StringRes.minutes))
            .appendSeparatorIfFieldsBefore(" : ")
            .printZeroRarelyLast()
            .minimumPrintedDigits(2)
            .appendSeconds()
            .appendSuffix(FORMAT_SPACE + context.getString(StringRes.seconds));

        PeriodFormatter formatter = builder.toFormatter();
        // This is int arithmetic, so seconds above 2147483 overflow before the Period is built;
        // the same holds in the other two duration methods.
        int millis = seconds * 1000;
        Period period = new Period(millis, PeriodType.dayTime());
        return formatter.print(period);
    }

    public String formatWithPattern(@NonNull String pattern, @NonNull DateTime time) {
        return DateTimeFormat.forPattern(pattern).print(time);
    }

    public String formatRelativeDay(@NonNull DateTime date) {
        Days one = Days.ONE;
        // Each Interval covers one day from a midnight and contains its start but not its end, so
        // a time at tonight's midnight falls outside today.
        Interval today = new Interval(DateTime.now().withTimeAtStartOfDay(), one);
        Interval yesterday = new Interval(DateTime.now().minusDays(1).withTimeAtStartOfDay(), one);

        if (today.contains(date)) {
            return context.getResources().getString(StringRes.today);

        } else if (yesterday.contains(date)) {
            return context.getResources().getString(StringRes.yesterday);

        } else {
            // Any other day, past or future, including tomorrow, is printed in the FULL style of
            // the CANADA locale.
            return formatLocalDate(DateFormat.FULL, date.toDate());
        }
    }

    public String formatShortDuration(int seconds) {

        PeriodFormatterBuilder builder = new PeriodFormatterBuilder();

        // Chosen by size: 45 prints just 45 seconds, since the zero minutes field is dropped; 3725
        // prints 1 hour and 2 minutes, and the leftover 5 seconds never show.
        if (seconds < 3600) {
            // minutes and seconds
            builder.appendMinutes()
                    .appendSuffix(FORMAT_SPACE + context.getString(StringRes.minutes))
                    .appendSeparatorIfFieldsBefore(" ")
                    .printZeroAlways()
                    .appendSeconds()
                    .appendSuffix(FORMAT_SPACE + context.getString(StringRes.seconds));

        } else {
            // hours and minutes
            builder.appendHours()
                    .appendSuffix(FORMAT_SPACE + context.getString(StringRes.hours))
                    .appendSeparatorIfFieldsBefore(" ")
                    .printZeroAlways()
                    .appendMinutes()
                    .appendSuffix(FORMAT_SPACE + context.getString(StringRes.minutes));
        }

        PeriodFormatter formatter = builder.toFormatter();
        int millis = seconds * 1000;
        Period period = new Period(millis, PeriodType.dayTime());
        return formatter.print(period);
    }

    public String formatHourDuration(int seconds, boolean minOneMinute) {

        PeriodFormatterBuilder builder = new PeriodFormatterBuilder();

        builder.appendHours()
                .appendSuffix(FORMAT_SPACE + context.getString(StringRes.hours))
                .appendSeparatorIfFieldsBefore(" ")
                .appendMinutes()
                .appendSuffix(FORMAT_SPACE + context.getString(StringRes.minutesAbbrev));
        // Clamping makes anything under a minute read as one minute, e.g. 30 gives 1 with the
        // abbreviated minutes label; with no seconds field, any leftover seconds are dropped.
        if (minOneMinute) {
            seconds = Math.max(seconds, 60);
        } else {
            // With seconds appended, 0 prints as 0 with the abbreviated seconds label, because the
            // last field still prints when all are zero; 3661 gives 1 h, 1 min and 1 s.
            builder.appendSeparatorIfFieldsBefore(" ")
                    .appendSeconds()
                    .appendSuffix(FORMAT_SPACE + context.getString(StringRes.secondsAbbrev))
                    .printZeroRarelyLast();
        }

        PeriodFormatter formatter = builder.toFormatter();
        int millis = seconds * 1000;
        Period period = new Period(millis, PeriodType.dayTime());
        return formatter.print(period);
    }

    /**
     * Format a date with the given DateFormat style in the CANADA locale.
     */
    public String formatLocalDate(int style, Date date) {
        return DateFormat.getDateInstance(style, Locale.CANADA).format(date);
    }

    /**
     * Month name (1-12) in the CANADA locale, or an empty string if out of range.
     */
    public String monthName(int month) {
        // Month is 1-based and shifted to the 0-based array, so 3 reads index 2, March; 0 or 13
        // returns the empty string.
        if (month > 0 && month <= 12) {
            return new DateFormatSymbols(Locale.CANADA).getMonths()[month - 1];
        } else {
            return "";
        }
    }

    public String formatMonthAndNumber(int month, int number) {
        // Uses the same 1-12 check as monthName; (12, 25) gives "December 25", and the number is
        // appended unchecked.
        if (month > 0 && month <= 12) {
            return new DateFormatSymbols(Locale.CANADA).getMonths()[month - 1] + " " + number;
        } else {
            return "";
        }
    }

    public String formatTimeLowercase(@NonNull DateTime dateTime) {
        // The pattern gives a zero-padded 12-hour time plus a marker, so in an English locale
        // 21:05 prints "09:05 pm".
        return timeFormatter.print(dateTime).toLowerCase();
    }

    public String formatTimeRange(@NonNull DateTime from, @NonNull DateTime to) {
        // Joins both lowercased times with an en dash, as in "09:00 am – 10:30 am"; nothing checks
        // that from precedes to.
        return String.format(Locale.CANADA, "%s \u2013 %s",
                timeFormatter.print(from).toLowerCase(),
                timeFormatter.print(to).toLowerCase());
    }

    public DateTime now() {
        return DateTime.now();
    }

    public String formatTime(int timeStyle, Date date) {
        return DateFormat.getTimeInstance(timeStyle, Locale.CANADA).format(date);
    }

    public DateTime parseIsoDateTime(@NonNull String input) {
        // Accepts an ISO-8601 date with optional time and offset, and throws
        // IllegalArgumentException for text it cannot parse.
        return ISODateTimeFormat.dateTimeParser().parseDateTime(input);
    }
}
