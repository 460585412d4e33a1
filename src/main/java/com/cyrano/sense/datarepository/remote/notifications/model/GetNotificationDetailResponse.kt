/*
 * Carries one notification's detail from the remote service, with Gson mapping each field from the
 * JSON key of the same name.
 */
package com.cyrano.sense.datarepository.remote.notifications.model

import com.google.gson.annotations.SerializedName
import com.cyrano.sense.datarepository.remote.model.BaseResponse

/**
 * Title and caption may be null, while imageUrl and htmlText are declared non-null.
 */
data class GetNotificationDetailResponse(
    @SerializedName("id")
    val id: Int,

    @SerializedName("title")
    val title: String?,

    @SerializedName("caption")
    val caption: String?,

    @SerializedName("imageUrl")
    val imageUrl: String,

    @SerializedName("htmlText")
    val htmlText: String
): BaseResponse()
