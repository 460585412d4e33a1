/*
 * Turns a distance in meters into a short display string in metric, feet or yards, switching to
 * kilometers or miles for larger values and optionally rounding small values to readable steps.
 * formatDistance picks the unit system, the two private formatters build the text, and
 * roundDistance snaps numbers to steps. A hair space (U+200A) separates each number from its unit.
 */
package app.glide;

import androidx.annotation.NonNull;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class DistanceFormatter {

    /**
     * Locale.ENGLISH fixes '.' as the decimal point on every device; "#.#" keeps one fraction
     * digit and drops a trailing zero, so 1.0 km prints as "1 km" and 2.5 km as "2.5 km".
     */
    private static final DecimalFormat decimalFormat =
            new DecimalFormat("#.#", new DecimalFormatSymbols(Locale.ENGLISH));

    @NonNull
    public static String formatDistance(int type, int distance, boolean round) {
        // Type 1 is metric, 2 is feet and 0 is yards; any other type returns the bare number with
        // no unit.
        switch (type) {
            case 1:
                return formatMetricDistance(distance, round);
            case 2:
                return formatWithUnit(distance, 3.28084f, "ft", round);
            case 0:
                return formatWithUnit(distance, 1.09361f, "yd", round);
            default:
                return Integer.toString(distance);

        }
    }

    @NonNull
    private static String formatWithUnit(int distance, float unitConversion, String unit, boolean round) {
        // Meters to miles, e.g. 2000 m gives 1.24 mi; this value decides both the whole-mile form
        // and the quarter and half forms below.
        float miles = 0.00062f * distance;
        final int units = Math.round(distance * unitConversion);

        if (miles >= 10) {
            return Math.round(miles) + "\u200ami"; // hair space before the unit
        } else if (units >= 1000) {
            final int intMiles = (int) miles;
            final float fractionMiles = miles % 1;

            // The fraction snaps to quarter, half or next whole mile: 1.24 mi shows "1 mi", 0.45
            // mi shows "½ mi", 1.7 mi shows "2 mi", and anything under 0.3 mi shows "¼ mi".
            if (fractionMiles < 0.3f) {
                if (intMiles == 0) {
                    return "¼\u200ami";
                } else {
                    return intMiles + "\u200ami";
                }
            } else if (fractionMiles < 0.6f) {
                if (intMiles == 0) {
                    return "½\u200ami";
                } else {
                    return intMiles + "½\u200ami";
                }
            } else {
                return (intMiles + 1) + "\u200ami";
            }
        } else {
            // Rounding happens after conversion, so 300 m is 984 ft, which rounds up to "1000 ft"
            // here rather than moving to the mile form.
            return (round ? roundDistance(units) : units) + "\u200a" + unit; // unit = feet/yards with hair space
        }
    }

    @NonNull
    private static String formatMetricDistance(int distance, boolean round) {
        final float kilometers = distance * 0.001f; // convert to kilometers

        if (kilometers >= 10) {
            return Math.round(kilometers) + "\u200akm";
        } else if (kilometers >= 1) {
            return decimalFormat.format(kilometers) + "\u200akm";
        } else if (round) {
            // Recurses with round set to false, so the rounded value prints in meters when below 1
            // km: 437 m rounds to 450 and prints "450 m".
            return formatDistance(1, roundDistance(distance), false);
        } else {
            return distance + "\u200am";
        }
    }

    /**
     * Steps grow with size: below 5 gives 0, then multiples of 5, 10, 50, 100 and 1000; adding
     * half a step before cutting the remainder rounds half up, e.g. 27 becomes 29 and then 25, 437
     * becomes 462 and then 450.
     */
    private static int roundDistance(int distance) {
        if (distance < 5) {
            return 0;
        }

        if (distance < 30) {
            distance += 2;
            return distance - (distance % 5);
        }

        if (distance < 250) {
            distance += 5;
            return distance - (distance % 10);
        }

        if (distance < 800) {
            distance += 25;
            return distance - (distance % 50);
        }

        if (distance < 10_000) {
            distance += 50;
            return distance - (distance % 100);
        }

        distance += 500;
        return distance - (distance % 1000);
    }
}
