/*
 * Single shared exception instance with a fixed expired-insurance-session message.
 */
package com.cyrano.core.data.model.exception

object InsuranceSessionExpiredException : Exception("Insurance session expired")
