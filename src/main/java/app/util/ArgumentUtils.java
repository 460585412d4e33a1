package app.util;

import java.util.Arrays;

/**
 * The arguments of a log call, where a throwable given as the last argument is the call's
 * throwable, not a value to format.
 */
public final class ArgumentUtils {
    private ArgumentUtils() {
    }

    /** The last argument when it is a throwable, else null. */
    public static Throwable extractThrowable(Object[] args) {
        if (args == null || args.length == 0) {
            return null;
        }
        Object last = args[args.length - 1];
        return last instanceof Throwable ? (Throwable) last : null;
    }

    /** The arguments without the last one (the throwable). */
    public static Object[] extractArgs(Object[] args) {
        if (args == null || args.length == 0) {
            throw new IllegalStateException("non-sensical empty or null argument array");
        }
        return Arrays.copyOf(args, args.length - 1);
    }
}
