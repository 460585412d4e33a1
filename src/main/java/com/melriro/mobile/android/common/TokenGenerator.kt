/*
 * Interface for making unsigned tokens from subject and issuer and for checking token dates and
 * signatures, each taking an optional offset.
 */
package com.melriro.mobile.android.common

interface TokenGenerator {
    fun generateUnsignedToken(subject: String, issuer: String, offset: Long?): String
    fun validateDates(token: String, offset: Long?): Boolean
    fun validate(signedToken: String, unsignedToken: String, offset: Long?): Boolean
}
