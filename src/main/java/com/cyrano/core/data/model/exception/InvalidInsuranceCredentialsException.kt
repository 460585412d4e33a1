package com.cyrano.core.data.model.exception

/**
 * When credentials are not valid to get access to an insurer system.
 * */
object InvalidInsuranceCredentialsException : Exception("User credentials to login to insurance are incorrect")
