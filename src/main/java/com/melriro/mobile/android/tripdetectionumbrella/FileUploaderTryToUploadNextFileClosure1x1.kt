/*
 * Receives the should-start answer. On true, it enqueues FileUploader's upload request as unique
 * work under the current tag, then passes the request to onNextWorkRequested. On false, it only
 * logs.
 */
package com.melriro.mobile.android.tripdetectionumbrella

import androidx.work.ExistingWorkPolicy
import app.logging2.Logs

internal object FileUploaderTryToUploadNextFileClosure1x1 : (Boolean) -> Unit {
    override fun invoke(shouldStartWorker: Boolean) {
        if (shouldStartWorker) {
            with (FileUploader){
                val workRequest = getUploadWorkRequest()
                // REPLACE cancels any pending or running work with the same tag before this
                // request is queued.
                workManager?.enqueueUniqueWork(currentUploadWorkerTag,
                    ExistingWorkPolicy.REPLACE,
                        workRequest
                )
                onNextWorkRequested(workRequest)
            }
        } else {
            Logs.info(FileUploader.LOG_TAG, "Already Uploading file")
        }
    }
}
