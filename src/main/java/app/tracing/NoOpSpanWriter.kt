/*
 * LogWriter whose start, write, flush and close do nothing, so every span passed in is discarded.
 */
package app.tracing

import app.logging.LogWriter
import logs.LogEntry as Span

internal class NoOpSpanWriter : LogWriter {
    override fun start() {
    }

    override fun write(traces: List<Span>?) {
    }

    override fun flush() {
    }

    override fun close() {
    }
}
