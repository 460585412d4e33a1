/*
 * Exception type holding a caller-given message in an overridden property; no cause is set.
 */
package com.cyrano.sense.data.model.network.exceptions.trips

class MarkAsPassengerTripsException (override val message: String) : Exception()
