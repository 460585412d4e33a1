/*
 * Bridges a ListenableFuture to a suspended coroutine: when run, it reads the future's value and
 * resumes the cancellable continuation with it, or passes the failure on instead.
 */
package com.melriro.mobile.android.tripdetectionumbrella

import com.google.common.util.concurrent.ListenableFuture
import java.util.concurrent.CancellationException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation

/**
 * Resumes the continuation with the value of the future, or with its failure.
 */

class FileUploaderShouldStartUploadWorkerInvokeSuspendInlinedAwaitClosure1x1(private val continuation: CancellableContinuation<Any?>, private val future: ListenableFuture<*> ) : Runnable {

    override fun run() {
        try {
            continuation.resume(future.get())
        } catch (ex: Throwable) {
            // Future.get wraps task failures in ExecutionException, so its cause is passed on; an
            // exception without a cause is used itself.
            val cause = ex.cause ?: ex
            // A cancelled future throws CancellationException from get, so the continuation is
            // cancelled rather than resumed with an error.
            if (ex is CancellationException) continuation.cancel(cause)
            else continuation.resumeWithException(cause)
        }
    }
}
