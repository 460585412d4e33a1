package app.logging3;

/**
 * The level a recorded log event was logged at, from the most detailed to the most severe.
 */
public enum Level {
    TRACE,
    DEBUG,
    INFO,
    WARN,
    ERROR
}
