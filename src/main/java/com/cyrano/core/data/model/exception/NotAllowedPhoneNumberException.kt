package com.cyrano.core.data.model.exception

/*
* When user has a phone number that is not allowed to process the requested operation.
* */
object NotAllowedPhoneNumberException : Exception("Phone number province's prefix is not allowed by our backend.")
