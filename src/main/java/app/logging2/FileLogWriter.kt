package app.logging2

import android.os.Handler
import android.os.HandlerThread
import android.util.Log
import androidx.annotation.VisibleForTesting
import java.io.File
import java.io.IOException
import java.nio.file.Files
import java.nio.file.attribute.BasicFileAttributes
import java.time.Instant
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle

/** Manages the writing of daily log messages to log files in the given directory */
abstract class FileLogWriter(
    val directory: File,
    private val daysToKeep: Int,
    private val maxSize: Long = 0) {

    @VisibleForTesting
    internal var logFile: File
    private var logDate: LocalDate

    init {
        val time = LocalDateTime.now()
        // Reuses the newest existing file so a restart keeps appending to it; a new one is created
        // only when the directory has none.
        logFile = getLatestLogFile(directory) ?: prepareLogFile(time)

        // Taken from the file's creation time, so a file from an earlier day triggers date
        // rotation on the first write.
        logDate = getLatestLogFileDate(directory) ?: time.toLocalDate()

        purgeOldFiles()
    }

    private fun getLatestLogFileDate(folder: File): LocalDate? {
        val lastLogFile = getLatestLogFile(folder)
        return if (lastLogFile != null) {
            // get log file open date
            val attrs = Files.readAttributes(lastLogFile.toPath(), BasicFileAttributes::class.java)
            attrs.creationTime().toMillis().toLocalDate2()
        } else {
            null
        }
    }

    private fun needsNewFile(today: LocalDateTime): Boolean {
        return if(maxSize > 0) {
            // With a positive maxSize, rotation is by size only and the date is ignored; 0 or less
            // rotates when the calendar date changes.
            // A new file is only started once the formatted name differs from the current one.
            logFile.length() >= maxSize && formatLogFileName(today) != logFile.name
        } else {
            logDate != today.toLocalDate()
        }
    }

    private class LogFileComparator : Comparator<File> {
        override fun compare(left: File,
                             right: File
        ): Int {
            // Reversed arguments sort names descending, so with date-prefixed names the newest
            // file comes first.
            return compareValues(right.name, left.name)
        }

    }

    /**
     * Gets the latest log file by name alphabetically. Because of they way the files are named
     * (YYYYMMDD) they will be listed alphabetically newest first.
     * @param folder Where to look for the file
     * @return The log File, or null if not found
     */
    internal fun getLatestLogFile( folder: File): File? {
        // Null when the directory is missing or unreadable; subdirectories are skipped.
        var sortedList: MutableList<File>? = folder.listFiles()
            ?.filter { it.isFile }
            ?.toMutableList()

        if (sortedList != null && sortedList.isNotEmpty()) {
            if (sortedList.size > 1) {
                sortedList = sortedList.toMutableList()
                sortedList?.sortWith(LogFileComparator())
            }

            return sortedList[0]
        }

        return null
    }


    /**
     * Creates a new log file and prepares it for writing
     * @return The new log file
     */
    @VisibleForTesting
    internal open fun prepareLogFile(today: LocalDateTime): File {
        // Updates logDate and logFile so needsNewFile compares against the file just created.
        logDate = today.toLocalDate()
        logFile = File(directory, formatLogFileName(today))
        directory.mkdirs()
        // Returns false without error if the name already exists; the header is then appended to
        // that file.
        logFile.createNewFile()
        logFile.appendText(
                LocalDateTime.now().format(DateTimeFormatter.ofLocalizedDateTime(FormatStyle.LONG)
                        .withZone(ZoneId.systemDefault()))
                        + "\n")

        return logFile
    }


    @VisibleForTesting
    internal fun purgeOldFiles() {
        // calculate a date that is x days in the past
        val today = LocalDate.now()
        val minusDays = today.minusDays(daysToKeep.toLong())
        // Midnight daysToKeep days back, e.g. daysToKeep 7 keeps files modified since the start of
        // the day a week ago.
        val expireDate = minusDays.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli()

        // look at all files in the log directory
        directory.listFiles()
            ?.filter { it.isFile }
            ?.filter { it.lastModified() < expireDate }
            ?.forEach {
                Logs.debug(LOG_TAG, "Deleting ${it.path}")
                // The return value is not checked, so a file that cannot be deleted stays.
                it.delete()
            }
    }


    open fun writeLogMessage(now: LocalDateTime, message: String) {

        try {
            // make sure the log file exists and has not changed the date
            if (!logFile.exists() || needsNewFile(now)) {
                prepareLogFile(now)
            }

            logFile.appendText(message)
        } catch (e: IOException) {
            Log.e(LOG_TAG, "Error while writing log to file", e)
        }
    }

    abstract fun formatLogFileName(localDateTime: LocalDateTime): String

    class LogHandlerThread : HandlerThread("LogHandlerThread") {

        private val handler: Handler

        init {
            // The thread must be started before its looper exists to back the Handler.
            start()
            handler = Handler(looper)
        }

        fun post(runnable: Runnable) {
            handler.post(runnable)
        }
    }

    companion object {
        private val LOG_TAG = FileLogWriter::class.java.simpleName

        fun Long.toLocalDate2(): LocalDate {
            return Instant.ofEpochMilli(this)
                .atZone(ZoneId.systemDefault()).toLocalDate()
        }

        fun LocalDateTime.toEpochMillis(): Long {
            // Falls back to 0 when the zone conversion yields null.
            return this.atZone(ZoneId.systemDefault())?.toInstant()?.toEpochMilli() ?: 0L
        }
    }
}
