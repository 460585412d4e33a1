package com.melriro.mobile.android.tripdetectionumbrella

import android.content.Context
import androidx.annotation.VisibleForTesting
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import app.logging2.Logs
import com.norsatia.android.trips.DsTripManager
import com.melriro.mobile.android.common.Container
import com.melriro.mobile.android.common.Directories
import com.melriro.mobile.android.common.NetworkException
import com.melriro.mobile.android.common.common
import com.melriro.mobile.android.gateway.UploadRequest
import com.melriro.mobile.android.gateway.UploadService
import java.io.BufferedInputStream
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Responsible for uploading all data to the server.
 */

object FileUploader : Uploader {



    /**
     * Contains the Log Tag
     */

    internal val LOG_TAG = FileUploader::class.java.simpleName


    /**
     * Contains the name of the temporary directory in which all files are moved to do the upload.
     */

    private const val TEMP_DIRECTORY_PATH = "tmp/"


    /**
     * Contains all root directories that may contain trips.
     */

    private val directories: List<File>
        get() = listOf(Container.common.inject<Directories>().trips, Container.common.inject<Directories>().logs)


    /**
     * The maximum attempts before we terminate the upload.
     */

    var MAXIMUM_RETRY_ATTEMPTS = 3


    /**
     * The interval between upload attempts.
     */

    var RETRY_INTERVAL = 60_000L


    /**
     * Moves all files from each directory to a temporary directory for upload to ensure that no
     * trip is written into the directory that has not been finished writing to the disk.
     */

    private fun moveFilesToTmpDirectory() {
        for (directory in directories) {
            val file = File(directory, TEMP_DIRECTORY_PATH)
            file.mkdir()
            // Sorting makes files move in name order; renameTo returns false without throwing, so
            // a file that cannot be moved stays in its root directory until a later call.
            for (fileItem in directory.getFiles().sorted()) {
                fileItem.renameTo(File(file, fileItem.name))
            }
        }
    }


    /**
     * Indicates that all files in the tmp directory will be uploaded only when on a WiFi connection.
     */

    private var isUploadWiFiOnly = false


    /**
     * Use this for unit tests only. Override the UploadService without Upload logic.
     */

    @VisibleForTesting
    internal var mockUploadService: UploadRequest? = null


    /**
     * Returns the temporary upload directory of each root directory.
     *
     * @return a list of the temporary directories.
     */

    private fun getTmpDirectories(): List<File> {
        return directories.map {
            File(it, TEMP_DIRECTORY_PATH)
        }
    }


    /**
     * It checks whether there are completed files to upload.
     *
     * @return The completed file.
     */

    private fun getNextFile(): File? {
        for (directory in getTmpDirectories()) {
            // Files are taken in sorted name order, trips directory before logs, so the worker
            // always handles the same first file until it is deleted.
            val files: List<File> = directory.getFiles().sorted()
            if (files.isNotEmpty()) return  files.first()
        }
        return null
    }



    /**
     * Activates and configures the FileUploader to upload all Ds-Trips files.
     *
     * @param context This activity context.
     * @param isUploadWiFiOnly If set to "true", then only upload on a WiFi connection; otherwise, upload on cellular data as well.
     * @return The configured FileUploader.
     */

    override fun initialize(context: Context, isUploadWiFiOnly: Boolean): FileUploader {
        // Called before workManager is set, so a mode change here moves files and checks for work,
        // but disable has no manager to cancel on.
        setUploadWiFiOnly(isUploadWiFiOnly)
        workManager = WorkManager.getInstance(context.applicationContext)
        return this
    }


    /**
     * Deletes all files that are available for upload to the server.
     */

    @Suppress("unused")
    override fun delete() {
        for (directory in getTmpDirectories()) {
            for (file in directory.getFiles()) {
                file.delete()
                Logs.info(LOG_TAG, "Deleted file: ${file.name}")
            }
        }
    }


    /**
     * Drains the upload queue by ensuring that the worker is alive.
     */

    override fun upload() {
        moveFilesToTmpDirectory()
        tryToUploadNextFile()
    }


    /**
     * Count the number of all completed files that need uploading to the server.
     *
     * @param directory The directory where DSTrips writes trip files into.
     * @return The Count of all completed files that are available and need upload to the server.
     */

    override fun count(directory: File): Int {
        // Counts every entry in tmp, including subdirectories; a missing tmp directory gives 0.
        return File(directory, TEMP_DIRECTORY_PATH).listFiles()?.size ?: 0
    }

    /**
     * @param value True, when only on WiFi connection, the trips will be uploaded; false, when on cellular data and WiFi, the trips will be uploaded.
     */

    override fun setUploadWiFiOnly(value: Boolean) {
        // Changing the mode cancels queued work and reschedules, so the new network constraint
        // applies to the next request; an unchanged value does nothing.
        if (value != isUploadWiFiOnly) {
            Logs.debug(LOG_TAG, "value of upload mode changed")
            isUploadWiFiOnly = value
            // Cancelling first keeps a request built under the old constraint from running
            // alongside the new one.
            disable()
            Logs.debug(LOG_TAG, "worker disabled")
            upload()
            Logs.debug(LOG_TAG, "worker upload() called")
        }
    }


    /**
     * @return An Integer containing the number of trips that are currently available on the upload queue.
     */

    override fun getTripsToUpload(): Int = count(Container.common.inject<Directories>().trips)


    /**
     * @return True, when only on WiFi connection, the trips will be uploaded; false, when on cellular data and WiFi, the trips will be uploaded.
     */

    override fun isUploadWiFiOnly(): Boolean {
        return isUploadWiFiOnly
    }


    /**
     * Picks the next file and checks whether the upload worker has to be started for it.
     */
    private fun tryToUploadNextFile() {
        val fileToUpload = getNextFile()
        if (fileToUpload != null) {
            if (fileToUpload.exists()) {
                // The worker tag is the file name, so each file gets its own tag.
                currentUploadWorkerTag = fileToUpload.name
                shouldStartUploadWorker(FileUploaderTryToUploadNextFileClosure1x1)
            } else {
                Logs.error(LOG_TAG, "File does not exist")
            }
        } else {
            Logs.error(LOG_TAG, "No files found to upload")
        }
    }

    /**
     * Disables all uploads.
     */

    override fun disable() {
        // Does nothing until initialize has set workManager.
        workManager?.cancelAllWorkByTag(FileUploadWorker.UPLOADER_TAG)
    }

    internal fun getUploadWorkRequest(): OneTimeWorkRequest {
        return FileUploadWorker.createOneTimeUploadRequest(MAXIMUM_RETRY_ATTEMPTS, RETRY_INTERVAL, isUploadWiFiOnly())
    }

    /**
     * A Worker, executed by the WorkManager library, that uploads the pending files.
     */

    class FileUploadWorker(appContext: Context, params: WorkerParameters)
        : Worker(appContext, params) {

        private fun uploadFile(uploadService: UploadRequest) : Result {

            val tripFile = getNextFile()
            var result: Result = Result.retry()

            if (tripFile != null) { // The trip exists.

                val countDownLatch = CountDownLatch(1)

                // toInt truncates files over Int.MAX_VALUE bytes; the whole file is held in
                // memory.
                @Suppress("UnnecessaryVariable")
                val length = tripFile.length().toInt()

                val uploadData = ByteArray(length)

                // Read the file into the upload data array
                try {
                    BufferedInputStream(FileInputStream(tripFile)).apply {
                        // A single read may return fewer bytes than length; any unread tail stays
                        // zero in uploadData.
                        read(uploadData, 0, length)
                        close()
                    }
                } catch (ex: IOException) {
                    Logs.error(LOG_TAG, "Error reading trip from disk: $ex")
                    return returnRetryOrFail(tripFile)
                }

                val uploadName = tripFile.name

                // Call the payload upload API.
                uploadService.upload(uploadName, uploadData) { uploadResult ->
                    val error = uploadResult.throwable

                    fun deleteAllAndFail() {
                        Logs.debug(LOG_TAG, "Upload unsuccessful: Got a status code of ${(error as NetworkException).statusCode}. Deleting all" +
                                " files because user is deactivated or this device is a non uploading device.")
                        delete()
                        result = Result.failure()
                        countDownLatch.countDown()
                    }

                    // Status 407 or 410 wipes every queued file, not just this one, and fails
                    // without retry.
                    if(error is NetworkException && (error.statusCode == 407 || error.statusCode == 410))
                        deleteAllAndFail()
                    else if (error != null) {
                        // check number of tries and see if we want to re try or just fail
                        Logs.error(LOG_TAG, "Upload unsuccessful: $error")
                        Logs.debug(LOG_TAG, "Going to retry ${tripFile.name}")
                        result = returnRetryOrFail(tripFile)
                        countDownLatch.countDown()
                    } else {
                        Logs.debug(LOG_TAG, "Success. Deleting file: ${tripFile.name}")
                        tripFile.delete()
                        result = Result.success()
                        countDownLatch.countDown()
                    }
                }

                // Waits at most two minutes; if the callback has not fired by then, result is
                // still the initial retry(), so the worker is rescheduled with backoff.
                countDownLatch.await(2, TimeUnit.MINUTES)
                // only restart the uploader if successful upload
                if (result == Result.success())
                    tryToUploadNextFile()

            } else {
                Logs.error(LOG_TAG, "File not found")
                result = Result.failure()
            }
            return result
        }
        /**
         * The method called to commence work when the OS decides to schedule it.
         */

        @Suppress("ReturnCount")
        override fun doWork(): Result {


            // A test service takes priority over the real identity-based service.
            mockUploadService?.let {
                // This is a mock for Unit Testing
                return uploadFile(it)
            }

            // Without an identity the work fails outright instead of retrying.
            DsTripManager.getIdentity()?.let {
                return uploadFile(UploadService(it))
            }
            Logs.error(LOG_TAG, "Cannot upload because user Identity has not been specified. Call DsTripManager.initializeFileUploader.")
            return Result.failure()
        }

        private fun returnRetryOrFail(tripFile: File): Result {

            // runAttemptCount starts at 0, so with MAXIMUM_RETRY_ATTEMPTS = 3 this retries while
            // the count is 0 through 4, giving up to five retries after the first run before
            // failing.
            return if (runAttemptCount <= MAXIMUM_RETRY_ATTEMPTS + 1) // default configured is 3 retries
                Result.retry().also {
                    Logs.info(LOG_TAG, "Retry uploading file. Tried $runAttemptCount times already.")
                }
            else {
                // On final failure this file goes back to its directory, so the next file in tmp is
                // picked up instead of this one again (getNextFile takes the first sorted name); the
                // next upload() moves it to tmp again for another round.
                Result.failure().also {
                    tripFile.renameTo(File(tripFile.parentFile?.parentFile, tripFile.name))
                    tryToUploadNextFile()
                    Logs.error(LOG_TAG, "All tries for this file upload failed; worker restarting.")
                }
            }
        }

        companion object {

            private const val MAX_TRIES_TAG = "MaxTries"

            private const val RETRY_DELAY_TAG = "RetryDelay"

            private const val RESTRICT_TO_UNMETERED_TAG = "RestrictToUnMetered"

            const val UPLOADER_TAG = "FileUploadWorker_Tag"

            /**
             * Builds the one-time upload request with its retry data, network constraints and backoff.
             */

            internal fun createOneTimeUploadRequest(
                maxRetries: Int = 3,
                retryDelay: Long = 60_000,
                restrictToUnmeteredConnection: Boolean = false
            ): OneTimeWorkRequest {

                val inputData = Data.Builder()
                    .put(MAX_TRIES_TAG, maxRetries)
                    .put(RETRY_DELAY_TAG, retryDelay)
                    .put(RESTRICT_TO_UNMETERED_TAG, restrictToUnmeteredConnection)
                    .build()

                val constraints = Constraints.Builder().apply {
                    if (restrictToUnmeteredConnection) {
                        // UNMETERED stands for the WiFi-only mode; CONNECTED allows any network.
                        setRequiredNetworkType(NetworkType.UNMETERED)
                    } else {
                        setRequiredNetworkType(NetworkType.CONNECTED)
                    }
                }.build()

                return OneTimeWorkRequestBuilder<FileUploadWorker>().apply {
                    setInputData(inputData)
                    setConstraints(constraints)
                    addTag(UPLOADER_TAG)
                    // With a 60_000 ms delay, exponential backoff waits about 1, 2, 4 minutes
                    // between retries, subject to WorkManager's limits.
                    setBackoffCriteria(BackoffPolicy.EXPONENTIAL, retryDelay, TimeUnit.MILLISECONDS)
                }.build()
            }
        }
    }

    internal var currentUploadWorkerTag = ""
    /**
     * Receives each new request before it is enqueued; empty by default.
     */
    internal var onNextWorkRequested: ((OneTimeWorkRequest) -> (Unit)) = {}

    internal var workManager: WorkManager? = null

    /**
     * Checks on a background coroutine whether the upload worker has to be started.
     */
    private fun shouldStartUploadWorker(onComplete: ((Boolean) -> Unit)) {
        CoroutineScope(Dispatchers.IO).launch(block = FileUploaderShouldStartUploadWorkerClosure(onComplete))
    }


    internal fun checkWorkStatus(currentWork: List<WorkInfo?>?, onComplete: (Boolean) -> Unit) {
        // Only a single tracked work item that is RUNNING blocks a restart; no entries, several
        // entries or any other state means start again.
        if (currentWork != null && currentWork.size == 1) {
            // A null WorkInfo entry falls to the else branch and triggers a restart.
            when (currentWork[0]?.state) {
                WorkInfo.State.RUNNING -> {
                    onComplete(false)
                    Logs.debug(LOG_TAG, "Work is currently running. no need to restart upload worker")
                }
                else -> {
                    onComplete(true)
                    Logs.debug(LOG_TAG, "Worker in unknown state. we should restart the UploadWorker")
                    // we should re-start work. Note that there should only be only 1 work active 0f the same tag.
                }
            }
        } else onComplete(true).also { Logs.debug(LOG_TAG, "Work not found. we should restart the UploadWorker") }

    }

}
