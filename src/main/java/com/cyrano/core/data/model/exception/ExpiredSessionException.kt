package com.cyrano.core.data.model.exception

/**
 * User session has expired while trying to retrieve it.
 * */
object ExpiredSessionException : Exception("Error when getting current user from firebase. Session has expired.")
