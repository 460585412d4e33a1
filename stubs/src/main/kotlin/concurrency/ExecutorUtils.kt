// Stand-in for the monitoring SDK's executor helper, which is not on the build's class path.
package concurrency

import logging.InternalLogger
import java.util.concurrent.RejectedExecutionException
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit

object ExecutorUtils {
    /**
     * Schedules the runnable; an executor that refuses it (for example after shutdown) is
     * reported to the logger instead of throwing, and null is returned.
     */
    fun scheduleSafe(
        executor: ScheduledExecutorService,
        operationName: String,
        delay: Long,
        unit: TimeUnit,
        internalLogger: InternalLogger,
        runnable: Runnable
    ): ScheduledFuture<*>? {
        return try {
            executor.schedule(runnable, delay, unit)
        } catch (e: RejectedExecutionException) {
            internalLogger.log("Unable to schedule $operationName task on the executor", e)
            null
        }
    }
}
