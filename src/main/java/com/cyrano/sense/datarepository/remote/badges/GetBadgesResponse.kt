/*
 * Gson fills this badges reply with its badge and badge category lists; the type also extends
 * BaseResponse.
 */
package com.cyrano.sense.datarepository.remote.badges

import com.google.gson.annotations.SerializedName
import com.cyrano.sense.datarepository.remote.model.BaseResponse

data class GetBadgesResponse(
    @SerializedName("badges") val badges: List<BadgeGet>,
    @SerializedName("badgeCategories") val badgeCategories: List<BadgeCategoryGet>
): BaseResponse()
