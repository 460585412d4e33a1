package com.cyrano.sense.data.model.network.exceptions

import java.io.IOException

/**
 * Exception thrown when the input parameters are invalid.
 *
 * @property message The error message indicating the invalid input parameters.
 */
class InvalidInputParameters(override val message: String?) : IOException()
