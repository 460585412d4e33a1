/*
 * Monitor whose subclasses set themselves up from an application Context and return a Status.
 */
package com.melriro.mobile.android.welvelio

import android.content.Context

abstract class ExternalMonitor : Monitor() {

    abstract fun initialize(app: Context): Status
}
