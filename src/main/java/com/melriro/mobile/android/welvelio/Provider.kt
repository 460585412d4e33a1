package com.melriro.mobile.android.welvelio

import android.content.Context
import com.melriro.mobile.android.distracteddriving.DdrProvider.ProviderListener

/**
 * Source of trip records; between start and stop it hands each record to its listener.
 */
interface Provider {
    val isStarted: Boolean

    /**
     * A null listener detaches the current one.
     */
    fun setProviderListener(listener: ProviderListener?)

    fun start(context: Context)

    fun stop()
}
