/*
 * Serializable error pair; with no defaults, both code and description are required.
 */
package com.cyrano.core.data.network

import kotlinx.serialization.Serializable

@Serializable
class HttpError(val code: String, val description: String)
