/*
 * Defines the logging contract. The five level methods take an explicit file, function and line.
 * The one-letter shorthands fill these in from the caller's stack frame and forward to the
 * matching level method. If that frame cannot be found, or has no file or method name, the
 * shorthand logs nothing.
 */
package com.melriro.mobile.android.common

interface Logger {

    fun debug(message: String, file: String, function: String, line: Int)

    fun error(message: String, file: String, function: String, line: Int)

    fun info(message: String, file: String, function: String, line: Int)

    fun verbose(message: String, file: String, function: String, line: Int)

    fun warning(message: String, file: String, function: String, line: Int)

    fun d(message: String) {
        val (fileName, methodName, lineNumber) = getCallerStackTrace()
        // A null name comes either from the (null, null, 0) fallback or from a frame without that
        // information, and in both cases the message is dropped.
        if (fileName != null && methodName != null) {
            debug(message, fileName, methodName, lineNumber)
        }
    }

    fun e(message: String) {
        val (fileName, methodName, lineNumber) = getCallerStackTrace()
        if (fileName != null && methodName != null) {
            error(message, fileName, methodName, lineNumber)
        }
    }

    fun i(message: String) {
        val (fileName, methodName, lineNumber) = getCallerStackTrace()
        if (fileName != null && methodName != null) {
            info(message, fileName, methodName, lineNumber)
        }
    }

    fun v(message: String) {
        val (fileName, methodName, lineNumber) = getCallerStackTrace()
        if (fileName != null && methodName != null) {
            verbose(message, fileName, methodName, lineNumber)
        }
    }

    fun w(message: String) {
        val (fileName, methodName, lineNumber) = getCallerStackTrace()
        if (fileName != null && methodName != null) {
            warning(message, fileName, methodName, lineNumber)
        }
    }

    /**
     * Index 4 is a fixed depth counted from the stack-trace call, so adding a wrapper between the
     * logging caller and this method changes which frame is read. A stack shallower than five
     * frames gives the null triple.
     */
    @Suppress("MagicNumber")
    private fun getCallerStackTrace() = Thread.currentThread().stackTrace.getOrNull(4)?.let {
        return@let Triple(it.fileName, it.methodName, it.lineNumber)
    } ?: Triple(null, null, 0)
}
