package com.cyrano.core.data.model.exception

/**
 * There's no network available for doing http call.
 */
object NetworkUnavailableException : Exception()
