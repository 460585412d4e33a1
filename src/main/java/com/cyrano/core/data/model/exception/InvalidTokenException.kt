/*
 * Single shared exception instance whose fixed message reports a backend-rejected token.
 */
package com.cyrano.core.data.model.exception

object InvalidTokenException : Exception("Invalid token. Token was rejected by backend")
