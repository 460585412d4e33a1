package com.cyrano.sense.data.model.network.exceptions.monthlystats

/**
 * Exception thrown when the monthly stats request fails.
 *
 * @property message The error message.
 */
class GetMonthlyStatsException(override val message: String?) : Exception()
