package com.cyrano.core.data.model.exception

/**
 * User has no auto insurance policies that are active.
 * */
object NoActiveAutoPoliciesException : Exception("User has no insurance policies that are active")
