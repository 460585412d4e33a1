/*
 * Sets up shared app state: logging is on only in diagnostic mode, the storage folders are
 * created, and then providers are registered in Container.common. Each provider is a closure over
 * the arguments, so the device identifier and token signer come from their factories when a
 * provider runs.
 */
package com.melriro.mobile.android.common

import android.content.Context
import android.net.ConnectivityManager
import app.logging2.LogLevel
import app.logging2.LogManager

@JvmOverloads
fun initialize(context: Context, directories: Directories, deviceIdentifier: () -> DeviceIdentifier = { PersistentComposedDeviceIdentifier(directories) }, tokenSignerFactory: Factory<TokenSigner>, isDiagnosticMode: Boolean = false) {
    LogManager.enabled = isDiagnosticMode
    directories.root.mkdirs()
    // mkdir creates only one level, so root has to exist first; failures are not checked.
    directories.logs.mkdir()
    directories.trips.mkdir()
    // Dependency injection
    Container.common.register<Context> { _, _ -> context }
    Container.common.register<ConnectivityManager> { _, _ -> context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager }
    // The logger keeps seven days of files and tags them with the current value of a freshly made
    // device identifier.
    Container.common.register<Logger> { _, _ ->
        MultiLogger(LogLevel.INFO, directory = directories.logs, daysToKeep = 7, deviceId = deviceIdentifier().current)
    }
    Container.common.register<Directories> { _, _ -> directories }
    Container.common.register<DeviceIdentifier> { _, _ -> deviceIdentifier() }
    Container.common.register<TokenSigner> { _, _ -> tokenSignerFactory.make() }
}
