package app.time;

import androidx.annotation.Nullable;

/**
 * Null-safe string checks: a null string counts as empty, blank and of length 0.
 */
public final class StringUtils {

    private StringUtils() {
    }

    public static boolean isEmpty(@Nullable CharSequence text) {
        return text == null || text.length() == 0;
    }

    public static boolean isNullOrEmpty(@Nullable CharSequence text) {
        return isEmpty(text);
    }

    /**
     * True when the text is null, empty or only whitespace.
     */
    public static boolean isBlank(@Nullable CharSequence text) {
        if (text == null) return true;
        for (int i = 0; i < text.length(); i++) {
            if (!Character.isWhitespace(text.charAt(i))) return false;
        }
        return true;
    }

    public static int length(@Nullable CharSequence text) {
        return text == null ? 0 : text.length();
    }

    /**
     * Upper-cases the first character and leaves the rest as it is; null and empty stay as they
     * are.
     */
    @Nullable
    public static String capitalize(@Nullable String text) {
        if (isEmpty(text)) return text;
        return Character.toUpperCase(text.charAt(0)) + text.substring(1);
    }
}
