/*
 * Accepts text of at most ten characters; a null argument throws NullPointerException.
 */
package app.glide;

public class ShortTextValidator {

    public static boolean isShortEnough(String name) {
        return name.length() <= 10;
    }
}
