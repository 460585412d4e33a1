/*
 * No-op LogWriter: every method ignores its input and returns at once, so entries passed to write
 * are discarded. toString returns a fixed label.
 */
package app.logging;

import java.util.List;

public class LoggingWriter implements LogWriter {
    @Override // app.logging.LogWriter
    public void close() {
    }

    @Override // app.logging.LogWriter
    public void flush() {
    }

    @Override // app.logging.LogWriter
    public void start() {
    }

    @Override // app.logging.LogWriter
    public void write(List<logs.LogEntry> list) {
    }

    @Override // java.lang.Object
    public String toString() {
        return "LoggingWriter { }";
    }
}
