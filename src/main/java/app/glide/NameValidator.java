/*
 * Accepts names of 2 to 50 characters made only of ASCII letters, digits, spaces, hyphens,
 * apostrophes, backticks and the listed accented letters; null fails.
 */
package app.glide;

import app.time.StringUtils;

public class NameValidator {
    public static boolean isValidName(String name) {
        if (name == null) {
            return false;
        }

        int length = StringUtils.length(name);

        return length >= 2 && length <= 50 && name.matches("[a-zA-Z0-9\\-`'’" +
                " àèìòùáéíóúýâêîôûñõãäëïöüÿÀÈÌÒÙÁÉÍÓÚÝÂÊÎÔÛÑÕÃÄËÏÖÜŸ]+");
    }
}
