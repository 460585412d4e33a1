/*
 * Holds one subscription record built from a decoded JSON map, with each property annotated with
 * the key it is read from. Every field is cast directly, so a missing key or a value of another
 * type throws while the object is being built. The Long fields need boxed Long values; an Int in
 * the map fails the cast. Being Serializable, it can be passed where Java serialization is used.
 */
package com.melriro.mobile.android.portal.subscription

import com.melriro.mobile.android.portal.serializer.SerializerProperty
import java.io.Serializable

class Subscription(map: Map<String, Any?>) : Serializable
{
    @SerializerProperty("telematicSubscriptionEnrollmentId")
    val id: Int = map["telematicSubscriptionEnrollmentId"] as Int

    @SerializerProperty("telematicSubscriptionType")
    val type: String = map["telematicSubscriptionType"] as String

    @SerializerProperty("startTimestamp")
    val startTimestamp: Long = map["startTimestamp"] as Long

    @SerializerProperty("endTimestamp")
    val endTimestamp: Long = map["endTimestamp"] as Long

    @SerializerProperty("subscriptionLengthMillis")
    val subscriptionLengthMillis: Long = map["subscriptionLengthMillis"] as Long

    @SerializerProperty("trialLengthMillis")
    val trialLengthMillis: Long = map["trialLengthMillis"] as Long

    @SerializerProperty("trialEndTimestamp")
    val trialEndTimestamp: Long = map["trialEndTimestamp"] as Long
}
