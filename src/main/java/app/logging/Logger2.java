package app.logging;

/**
 * A named logger: plain messages, messages with one or two arguments or an argument array, and
 * messages with a throwable, at trace, debug, info, warn and error level.
 */
public interface Logger2 {
    String getName();

    boolean isTraceEnabled();

    boolean isDebugEnabled();

    void trace(String message);

    void traceWithArg(String message, Object value);

    void traceWithArgs(String message, Object value1, Object value2);

    void debug(String message);

    void debug(String message, Throwable throwable);

    void debugWithArg(String message, Object value);

    void debugWithArgs(String message, Object value1, Object value2);

    void debugVarargs(String message, Object... args);

    void info(String message);

    void infoWithArg(String message, Object value);

    void warn(String message);

    void warnWithArg(String message, Object value);

    void warnWithArgs(String message, Object value1, Object value2);

    void warnVarargs(String message, Object... args);

    void warnThrowable(String message, Throwable throwable);

    void errorWithArg(String message, Object value);

    void error(String message, Throwable throwable);
}
