package com.melriro.mobile.android.welvelio

import com.melriro.mobile.android.common.Logger

/**
 * Logger that drops every message, used where no logger can be injected (Robolectric tests).
 */
internal class NoOpLogs private constructor() : Logger {

    override fun debug(message: String, file: String, function: String, line: Int) = Unit

    override fun error(message: String, file: String, function: String, line: Int) = Unit

    override fun info(message: String, file: String, function: String, line: Int) = Unit

    override fun verbose(message: String, file: String, function: String, line: Int) = Unit

    override fun warning(message: String, file: String, function: String, line: Int) = Unit

    companion object {
        private val instance: NoOpLogs by lazy { NoOpLogs() }

        fun getInstance(): Logger = instance
    }
}
