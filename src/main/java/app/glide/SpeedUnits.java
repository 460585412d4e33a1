/*
 * Maps a unit code to its speed label: 0 and 2 give mph, while 1 and every other code give km/h.
 */
package app.glide;

import androidx.annotation.NonNull;

public class SpeedUnits {

    @NonNull
    public static String getSpeedUnit(int unit) {
        switch (unit) {
            case 0:
            case 2:
                return "mph";
            case 1:
            default:
                return "km/h";
        }
    }

}
