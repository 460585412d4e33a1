/*
 * Sink for batches of log entries; close() is redeclared so that it throws no IOException.
 */
package app.logging;

import java.io.Closeable;
import java.util.List;

public interface LogWriter extends Closeable {
    @Override // java.io.Closeable, java.lang.AutoCloseable
    void close();

    void flush();

    void start();

    void write(List<logs.LogEntry> list);
}
