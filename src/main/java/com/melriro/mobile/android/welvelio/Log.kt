package com.melriro.mobile.android.welvelio

import android.os.Build
import com.melriro.mobile.android.common.Container
import com.melriro.mobile.android.common.InjectionException
import com.melriro.mobile.android.common.Logger

/**
 * Logger injected from the trip detection container, or a no-op logger on Robolectric tests.
 */
internal val log: Logger by lazy {
    // Robolectric reports this fingerprint, so tests get a no-op logger and never touch the
    // container.
    when (Build.FINGERPRINT) {
        "robolectric" -> NoOpLogs.getInstance()
        else -> {
            val welveLio = Container.welveLio
            val key = Logger::class.java.canonicalName ?: Logger::class.java.toString()
            // Walk up the container hierarchy until a Logger injection is found
            var container: Container? = welveLio
            while (container != null) {
                // Each injection is invoked with the welveLio container itself, not with the
                // ancestor that holds it.
                val logger = container.injections[key]?.invoke(welveLio, emptyList()) as? Logger
                if (logger != null) {
                    return@lazy logger
                }
                container = container.parent
            }
            // Reached when no container up the chain provides a Logger; the lazy value stays
            // uncomputed, so the next access tries again.
            throw InjectionException.UNDEFINED
        }
    }
}
