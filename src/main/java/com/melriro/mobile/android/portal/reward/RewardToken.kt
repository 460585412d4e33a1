package com.melriro.mobile.android.portal.reward

import com.melriro.mobile.android.portal.serializer.SerializerProperty
import java.io.Serializable

/**
 * this class represent the JWT
 * @constructor Initialize instance from a map
 * @param map
 */
class RewardToken(map: Map<String, Any>) : Serializable {
    // region Properties

    /**
     * JWT token value
     */
    @SerializerProperty("value")
    var token: String? = map["value"] as String?
        private set

    // endregion

}
