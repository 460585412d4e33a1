/*
 * Pairs a token string with any BaseResponse subtype, covariant through out.
 */
package com.cyrano.sense.datarepository.remote

import com.cyrano.sense.datarepository.remote.model.BaseResponse

data class ResponseWithToken<out T : BaseResponse>(val token: String, val response: T)
