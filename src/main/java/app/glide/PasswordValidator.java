/*
 * Accepts a password of at least six characters as counted by StringUtils.length; null fails.
 */
package app.glide;

import app.time.StringUtils;

public class PasswordValidator {
    public static boolean isLongEnough(String password) {
        if (password == null) {
            return false;
        }

        return StringUtils.length(password) >= 6;
    }
}
