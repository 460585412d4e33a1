package com.melriro.mobile.android.portal.vehicle

import com.google.gson.GsonBuilder
import com.melriro.mobile.android.common.toMap
import com.melriro.mobile.android.portal.serializer.DateTransformer
import com.melriro.mobile.android.portal.serializer.SerializerProperty
import org.json.JSONObject
import java.util.Date

/**
 * The [Vehicle] represents a Vehicle within the PORTAL. The Vehicle may have one or more
 * [User]s access to it.
 */
class Vehicle(map: Map<String, Any?>) : Comparable<Vehicle> {

    //
    ///////////////////////////////////////////////////////////////////////
    //////////////////////////////////////// Enum
    ///////////////////////////////////////////////////////////////////////
    //

    /**
     * The role a user can hold with a [Vehicle]
     */
    enum class UserRole {
        /**
         * An Owner of a Vehicle
         */
        OWNER,

        /**
         * An Operator of a Vehicle
         */
        OPERATOR
    }

    //
    ///////////////////////////////////////////////////////////////////////
    //////////////////////////////////////// Properties
    ///////////////////////////////////////////////////////////////////////
    //

    @SerializerProperty(required = true, value = "vehicleId")
    val vehicleId: String

    /**
     * Optional fields are null when the key is missing or holds a value of another type.
     */
    @SerializerProperty(value = "make")
    val make: String?

    @SerializerProperty(value = "model")
    val model: String?

    @SerializerProperty(value = "nickName")
    val nickName: String?

    @SerializerProperty(value = "year")
    var year: Int? = 0
        /**
         * The initializer value 0 never survives construction: init always reassigns year, so an
         * absent or non-Int value leaves it null.
         */
        private set

    @SerializerProperty(value = "plate")
    val plate: String?

    @SerializerProperty(value = "avatar")
    val avatar: String?

    @SerializerProperty(value = "accountId")
    val accountId: String?

    @SerializerProperty(value = "accountNumber")
    val accountNumber: String?

    @SerializerProperty(value = "extraAccountId")
    val extraAccountId: String?

    @SerializerProperty(value = "extraAccountNumber")
    val extraAccountNumber: String?

    @SerializerProperty(value = "vin")
    val vin: String?

    @SerializerProperty(value = "enrollmentDate")
    val enrollmentDate: Date?

    @SerializerProperty(value = "timeZoneName")
    val timeZoneName: String?

    @SerializerProperty(value = "timeZoneOffset")
    val timeZoneOffset: String?

    @SerializerProperty(value = "backgroundImageEnabled")
    val backgroundImageEnabled: Boolean?

    @SerializerProperty(value = "requireOdometerSnapshot")
    val requireOdometerSnapshot: Boolean?

    @SerializerProperty(value = "guestUserId")
    val guestUserId: String?

    val usersByRole = mutableMapOf<UserRole, List<String>>()

    //
    ///////////////////////////////////////////////////////////////////////
    //////////////////////////////////////// Construction
    ///////////////////////////////////////////////////////////////////////
    //

    /**
     * Creates an instance passing in the Vehicle properties as a [String]. The [String] must
     * contain valid JSON matching the expectations of the [Vehicle] properties.
     * @param json A [String] containing Vehicle JSON
     */
    constructor(json: String): this(JSONObject(json).toMap())

    /**
     * Creates an instance passing in the Vehicle properties as a [Map]. The [Map] top-level keys
     * should be [String]s and loosely match the Vehicle properties. The "usersByRole" value may
     * be given as a [Map] or a [JSONObject] holding lists of user maps per role.
     *
     * @param map A [Map] containing Vehicle properties.
     */
    init {
        // initialize the values from the map
        vehicleId = map["vehicleId"] as String
        // Safe casts turn a missing key or a value of another type into null instead of failing
        // construction; only vehicleId is required and throws if absent or not a String.
        make = map["make"] as? String
        model = map["model"] as? String
        nickName = map["nickName"] as? String
        // A JSON number that was parsed as Long or Double fails this safe cast and yields null
        // rather than a truncated Int.
        year = map["year"] as? Int
        plate = map["plate"] as? String
        avatar = map["avatar"] as? String
        accountId = map["accountId"] as? String
        accountNumber = map["accountNumber"] as? String
        extraAccountId = map["extraAccountId"] as? String
        extraAccountNumber = map["extraAccountNumber"] as? String
        vin = map["vin"] as? String
        enrollmentDate = DateTransformer().transformFromJSON(map["enrollmentDate"]) as? Date
        timeZoneName = map["timeZoneName"] as? String
        timeZoneOffset = map["timeZoneOffset"] as? String
        // Unlike the safe casts around it, this cast throws ClassCastException when the value is
        // present but not a Boolean, such as the string "true".
        backgroundImageEnabled = map["backgroundImageEnabled"] as Boolean?
        requireOdometerSnapshot = map["requireOdometerSnapshot"] as Boolean?
        guestUserId = map["guestUserId"] as? String

        // parse out the user arrays manually. Get the usersByRole if it's defined
        map["usersByRole"]?.let { usersMap ->

            // is this a Map or a JSONObject?
            val userRolesMap = when(usersMap) {
                is Map<*,*> -> usersMap as Map<String,Any?>
                is JSONObject -> usersMap.toMap()
                else -> null
            }

            // An unrecognised usersByRole type is ignored, leaving usersByRole empty rather than
            // failing construction.
            userRolesMap?.let {
                // owner list
                parseUsers(userRolesMap["OWNER"] as List<Map<String, Any?>>?)?.also {
                    // A role is stored only when its list holds at least one user, so a missing
                    // key and an empty list both leave the role absent and its getter returns
                    // null.
                    usersByRole[UserRole.OWNER] = it
                }
                // operator list
                parseUsers(userRolesMap["OPERATOR"] as List<Map<String, Any?>>?)?.also {
                    usersByRole[UserRole.OPERATOR] = it
                }
            }
        }

    }

    /**
     * Gets the list of operators
     * @return A [List] of userId's. Will be null if no users are defined for this role
     */
    val operatorIds: List<String>? get() = usersByRole[UserRole.OPERATOR]

    /**
     * Gets the list of owners
     * @return A [List] of userId's. Will be null if no users are defined for this role
     */
    val ownerIds: List<String>? get() = usersByRole[UserRole.OWNER]

    /**
     * Maps each user map to its userId; a null or empty input returns null so callers store
     * nothing for that role.
     */
    private fun parseUsers(users: List<Map<String,Any?>>?): List<String>? {
        if (users == null) return null
        val userIds = users.map {
            // Every entry must carry a String userId; one missing or mistyped entry throws and
            // aborts the whole Vehicle construction.
            it["userId"] as String
        }
        return if (userIds.isEmpty()) null else userIds
    }

    //
    ///////////////////////////////////////////////////////////////////////
    //////////////////////////////////////// Override Functions: Comparable
    ///////////////////////////////////////////////////////////////////////
    //
    override fun compareTo(other: Vehicle): Int {
        // vehicleId is non-null, so the Elvis fallbacks never apply and ordering is the plain
        // case-sensitive String order of the IDs.
        return vehicleId?.compareTo(other.vehicleId ?: "") ?: -1
    }

    //
    ///////////////////////////////////////////////////////////////////////
    //////////////////////////////////////// Override Functions: Equals
    ///////////////////////////////////////////////////////////////////////
    //
    override fun equals(other: Any?)
            = other is Vehicle && vehicleId.equals(other.vehicleId, false)

    override fun hashCode() = vehicleId.hashCode()

    //
    ///////////////////////////////////////////////////////////////////////
    //////////////////////////////////////// Override Functions: Any
    ///////////////////////////////////////////////////////////////////////
    //
    override fun toString(): String =
        GsonBuilder().setPrettyPrinting().create().toJson(this).toString()

}
