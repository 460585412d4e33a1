/*
 * Suspending action that ignores the given CoroutineScope and passes the held Context and string
 * to MediaPermissionHelper.executePrimary once per invocation.
 */
package com.cyrano.sense.dashboard.viewmodels

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import media.MediaPermissionHelper

internal class PrimaryContextSuspendAction(
    private val context: Context,
    private val value: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        MediaPermissionHelper.executePrimary(
            context,
            value)
    }
}
