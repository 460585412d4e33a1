/*
 * Stores camera-permission state, a count of missing-permission events, an application id and a
 * file-provider authority in one Preferences DataStore named "settings". Each value can be read as
 * a Flow and written with a suspend edit. Readers map the whole preferences snapshot to one value,
 * so every edit through the shared DataStore reaches all observers.
 */
package app.permission2

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * The delegate gives one DataStore per process for this file, so every reader and writer here
 * shares the same instance.
 */
val Context.dataStore: DataStore<Preferences> by preferencesDataStore(name = "settings")

val cameraPermissionKey = booleanPreferencesKey("camera_permission_status")

val cameraNoPermissionCountKey = intPreferencesKey("camera_no_permission_count")

val applicationIdKey = stringPreferencesKey("application_id")

val fileProviderAuthorityKey = stringPreferencesKey("file_provider_authority")

fun observeCameraPermission(context: Context): Flow<Boolean> {
    // A key that was never written reads as false here and as 0 in the counter flow below.
    return context.dataStore.data.map { it[cameraPermissionKey] ?: false }
}

fun observeCameraNoPermissionCount(context: Context): Flow<Int> {
    return context.dataStore.data.map { it[cameraNoPermissionCountKey] ?: 0 }
}

fun observeApplicationId(context: Context): Flow<String?> {
    // Emits null until setApplicationId has stored a value.
    return context.dataStore.data.map { it[applicationIdKey] }
}

fun observeFileProviderAuthority(context: Context): Flow<String?> {
    return context.dataStore.data.map { it[fileProviderAuthorityKey] }
}

suspend fun setCameraPermissionStatus(context: Context, status: Boolean) {
    context.dataStore.edit { preferences ->
        preferences[cameraPermissionKey] = status
    }
}

// Resets the counter to zero, or increments it by one.
suspend fun updateCameraNoPermissionCount(context: Context, reset: Boolean = false) {
    if (reset) {
        context.dataStore.edit { preferences ->
            preferences[cameraNoPermissionCountKey] = 0
        }
    } else {
        context.dataStore.edit { preferences ->
            val currentCount = preferences[cameraNoPermissionCountKey] ?: 0
            preferences[cameraNoPermissionCountKey] = currentCount + 1
        }
    }
}

suspend fun setApplicationId(context: Context, applicationId: String) {
    context.dataStore.edit { preferences ->
        preferences[applicationIdKey] = applicationId
    }
}

suspend fun setFileProviderAuthority(context: Context, authority: String) {
    context.dataStore.edit { preferences ->
        preferences[fileProviderAuthorityKey] = authority
    }
}
