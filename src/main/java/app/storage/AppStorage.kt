/*
 * Defines a named, versioned store that can initialize and migrate, each step returning a
 * DsResult.
 */
package app.storage

import android.content.Context
import app.result.DsResult

/**
 * The internal constructor limits subclasses to this module.
 */
abstract class AppStorage internal constructor() {

    abstract val storeName: String

    abstract val storeVersion: String

    abstract suspend fun initialize(context: Context): DsResult

    abstract suspend fun migrate(
        context: Context,
        version: String
    ): DsResult

}
