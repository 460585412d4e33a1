/*
 * A Timber tree that appends each log entry to a new file in logDir. The file is named with a
 * timestamp and five characters of a random UUID. The log call only launches a coroutine on the IO
 * dispatcher, and a mutex makes each entry's writes and flush finish before the next entry starts.
 * If the file cannot be opened, the writer is null and logging is skipped. Errors thrown while
 * writing reach the exception handler and go to logcat.
 */
package app.welvelio

import android.util.Log
import java.io.BufferedWriter
import java.io.File
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.UUID
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import timber.log.Timber

/** Timber log tree to log messages to a file */
class FileLogTree(logDir: File) : Timber.DebugTree() {

    /**
     * The same format supplies both the file-name timestamp and the start of every line.
     */
    private val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'hh:mm:ss", Locale.ENGLISH)
    private val exceptionHandler =
        LoggingExceptionHandler(CoroutineExceptionHandler.Key)
    private val scope = CoroutineScope(Dispatchers.IO + exceptionHandler)
    private val mutex = Mutex()
    private val logFile: File
    private val writer: BufferedWriter?

    init {
        try {
            // If mkdirs fails without throwing, the folder may still be missing; opening the file
            // then throws and is caught below.
            logDir.mkdirs()
        } catch (e: Exception) {
            Log.e(LOG_TAG, "Failure to create folder $logDir", e)
        }

        val timestamp = currentTimestamp()
        val uuid = UUID.randomUUID().toString()
        logFile = File(logDir, "$timestamp-${uuid.take(5)}.log")
        val fileOutputStream = try {
            Log.i(LOG_TAG, "Logging to file: ${logFile.path}")
            FileOutputStream(logFile)
        } catch (t: Throwable) {
            Log.e(LOG_TAG, "Failed to open log file: ${logFile.path}", t)
            null
        }
        writer = fileOutputStream?.bufferedWriter()
    }

    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        // Entries are dropped when the file could not be opened at construction.
        val writer = writer ?: return

        scope.launch {
            Log.e("TimberLogFileTree", "LOG 0")
            mutex.withLock {
                Log.e("TimberLogFileTree", "LOG 1")
                // The tag is padded and then cut to exactly 30 characters: "Net" becomes "Net"
                // plus 27 spaces, a 40-character tag keeps its first 30, and a null tag becomes
                // "???".
                val paddedTag = ((tag ?: "???") + " ".repeat(LOG_FORMAT_TAG_LENGTH)).take(LOG_FORMAT_TAG_LENGTH)
                // The timestamp is taken inside the lock, so the shared SimpleDateFormat is never
                // used by two log coroutines at once.
                val pre = currentTimestamp() + " " + formatLevel(priority) + " " + paddedTag
                writer.write("$pre $message\n")
                Log.e("TimberLogFileTree", "LOG 2")

                if (t != null) {
                    // Every stack trace line, the first one too, is indented by spaces equal to
                    // the prefix's length. This sets the trace apart from the entry's header line.
                    val emptyPreamble: List<Char> = pre.map { ' ' }
                    t.stackTraceToString().split("\n").joinToString(
                        separator = "\n",
                        transform = { emptyPreamble.joinToString("") + it }
                    )?.let {
                        writer.write(it)
                        writer.write("\n")
                    }
                }
                Log.e("TimberLogFileTree", "LOG 3")
                // The buffer is flushed after every entry, so the file holds each complete entry
                // once its coroutine finishes.
                writer.flush()
                Log.e("TimberLogFileTree", "LOG 4")
            }
        }
    }

    private fun formatLevel(level: Int): String {
        return when (level) {
            Log.VERBOSE -> "V"
            Log.DEBUG -> "D"
            Log.INFO -> "I"
            Log.WARN -> "W"
            Log.ERROR -> "E"
            Log.ASSERT -> "A"
            else -> "X"
        }
    }

    private fun currentTimestamp(): String = dateFormat.format(Date())

    private class LoggingExceptionHandler(key: CoroutineExceptionHandler.Key) :
        AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

        override fun handleException(context: CoroutineContext, exception: Throwable) {
            Log.e(LOG_TAG, "Failure in logging", exception)
        }
    }

    companion object {
        private const val LOG_TAG = "TimberLogFileTree"
        private const val LOG_FORMAT_TAG_LENGTH = 30
    }
}
