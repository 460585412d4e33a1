/*
 * Appends lines to one debug log file in the given directory and echoes each line to Timber.
 * logEvent creates the directory and the file when they are missing, optionally prefixes a
 * timestamp, and trims the oldest lines before a write that would pass the size cap.
 */
package logging

import android.net.Uri
import app.time.TimeFormatter
import timber.log.Timber
import java.io.BufferedWriter
import java.io.File
import java.io.FileWriter
import java.io.IOException
import java.io.PrintWriter

class FileEventLogger(
    private val logDirectory: File,
    private val dateTimeHelper: TimeFormatter
) : EventLogger {

    private val logFile: File = File(logDirectory, "cyranoDebugLog.txt")

    override val logUri: Uri?
        get() {
            // Null when the file is missing or empty, so a Uri is returned only for a log with
            // content.
            return if (logFile.exists() && logFile.length() > 0) Uri.fromFile(logFile) else null
        }

    override fun clearLog() {
        logFile.delete()
    }

    override fun logEvent(event: String, withTimestamp: Boolean) {
        // A failed mkdirs drops the event, while a failed createNewFile is only printed and
        // writing continues.
        if (!logDirectory.exists()) {
            if (!logDirectory.mkdirs()) {
                Timber.e("Could not create directory for logging.")
                return
            }
        }
        if (!logFile.exists()) {
            try {
                logFile.createNewFile()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }

        val line = (if (withTimestamp) "${dateTimeHelper.now().toLocalDateTime()} $event" else event)
        // Log to Timber as well
        Timber.tag("LoggingManager").i(line)

        // If the file would grow beyond 100kb, cull the first 10% of lines and overwrite the rest
        if (logFile.length() + line.toByteArray().size > 100 * 1024) {
            // When the current file length plus the new line's bytes passes 100 * 1024, the whole
            // file is read into memory.
            val lines = logFile.readLines()
            val size = lines.size
            // Keeps the lines from index floor(size * 0.1) onward, so 25 lines drops 2 and fewer
            // than 10 drops none; the non-appending writer below then replaces the file with what
            // is kept.
            val newData =
                lines.subList((size * 0.1f).toInt(), size).joinToString("\n") + "\n"

            val writer = logFile.bufferedWriter()
            try {
                writer.write(newData)
            } catch (e: IOException) {
                e.printStackTrace()
            } finally {
                writer.close()
            }
        }

        // FileWriter in append mode adds the line after any trimmed content.
        val out = PrintWriter(BufferedWriter(FileWriter(logFile, true)))
        try {
            out.println(line)
        } catch (e: IOException) {
            e.printStackTrace()
        }
        // Close the writer
        finally {
            out.close()
        }

    }
}
