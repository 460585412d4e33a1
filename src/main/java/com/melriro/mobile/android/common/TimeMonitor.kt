/*
 * Interface for a monitor that can be enabled with an optional callback and disabled.
 */
package com.melriro.mobile.android.common

interface TimeMonitor {
    fun enable(callback: Callback<Unit>?)
    fun disable()
}
