/*
 * Wraps any underlying failure as this exception's cause for connection errors.
 */
package com.cyrano.core.data.model.exception

class HttpConnectionException(reason: Throwable) : Exception(reason)
