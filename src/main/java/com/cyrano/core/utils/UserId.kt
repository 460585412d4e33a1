/*
 * Wraps a user id string as a serializable, zero-overhead inline type.
 */
package com.cyrano.core.utils

import kotlinx.serialization.Serializable

@JvmInline
@Serializable
value class UserId(val userId: String)
