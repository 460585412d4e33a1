/*
 * Ktor TypeBase subclass capturing GetUserNotificationSettingsResponse as a generic type token;
 * the file suppresses visibility errors to extend it.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.api

import com.cyrano.core.data.model.dto.settings.GetUserNotificationSettingsResponse
import io.ktor.client.call.TypeBase

internal class NotificationSettingsTypeToken : TypeBase<GetUserNotificationSettingsResponse>()
