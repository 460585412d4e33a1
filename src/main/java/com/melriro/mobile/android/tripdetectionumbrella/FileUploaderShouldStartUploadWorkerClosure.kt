/*
 * Decides whether the upload worker must be started and reports that answer to onComplete. With a
 * known unique-work tag, it awaits that work's infos and lets FileUploader.checkWorkStatus decide.
 * With no tag yet, it answers true directly.
 */
package com.melriro.mobile.android.tripdetectionumbrella

import androidx.work.await
import kotlinx.coroutines.CoroutineScope
import app.logging2.Logs

internal class FileUploaderShouldStartUploadWorkerClosure(
    private val onComplete: (Boolean) -> Unit
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (FileUploader.currentUploadWorkerTag != "") {
            // If workManager is null, the safe calls yield null and checkWorkStatus receives null
            // infos.
            val workInfos = FileUploader.workManager?.getWorkInfosForUniqueWork(FileUploader.currentUploadWorkerTag)?.await()
            FileUploader.checkWorkStatus(workInfos, onComplete = onComplete)
        } else {
            onComplete(true)
            Logs.debug(FileUploader.LOG_TAG, "currentUploadWorkerTag has not been set yet. we should restart the UploadWorker")
        }
    }
}
