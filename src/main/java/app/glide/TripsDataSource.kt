package app.glide

import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executor

/**
 * Runs the network loads of a paged list, at most one of each [LoadType] at a time, and reports
 * after each change whether a load is running and which failed. A failed load can be retried.
 */
class TripsDataSource(private val retryService: Executor) {

    enum class LoadType {
        /** The first page, when the list is empty. */
        INITIAL,
        /** A page before the first loaded item. */
        BEFORE,
        /** A page after the last loaded item. */
        AFTER
    }

    internal enum class Status { RUNNING, SUCCESS, FAILED }

    private class LoadState {
        var running: Request? = null
        var failed: Request? = null
        var error: Throwable? = null
        var status = Status.SUCCESS
    }

    private val lock = Any()
    private val states = Array(LoadType.values().size) { LoadState() }
    private val listeners = CopyOnWriteArrayList<(Report) -> Unit>()

    /**
     * Runs [request] unless a load of [type] is already running; with [force] it runs anyway, and
     * the load it replaces no longer updates the state. Returns whether it ran.
     */
    fun load(type: LoadType, force: Boolean, request: (Callback) -> Unit): Boolean {
        val report: Report
        val runnable = Request(type, request)
        synchronized(lock) {
            val state = states[type.ordinal]
            if (state.running != null && !force) return false
            state.running = runnable
            state.status = Status.RUNNING
            state.failed = null
            state.error = null
            report = prepareReport()
        }
        dispatchReport(report)
        runnable.run()
        return true
    }

    /** Runs again, on the retry executor, every load whose last run failed. */
    fun retryAllFailed(): Boolean {
        val toRetry = synchronized(lock) {
            states.mapNotNull { state -> state.failed.also { state.failed = null } }
        }
        toRetry.forEach { failed -> retryService.execute { load(failed.type, false, failed.request) } }
        return toRetry.isNotEmpty()
    }

    fun addListener(listener: (Report) -> Unit): Boolean = listeners.add(listener)

    fun removeListener(listener: (Report) -> Unit): Boolean = listeners.remove(listener)

    private fun recordResult(request: Request, error: Throwable?) {
        val report: Report
        synchronized(lock) {
            val state = states[request.type.ordinal]
            // A load replaced by a forced one does not speak for its type any more.
            if (state.running !== request) return
            state.running = null
            if (error == null) {
                state.status = Status.SUCCESS
                state.failed = null
                state.error = null
            } else {
                state.status = Status.FAILED
                state.failed = request
                state.error = error
            }
            report = prepareReport()
        }
        dispatchReport(report)
    }

    private fun prepareReport(): Report = Report(
        states.map { it.status },
        states.map { it.error }
    )

    private fun dispatchReport(report: Report) {
        listeners.forEach { it(report) }
    }

    /** Handed to a load; call exactly one of its methods when the load ends. */
    inner class Callback internal constructor(private val request: Request) {
        private var called = false

        fun onSuccess() = finish(null)

        fun onError(throwable: Throwable) = finish(throwable)

        private fun finish(error: Throwable?) {
            check(!called) { "already called onSuccess or onError" }
            called = true
            recordResult(request, error)
        }
    }

    inner class Request internal constructor(val type: LoadType, val request: (Callback) -> Unit) {
        internal fun run() = request(Callback(this))
    }

    /** The state of every load type at one moment. */
    class Report internal constructor(
        private val statuses: List<Status>,
        private val errors: List<Throwable?>
    ) {
        fun isLoading(): Boolean = statuses.any { it == Status.RUNNING }

        fun hasError(): Boolean = statuses.any { it == Status.FAILED }

        /** The error of the last load of [type], when that load failed. */
        fun getErrorFor(type: LoadType): Throwable? = errors[type.ordinal]

        override fun toString(): String =
            "Report(loading=${isLoading()}, errors=${LoadType.values().zip(errors).filter { it.second != null }})"
    }
}
