package com.cyrano.sense.data.model.network.exceptions.dashboard

/**
 * Exception thrown when the dashboard request fails.
 *
 * @property message The error message.
 */
class GetDashboardException(override val message: String?) : Exception()
