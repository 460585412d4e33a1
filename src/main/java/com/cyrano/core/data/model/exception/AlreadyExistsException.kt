/*
 * Single shared exception instance reporting an object already stored in the backend DB.
 */
package com.cyrano.core.data.model.exception

object AlreadyExistsException : Exception("Object is already used in backend's DB")
