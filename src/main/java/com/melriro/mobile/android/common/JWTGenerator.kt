/*
 * Builds unsigned JWTs, which are a header and a payload in base64url joined by a dot, and checks
 * their claims. Every check decodes the payload segment again, and a segment that is not valid
 * base64 or JSON throws rather than returning false. The offset is in milliseconds and shifts the
 * local clock in both building and checking.
 */
package com.melriro.mobile.android.common

import android.util.Base64
import org.json.JSONObject
import java.util.Date
import java.util.UUID

class JWTGenerator : TokenGenerator {
    companion object {
        /**
         * Seconds of tolerance taken off the start of the validity window.
         */
        const val clockSkew = 10
        /**
         * Token lifetime in seconds, which is 900.
         */
        const val tokenDuration = 15 * 60
        /**
         * These flags give base64url with no padding or line breaks, the form JWT segments use.
         */
        const val encoding = Base64.NO_PADDING or Base64.URL_SAFE or Base64.NO_WRAP
    }

    private fun decode(string: String) = JSONObject(String(Base64.decode(string, encoding))).toMap()
    private fun encode(map: Map<String, Any>) = String(Base64.encode(JSONObject(map).toString().toByteArray(), encoding))

    private fun validateGenericPayload(payloadComponent: String): Boolean = decode(payloadComponent)?.let { payload ->
        ("iss" in payload) &&
                ("sub" in payload) &&
                ("exp" in payload)
    } == true

    /**
     * now is in seconds. The window starts at nbf, or at iat when nbf is missing, minus 10
     * seconds, and ends at exp, both ends included. Claims that are missing or not Int make the
     * result false.
     */
    private fun validatePayloadDates(payload: String, offset: Long): Boolean = decode(payload)?.let {
        ((Date().time + offset) / 1000).toInt().let { now ->
            (if (it["nbf"] != null) it["nbf"] as? Int else it["iat"] as? Int)?.minus(clockSkew)?.let { iat ->
                (it["exp"] as? Int)?.let { exp ->
                    now in iat..exp
                }
            }
        }
    } == true

    override fun generateUnsignedToken(subject: String, issuer: String, offset: Long?) =
            listOf(
                    encode(
                            linkedMapOf(
                                    "alg" to "RS256",
                                    "typ" to "JWT",
                                    "kid" to issuer
                            )
                    ),
                    run {
                        // The token becomes valid five minutes before the current time
                        Date().time.let {
                            // With now at 1,000,000,000,000 ms and no offset, nbf is 999,999,700 s
                            // and exp is 1,000,000,600 s, so the token runs out ten minutes from
                            // now.
                            Date(it + (offset ?: 0) - 5 * 60 * 1000).time
                        }.let { iat ->
                            Date(iat + tokenDuration * 1000).time.let { exp ->
                                encode(
                                        hashMapOf(
                                                "sub" to subject,
                                                "iss" to issuer,
                                                "jti" to UUID.randomUUID().toString(),
                                                "nbf" to (iat / 1000).toInt(),
                                                "exp" to (exp / 1000).toInt()
                                        )
                                )
                            }
                        }
                    }
            ).joinToString(".")

    /**
     * A signed token needs three segments, and only its payload is checked, for iss, sub and exp
     * and then for its dates.
     */
    override fun validate(signedToken: String, unsignedToken: String, offset: Long?): Boolean =
            with(signedToken.split(".")) {
                ((size == 3) &&
                        validateGenericPayload(this[1]) &&
                        validatePayloadDates(this[1], offset ?: 0))
            }

    /**
     * Accepts two or three segments, so both unsigned and signed tokens pass through to the date
     * check.
     */
    override fun validateDates(token: String, offset: Long?): Boolean =
            with(token.split(".")) {
                (size in 2 until 4 &&
                        validatePayloadDates(this[1], offset ?: 0))
            }
}
