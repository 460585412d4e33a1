package app.tracing

import a3.a as Span

/**
 * Writer that accepts spans and drops them all, so nothing is encoded or stored.
 */
internal class NoOpSpanWriter : j3.b {
    override fun start() {
    }

    override fun a(traces: List<Span>?) {
    }

    override fun h() {
    }

    override fun close() {
    }
}
