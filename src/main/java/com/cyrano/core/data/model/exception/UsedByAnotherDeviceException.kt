package com.cyrano.core.data.model.exception

/**
 * The device in use is not currently active for the user, who needs to sign in again.
 * */
object UsedByAnotherDeviceException : Exception("This device is not currently active. You need to sign in again.")
