/*
 * Fetches and updates a portal's alert settings for one Alert.Target, building requests through
 * the inherited getResource and post helpers. For fetches, AlertSerizalizer turns the response's
 * "settings" map into typed Alert objects. Both operations wrap the caller's callback so that
 * failures are logged before the result is passed on. The secondary constructor finds its
 * collaborators by walking the Container chain upward from Container.portal.
 */
package com.melriro.mobile.android.portal.alert

import androidx.annotation.VisibleForTesting
import app.logging2.Logs
import com.melriro.mobile.android.common.Container
import com.melriro.mobile.android.common.Identity
import com.melriro.mobile.android.common.InjectionException
import com.melriro.mobile.android.common.Request
import com.melriro.mobile.android.common.RequestManager
import com.melriro.mobile.android.common.Result
import com.melriro.mobile.android.common.ResultCallback
import com.melriro.mobile.android.portal.PortalDetailsResolver
import com.melriro.mobile.android.portal.SerializableService
import com.melriro.mobile.android.portal.portal

class AlertService(
	identity: Identity,
	portalDetailsResolver: PortalDetailsResolver,
	requestManager: RequestManager
) : SerializableService(identity, portalDetailsResolver, requestManager)
{
	/**
	 * Throws InjectionException.UNDEFINED if no container in the chain yields a
	 * PortalDetailsResolver or a RequestManager.
	 */
	@Throws(InjectionException::class)
	constructor(identity: Identity) : this(identity, resolvePortalDetailsResolver(), resolveRequestManager())

	fun fetchAlerts(target: Alert.Target, callback: ResultCallback<List<Alert>>): Request
	{
		Logs.debug(LOG_TAG, "Fetch alerts for "+target)
		val serizalizer = AlertSerizalizer(target)

		// The wrapper only logs, either the throwable or the alert count, and then forwards the
		// same result object unchanged, even when it is null.
		return getResource(AlertRequestComposer(target), { serizalizer.parse(it) },
			object: ResultCallback<List<Alert>>
			{
				override fun execute(result: Result<List<Alert>>?)
				{
					result?.throwable?.let { Logs.errorWithThrowable(LOG_TAG, "Fetch alerts", it) }
					result?.value?.let { Logs.debug(LOG_TAG, "Returning ${it.size} alert(s)") }
					callback.execute(result)
				}
			}
		)
	}

	fun registerAlert(alert: Alert, callback: ResultCallback<Alert>): Request
	{
		Logs.debug(LOG_TAG, "Update alert: "+alert)

		// On success the caller gets back the alert that was passed in, not the one built from the
		// response. A null result has no throwable, so it is also reported as Success(alert). Any
		// result carrying a throwable is forwarded as is.
		return post(AlertComposer(alert), { Alert(it) }, ResultCallback { result ->
			result?.throwable?.let { Logs.errorWithThrowable(LOG_TAG, "Update alert", it) }
			callback.execute(if (result?.throwable == null) Result.Success(alert) else result)
		})
	}

	@VisibleForTesting
	class AlertSerizalizer(val driverType: Alert.Target)
	{
		/**
		 * Reads map["settings"][key]. Returns null when "settings" is absent or not a map, or when
		 * the key is missing.
		 */
		@Suppress("UNCHECKED_CAST")
		private fun getSubmap(map: Map<String, Any?>, key: String): Map<String, Any?>?
			= (map["settings"] as? Map<String, Any?>)?.let { it[key] as Map<String, Any?>? }

		/**
		 * A Double is truncated, so 2.9 becomes 2. A null, a Long or any other type becomes 0.
		 */
		private fun toInt(any: Any?): Int
			= when (any)
			{
				is Int -> any
				is Double -> any.toInt()
				else -> 0
			}

		/**
		 * Each known settings key adds at most one alert, always in this fixed order. A missing
		 * key is skipped, so a map without "settings" yields an empty list.
		 */
		fun parse(map: Map<String, Any?>): List<Alert>
		{
			val list = mutableListOf<Alert>()

			getSubmap(map, "eventAlertAcceleration")?.let {
				list.add(Alert.Acceleration(
					driverType,
					Alert.Severity.fromInt(toInt(it["value"])),
					it["descriptionMessageCode"] as? String,
					it["resolvedDescriptionText"] as? String
				))
			}

			getSubmap(map, "eventAlertBraking")?.let {
				list.add(Alert.Braking(
					driverType,
					Alert.Severity.fromInt(toInt(it["value"])),
					it["descriptionMessageCode"] as? String,
					it["resolvedDescriptionText"] as? String
				))
			}

			getSubmap(map, "scoringAlertCornering")?.let {
				list.add(Alert.Cornering(
					driverType,
					Alert.Severity.fromInt(toInt(it["value"])),
					it["descriptionMessageCode"] as? String,
					it["resolvedDescriptionText"] as? String
				))
			}

			// Distracted and Speeding keep the raw integer value instead of converting it to a
			// Severity.
			getSubmap(map, "scoringAlertDistractedDriving")?.let {
				list.add(Alert.Distracted(
					driverType,
					toInt(it["value"]),
					it["descriptionMessageCode"] as? String,
					it["resolvedDescriptionText"] as? String
				))
			}

			getSubmap(map, "thresholdAlertSpeeding")?.let {
				list.add(Alert.Speeding(
					driverType,
					toInt(it["value"]),
					it["descriptionMessageCode"] as? String,
					it["resolvedDescriptionText"] as? String
				))
			}

			// The alert exists only if the enable key is present. Its start and end come from
			// their own settings entries and default to 0 when those entries are absent. A
			// non-Boolean enable value counts as false.
			getSubmap(map, "enableLateNightDrivingAlert")?.let {
				val start = getSubmap(map, "lateNightDrivingAlertStart")?.let { toInt(it["value"]) } ?: 0
				val end = getSubmap(map, "lateNightDrivingAlertEnd")?.let { toInt(it["value"]) } ?: 0

				list.add(Alert.LateNight(
					driverType,
					it["value"] as? Boolean ?: false,
					start, end,
					it["descriptionMessageCode"] as? String,
					it["resolvedDescriptionText"] as? String
				))
			}

			getSubmap(map, "enableGeofenceAlert")?.let {
				list.add(Alert.Geofence(
					driverType,
					it["value"] as? Boolean ?: false,
					it["descriptionMessageCode"] as? String,
					it["resolvedDescriptionText"] as? String
				))
			}

			return list
		}
	}

	companion object
	{
		private val LOG_TAG = AlertService::class.java.simpleName

		// Walks up the container chain until an injection yields a PortalDetailsResolver
		@Suppress("UNCHECKED_CAST")
		private fun resolvePortalDetailsResolver(): PortalDetailsResolver
		{
			val portalContainer = Container.portal

			var container: Container? = portalContainer
			// Injections are keyed by this name. The name falls back to toString() because
			// canonicalName can be null. Each entry is invoked with the portal container and an
			// empty argument list, whichever container level holds it. The first result of the
			// right type wins. An entry that returns another type is skipped, and the search moves
			// to the parent.
			val canonicalName = PortalDetailsResolver::class.java.canonicalName ?: PortalDetailsResolver::class.java.toString()

			while (container != null)
			{
				((container.injections[canonicalName] as ((Container?, List<Any>?) -> Any?)?)?.
					invoke(portalContainer, arrayOf<Any>().asList()) as? PortalDetailsResolver)?.let { return it }

				container = container.parent
			}

			// Reached only after the root container, whose parent is null, has been checked.
			throw InjectionException.UNDEFINED
		}

		// Walks up the container chain until an injection yields a RequestManager
		@Suppress("UNCHECKED_CAST")
		private fun resolveRequestManager(): RequestManager
		{
			val portalContainer = Container.portal

			var container: Container? = portalContainer
			// Same lookup as for PortalDetailsResolver, keyed by RequestManager's name.
			val canonicalName = RequestManager::class.java.canonicalName ?: RequestManager::class.java.toString()

			while (container != null)
			{
				((container.injections[canonicalName] as ((Container?, List<Any>?) -> Any?)?)?.
					invoke(portalContainer, arrayOf<Any>().asList()) as? RequestManager)?.let {
						return it
					}

				container = container.parent
			}

			throw InjectionException.UNDEFINED
		}
	}
}
