package app.constants;

import com.services.onlia.sense.R;

/**
 * String resources for time units and relative days used when formatting dates and durations.
 */
public final class StringRes {
    public static final int hours = R.string.hours;
    public static final int minutes = R.string.minutes;
    public static final int seconds = R.string.seconds;
    public static final int minutesAbbrev = R.string.minutes_abbrev;
    public static final int secondsAbbrev = R.string.seconds_abbrev;
    public static final int today = R.string.today;
    public static final int yesterday = R.string.yesterday;
}
