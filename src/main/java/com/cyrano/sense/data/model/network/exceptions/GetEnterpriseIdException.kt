/*
 * Exception carrying a message, which may be null, supplied at construction.
 */
package com.cyrano.sense.data.model.network.exceptions

class GetEnterpriseIdException(override val message: String?) : Exception()
