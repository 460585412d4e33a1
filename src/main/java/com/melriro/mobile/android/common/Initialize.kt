package com.melriro.mobile.android.common

import android.content.Context
import android.net.ConnectivityManager
import app.logging2.LogLevel
import app.logging2.LogManager

/**
 * Directories are created before any binding, so the log directory exists before a logger can be
 * built; mkdir on logs and trips relies on root being made first.
 */
@JvmOverloads
fun initialize(context: Context, directories: Directories, deviceIdentifier: () -> DeviceIdentifier = { PersistentComposedDeviceIdentifier(directories) }, tokenSignerFactory: Factory<TokenSigner>, isDiagnosticMode: Boolean = false) {
    LogManager.setEnabled(isDiagnosticMode)
    directories.root.mkdirs()
    directories.logs.mkdir()
    directories.trips.mkdir()
    // Dependency injection
    Container.common.bind<Context> { _, _ -> context }
    Container.common.bind<ConnectivityManager> { _, _ -> context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager }
    // The device identifier lambda is invoked each time a logger is built, not captured once.
    Container.common.bind<Logger> { _, _ ->
        MultiLogger(LogLevel.INFO, dir = directories.logs, fileCount = 7, deviceId = deviceIdentifier().current)
    }
    Container.common.bind<Directories> { _, _ -> directories }
    Container.common.bind<DeviceIdentifier> { _, _ -> deviceIdentifier() }
    Container.common.bind<TokenSigner> { _, _ -> tokenSignerFactory.make() }
}
