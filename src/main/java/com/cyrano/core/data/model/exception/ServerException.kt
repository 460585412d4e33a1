package com.cyrano.core.data.model.exception

/**
 * The backend answered, but not with the data asked for (for example a 404 on the resource).
 */
class ServerException(message: String) : Exception(message)
