/*
 * Single shared Exception object with a fixed message, so one stack trace serves every throw.
 */
package com.cyrano.sense.data.model.network.exceptions.verification

object VerificationRequestDeniedException : java.lang.Exception("Phone verification request denied")
