package com.cyrano.core.data.model.exception

/**
 * The user is not allowed to update its payment method.
 * */
object PaymentUpdateNotAllowedException : Exception("Payment method not allowed to be updated")
