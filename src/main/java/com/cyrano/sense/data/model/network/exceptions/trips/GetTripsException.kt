/*
 * Exception whose overridden message returns the constructor string; localizedMessage falls back
 * to it by default.
 */
package com.cyrano.sense.data.model.network.exceptions.trips

class GetTripsException(override val message: String) : Exception()
