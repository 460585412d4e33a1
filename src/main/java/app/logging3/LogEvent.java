/*
 * A mutable record of one log call, filled field by field through setters by LocalLogger.publish.
 * Fields that are never set stay null, and timestampMillis stays 0.
 */
package app.logging3;

import app.logging.Marker;
import app.payment.PayAmountPanel;

public class LogEvent implements LogRecord {
    /**
     * The fields are package-private, so code in this package reads them directly; only the logger
     * has a getter.
     */
    Level level;
    Marker marker;
    PayAmountPanel logger;
    String threadName;
    String message;
    Object[] arguments;
    long timestampMillis;
    Throwable throwable;
    String loggerName;

    public PayAmountPanel getLogger() {
        return logger;
    }

    public void setArguments(Object[] args) {
        // Stores the array itself, not a copy.
        this.arguments = args;
    }

    public void setLevel(Level level) {
        this.level = level;
    }

    public void setLogger(PayAmountPanel value) {
        this.logger = value;
    }

    public void setLoggerName(String loggerName) {
        this.loggerName = loggerName;
    }

    public void setMarker(Marker marker) {
        this.marker = marker;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setThreadName(String threadName) {
        this.threadName = threadName;
    }

    public void setThrowable(Throwable throwable) {
        this.throwable = throwable;
    }

    public void setTimestampMillis(long millis) {
        this.timestampMillis = millis;
    }
}
