package com.melriro.mobile.android.common

import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

/**
 * Date part of a log file name, e.g. "20240105", so file names sort by day.
 */
internal fun LocalDateTime.formatDate(): String = format(DateTimeFormatter.ofPattern("yyyyMMdd"))
