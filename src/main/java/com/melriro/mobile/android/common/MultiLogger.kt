/*
 * Sends each log call through LogManager, using a "file - function:line" source string. The
 * constructor registers a LogManager listener that drops levels below minimumLevel, formats the
 * remaining messages into one line each, and posts the file write onto logHandlerThread. The write
 * goes to a FileLogWriter subclass that keeps files in directory for daysToKeep and names them
 * after deviceId and the date. Each new instance registers one more listener.
 */
package com.melriro.mobile.android.common

import android.text.format.DateFormat
import androidx.annotation.VisibleForTesting
import app.logging2.FileLogWriter
import app.logging2.LogLevel
import app.logging2.LogListener
import app.logging2.LogManager
import java.io.File
import java.time.LocalDateTime
import java.util.Date

class MultiLogger(
    private val minimumLevel: LogLevel,
    private val directory: File,
    private val daysToKeep: Int,
    private val deviceId: String
) : Logger {

    private val logHandlerThread: FileLogWriter.LogHandlerThread = FileLogWriter.LogHandlerThread()

    @VisibleForTesting
    internal val logFileManager = LogListenerManager(directory, daysToKeep)

    init {
        LogManager.addListener(object : LogListener {
            override fun log(level: LogLevel, source: String?, message: String) {
                // Filtering happens before posting, so rejected messages cause no work on the
                // writer thread.
                if (level.severity >= minimumLevel.severity) {
                    logHandlerThread.post {
                        logFileManager.writeLogMessage(
                            LocalDateTime.now(),
                            buildString {
                                // Date() is evaluated when the posted block runs, not when log was
                                // called. The pattern gives a 12-hour clock with an AM/PM marker.
                                append(DateFormat.format("yyyy-MM-dd hh:mm:ss a", Date()))
                                append(" [$level] <")
                                // This runs inside the posted block, so it names the thread that
                                // performs the write, not the thread that logged.
                                append(Thread.currentThread().name ?: "UNKNOWN")
                                append("> ")
                                append("$source - ")
                                append("$message\n")
                            }
                        )
                    }
                }
            }
        })
    }

    private fun log(logLevel: LogLevel, message: String, file: String, function: String, line: Int) {
        LogManager.log(logLevel, "$file - $function:$line", message)
    }

    override fun debug(message: String, file: String, function: String, line: Int) = log(LogLevel.DEBUG, message, file, function, line)

    override fun error(message: String, file: String, function: String, line: Int) = log(LogLevel.ERROR, message, file, function, line)

    override fun info(message: String, file: String, function: String, line: Int) = log(LogLevel.INFO, message, file, function, line)

    override fun verbose(message: String, file: String, function: String, line: Int) = log(LogLevel.VERBOSE, message, file, function, line)

    override fun warning(message: String, file: String, function: String, line: Int) = log(LogLevel.WARNING, message, file, function, line)

    @VisibleForTesting
    inner class LogListenerManager(directory: File, daysToKeep: Int) : FileLogWriter(directory, daysToKeep, 0L) {
        // As an inner class it can read the outer deviceId, so every file name starts with that
        // id, followed by the formatted date and the fixed "_3.log" suffix.
        override fun formatLogFileName(localDateTime: LocalDateTime): String =
            "${deviceId}_${localDateTime.formatDate()}_3.log"
    }
}
