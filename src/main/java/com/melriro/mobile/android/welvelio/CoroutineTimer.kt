/*
 * Runs one delayed callback at a time on a coroutine scope built from the given dispatcher.
 * Starting a new timer cancels the pending one, and cancelTimer cancels it and clears the job.
 */
package com.melriro.mobile.android.welvelio

import androidx.annotation.VisibleForTesting
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class CoroutineTimer(
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
) {
    private val scope = CoroutineScope(ioDispatcher)
    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    var timerJob: Job? = null

    fun createTimer(timeout: Long, onTimeout: () -> Any) {
        // Cancelling first keeps an earlier timer from still firing after it has been replaced.
        this.timerJob?.cancel()
        this.timerJob = scope.launch {
            delay(timeout)
            onTimeout()
        }
    }

    fun cancelTimer() {
        this.timerJob?.cancel()
        this.timerJob = null
    }
}
