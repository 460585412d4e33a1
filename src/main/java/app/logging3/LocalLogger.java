/*
 * Records log calls as LogEvent objects instead of writing them anywhere. Every public logging
 * method funnels through a private helper that sorts out the arguments and any throwable. publish
 * then stamps the event with the time, level, logger, name and calling thread and adds it to the
 * shared queue. Nothing is filtered, and every method here passes a null marker. The caller
 * supplies the queue and decides its thread safety and bounds.
 */
package app.logging3;

import app.logging.Logger2;
import app.logging.Marker;
import app.payment.PayAmountPanel;
import app.util.ArgumentUtils;

import java.util.Queue;

public class LocalLogger implements Logger2 {
    /**
     * Attached to each event as its logger. Only its name is read here, once, in the constructor.
     */
    PayAmountPanel wrappedLogger;
    Queue<LogEvent> eventQueue;
    String name;

    /**
     * logger must be non-null, because getName() is called on it immediately. eventQueue is not
     * checked, so a null queue fails only at the first log call.
     */
    public LocalLogger(PayAmountPanel logger, Queue<LogEvent> eventQueue) {
        wrappedLogger = logger;
        name = logger.getName();
        this.eventQueue = eventQueue;
    }

    private void publish(Level level, Marker marker, String message, Object[] args, Throwable throwable) {
        LogEvent event = new LogEvent();
        // The timestamp and thread name are read at publish time, so each event records when, and
        // on which thread, the log call was made.
        event.setTimestampMillis(System.currentTimeMillis());
        event.setLevel(level);
        event.setLogger(wrappedLogger);
        event.setLoggerName(name);
        event.setMarker(marker);
        event.setMessage(message);
        event.setThreadName(Thread.currentThread().getName());
        event.setArguments(args);
        event.setThrowable(throwable);
        // Queue.add throws IllegalStateException if a bounded queue is full, and that exception
        // reaches the code that made the log call.
        eventQueue.add(event);
    }

    private void logTwoArgs(Level level, Marker marker, String message, Object value1, Object value2) {
        Throwable thrown;
        // Only the second value is checked for a Throwable. For example, debugWithArgs("failed
        // {}", id, ex) stores arguments [id] and throwable ex, while debugWithArgs("{} {}", 1, 2)
        // stores [1, 2] with no throwable.
        if (value2 instanceof Throwable) {
            Object[] singleArg = new Object[]{value1};
            thrown = (Throwable) value2;
            publish(level, marker, message, singleArg, thrown);
        } else {
            Object[] twoArgs = new Object[]{value1, value2};
            thrown = null;
            publish(level, marker, message, twoArgs, thrown);
        }
    }

    private void logVarargs(Level level, Marker marker, String message, Object[] args) {
        Throwable throwable = ArgumentUtils.extractThrowable(args);
        if (throwable != null) {
            // When ArgumentUtils finds a throwable, the event gets the array from extractArgs
            // instead of the caller's array.
            Object[] extractedArgs = ArgumentUtils.extractArgs(args);
            publish(level, marker, message, extractedArgs, throwable);
        } else {
            // The caller's varargs array is stored by reference, so changing it after the call
            // also changes the queued event.
            publish(level, marker, message, args, null);
        }
    }

    @Override
    public void debug(String message) {
        logThrowable(Level.DEBUG, null, message, null);
    }

    @Override
    public void debug(String message, Throwable throwable) {
        logThrowable(Level.DEBUG, null, message, throwable);
    }

    private void logThrowable(Level level, Marker marker, String message, Throwable throwable) {
        // Message-only calls store null arguments, not an empty array, so code that reads the
        // event must handle null.
        publish(level, marker, message, null, throwable);
    }

    private void logOneArg(Level level, Marker marker, String message, Object value) {
        Object[] args = new Object[]{value};
        publish(level, marker, message, args, null);
    }

    @Override
    public void debugWithArgs(String message, Object value1, Object value2) {
        logTwoArgs(Level.DEBUG, null, message, value1, value2);
    }

    @Override
    public boolean isDebugEnabled() {
        // Always returns true, because no level is ever switched off here; guarded debug logging
        // therefore always builds its arguments.
        return true;
    }

    @Override
    public void traceWithArgs(String message, Object value1, Object value2) {
        logTwoArgs(Level.TRACE, null, message, value1, value2);
    }

    @Override
    public void error(String message, Throwable throwable) {
        logThrowable(Level.ERROR, null, message, throwable);
    }

    @Override
    public void warnVarargs(String message, Object... args) {
        logVarargs(Level.WARN, null, message, args);
    }

    @Override
    public void warnWithArgs(String message, Object value1, Object value2) {
        logTwoArgs(Level.WARN, null, message, value1, value2);
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public boolean isTraceEnabled() {
        return true;
    }

    @Override
    public void debugVarargs(String message, Object... args) {
        logVarargs(Level.DEBUG, null, message, args);
    }

    @Override
    public void warnThrowable(String message, Throwable throwable) {
        logThrowable(Level.WARN, null, message, throwable);
    }

    @Override
    public void infoWithArg(String message, Object value) {
        logOneArg(Level.INFO, null, message, value);
    }

    @Override
    public void warnWithArg(String message, Object value) {
        logOneArg(Level.WARN, null, message, value);
    }

    @Override
    public void traceWithArg(String message, Object value) {
        logOneArg(Level.TRACE, null, message, value);
    }

    @Override
    public void debugWithArg(String message, Object value) {
        logOneArg(Level.DEBUG, null, message, value);
    }

    @Override
    public void errorWithArg(String message, Object value) {
        logOneArg(Level.ERROR, null, message, value);
    }

    @Override
    public void info(String message) {
        logThrowable(Level.INFO, null, message, null);
    }

    @Override
    public void warn(String message) {
        logThrowable(Level.WARN, null, message, null);
    }

    @Override
    public void trace(String message) {
        logThrowable(Level.TRACE, null, message, null);
    }
}
