/*
 * Drops log calls below a minimum level and queues each remaining message on a background handler
 * thread. The message carries its call time and LogManager's formatting, and the thread appends it
 * to files through DailyFileWriter.
 */
package app.logging2

import androidx.annotation.VisibleForTesting
import java.io.File
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

open class FileLogger @JvmOverloads constructor(
    private val minLevel: LogLevel,
    private val directory: File,
    daysToKeep: Int,
    maxSize: Long = 0
) : LogListener {

    private val handler = FileLogWriter.LogHandlerThread()
    private val fileWriter = DailyFileWriter(directory, daysToKeep, maxSize)

    override fun log(level: LogLevel, source: String?, message: String) {
        // Severity decides what passes: with minLevel INFO (2), DEBUG (1) is dropped while WARNING
        // (3) is written.
        if(level.severity < minLevel.severity) return

        val time = LocalDateTime.now()
        handler.post {
            fileWriter.writeLogMessage(time,
                time.format(DateTimeFormatter.ISO_LOCAL_TIME)
                        + " " + LogManager.formatMessage(level, source, message)  + "\n")
        }
    }

    @VisibleForTesting
    open class DailyFileWriter(directory: File, daysToKeep: Int, maxSize: Long)
        : FileLogWriter(directory, daysToKeep, maxSize) {

        override fun formatLogFileName(localDateTime: LocalDateTime): String {
            // The yyyyMMdd-HHmm stamp makes names sort by time, so with size rotation a new file
            // starts at most once per minute.
            return "${localDateTime.format(DateTimeFormatter.ofPattern("yyyyMMdd-HHmm"))}-imssdk.log"
        }
    }
}
