package com.melriro.mobile.android.portal.invitation

import com.melriro.mobile.android.portal.serializer.DateTransformer
import com.melriro.mobile.android.portal.serializer.SerializerProperty
import com.melriro.mobile.android.portal.vehicle.Vehicle
import java.util.Date

/**
 * An invitation from one driver (the primary driver, "fromUser") to another ("toUser") to share an
 * account or a vehicle. Built from a JSON-derived map; only invitationId is required.
 */
class Invitation(map: Map<String, Any?>) {

    enum class Status {
        PENDING,
        ACCEPTED,
        DECLINED,
        CANCELLED,
        UNKNOWN
    }

    /**
     * The answer the invited driver gives to an invitation.
     */
    enum class Response {
        ACCEPT,
        DECLINE
    }

    /**
     * One party of an invitation, as the portal sends it: ids and names only.
     */
    class Driver(map: Map<String, Any?>) {
        @SerializerProperty(value = "userId", required = true)
        val userId: String = map["userId"] as String

        @SerializerProperty(value = "firstName")
        val firstName: String? = map["firstName"] as? String

        @SerializerProperty(value = "lastName")
        val lastName: String? = map["lastName"] as? String

        @SerializerProperty(value = "displayName")
        val displayName: String? = map["displayName"] as? String
    }

    /**
     * The account an account invitation is for.
     */
    class Account(map: Map<String, Any?>) {
        @SerializerProperty(value = "accountId", required = true)
        val accountId: String = map["accountId"] as String

        @SerializerProperty(value = "accountNumber")
        val accountNumber: String? = map["accountNumber"] as? String
    }

    @SerializerProperty(value = "invitationId", required = true)
    val invitationId: String = map["invitationId"] as String

    @SerializerProperty(value = "fromUser")
    val primaryDriver: Driver? = (map["fromUser"] as? Map<String, Any?>)?.let { Driver(it) }

    @SerializerProperty(value = "toUser")
    val secondaryDriver: Driver? = (map["toUser"] as? Map<String, Any?>)?.let { Driver(it) }

    // A JSON null arrives as the JSONObject.NULL sentinel, which the safe cast turns into null.
    @SerializerProperty(value = "vehicle")
    val vehicle: Vehicle? = (map["vehicle"] as? Map<String, Any?>)?.let { Vehicle(it) }

    @SerializerProperty(value = "account")
    val account: Account? = (map["account"] as? Map<String, Any?>)?.let { Account(it) }

    @SerializerProperty(value = "creationTimestamp", transformer = DateTransformer::class)
    val creationDate: Date? = DateTransformer().transformFromJSON(map["creationTimestamp"]) as? Date

    @SerializerProperty(value = "lastUpdatedTimestamp", transformer = DateTransformer::class)
    val lastUpdatedDate: Date? = DateTransformer().transformFromJSON(map["lastUpdatedTimestamp"]) as? Date

    // An unrecognised or missing status gives UNKNOWN.
    @SerializerProperty(value = "status")
    val status: Status = (map["status"] as? String)
        ?.let { name -> Status.values().firstOrNull { it.name == name } }
        ?: Status.UNKNOWN
}
