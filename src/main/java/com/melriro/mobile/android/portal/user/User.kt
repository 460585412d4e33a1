/*
 * Holds a user profile built from a decoded JSON map, which is either given directly or parsed
 * from a JSON string by the secondary constructor. The init block reads each property from its key
 * in the map. Avatar, associated users, gender, birth date, terms date, driver status and the four
 * type enums go through their transformers, and the results are then cast. Missing or mistyped
 * optional values become null, each boolean flag falls back to false, and only the identifier must
 * be present. The nested enums and Gender are the types those casts expect.
 */
package com.melriro.mobile.android.portal.user

import com.melriro.mobile.android.common.toMap
import com.melriro.mobile.android.portal.DateComponents
import com.melriro.mobile.android.portal.drivingsummary.DriverDetection
import com.melriro.mobile.android.portal.serializer.AssociatedUsersTransformer
import com.melriro.mobile.android.portal.serializer.DataCollectionTypeTransformer
import com.melriro.mobile.android.portal.serializer.DateComponentsTransformer
import com.melriro.mobile.android.portal.serializer.DateTransformer
import com.melriro.mobile.android.portal.serializer.DriverPassengerDetectionStatusTransformer
import com.melriro.mobile.android.portal.serializer.DriverTypeTransformer
import com.melriro.mobile.android.portal.serializer.EnrollmentModelTypeTransformer
import com.melriro.mobile.android.portal.serializer.GenderTransformer
import com.melriro.mobile.android.portal.serializer.ScoringTypeTransformer
import com.melriro.mobile.android.portal.serializer.SerializerProperty
import com.melriro.mobile.android.portal.serializer.URLTransformer
import java.io.Serializable
import java.net.URL
import java.util.Date
import org.json.JSONObject

class User(map: Map<String, Any?>) : Serializable {

    /**
     * Expected result of DriverTypeTransformer for the "driverType" entry; any other result leaves
     * driverType null.
     */
    enum class DriverType {
        WEEKEND_DRIVER,
        OCCASIONAL_DRIVER,
        FREQUENT_DRIVER,
        COMMUTER,
        PROFESSIONAL_DRIVER
    }

    /**
     * Cast target for the transformer result of the "dataCollectionType" entry in init.
     */
    enum class DataCollectionType {
        OBD,
        MOBILE
    }

    /**
     * Cast target for the transformer result of the "scoringType" entry.
     */
    enum class ScoringType {
        IMS,
        WTW
    }

    /**
     * Cast target for the transformer result of the "enrollmentModelType" entry.
     */
    enum class EnrollmentModelType {
        MOBILE_FLEXIBLE,
        MOBILE_WITH_VEHICLE_IDENTIFIER,
        OBD
    }

    /**
     * Gender values are read through GenderTransformer, and Custom carries any free-form value
     * that is neither Male nor Female.
     */
    sealed class Gender private constructor() : Serializable {

        /**
         * Male and Female are classes, not objects, so two separate instances count as equal only
         * through the equals override below, not by identity.
         */
        class Male : Gender()

        class Female : Gender()

        data class Custom(val gender: String) : Gender()

        /**
         * Compares by kind: any two Male instances are equal, as are any two Female instances; a
         * Custom matches only another Custom, and anything else, including null, gives false.
         */
        override fun equals(other: Any?): Boolean = when (other) {
            is Male -> this is Male
            is Female -> this is Female
            is Custom -> when {
                // Custom("x") equals Custom("x") but not Custom("X"), because the string
                // comparison is case-sensitive.
                this is Custom -> this.gender == other.gender
                else -> false
            }
            else -> false
        }
    }

    /**
     * The user's identifier.
     */
    @SerializerProperty(value = "userId", required = true)
    val id: String

    /**
     * The user's public display name.
     */
    @SerializerProperty(value = "publicDisplayName")
    val displayName: String?

    /**
     * The user's avatar URL.
     */
    @SerializerProperty(value = "avatar", transformer = URLTransformer::class)
    internal val avatar: URL?

    /**
     * The user's shared information.
     */
    @SerializerProperty(value = "sharedInformation")
    internal val sharedInformation: String?

    /**
     * Array of users linked to this one.
     */
    @SerializerProperty(value = "associatedUsers", transformer = AssociatedUsersTransformer::class)
    val associatedUsers: List<User>?

    /**
     * The user's account identifier.
     */
    @SerializerProperty(value = "account.accountId")
    val accountId: String?

    /**
     * The user's first name.
     */
    @SerializerProperty(value = "firstName")
    val firstName: String?

    /**
     * The user's last name.
     */
    @SerializerProperty(value = "LastName")
    val lastName: String?

    /**
     * The user's gender.
     */
    @SerializerProperty(value = "gender")
    val gender: Gender?

    /**
     * The user's birth day.
     */
    val dateOfBirth: DateComponents?

    /**
     * Primary address line of user.
     */
    @SerializerProperty(value = "address1")
    internal val address1: String?

    /**
     * Part of user address.
     */
    @SerializerProperty(value = "address2")
    internal val address2: String?

    /**
     * The user's city.
     */
    @SerializerProperty(value = "city")
    internal val city: String?

    /**
     * The user's full subdivision name.
     */
    @SerializerProperty(value = "subdivision")
    internal val subdivision: String?

    /**
     * The user's subdivision code.
     */
    @SerializerProperty(value = "subdivisionCode")
    internal val subdivisionCode: String?

    /**
     * The user's postal code.
     */
    @SerializerProperty(value = "postalcode")
    val postalCode: String?

    /**
     * The user's country name.
     */
    @SerializerProperty(value = "country")
    internal val country: String?

    /**
     * The user's country code.
     */
    @SerializerProperty(value = "countryCode")
    internal val countryCode: String?

    /**
     * The user's email address.
     */
    @SerializerProperty(value = "email")
    internal val email: String?

    /**
     * The user's phone number.
     */
    @SerializerProperty(value = "phone")
    internal val phone: String?

    /**
     * True if the user has logged on for the first time.
     */
    @SerializerProperty(value = "firstLogon")
    internal val firstLogon: Boolean?

    /**
     * True if the user has accepted Terms and Conditions.
     */
    @SerializerProperty(value = "acceptedTerms")
    val acceptedTerms: Boolean?

    /**
     * The date of Terms and Conditions acceptance, if given.
     */
    @SerializerProperty(value = "acceptedTermsDate")
    val acceptedTermsDate: Date?

    /**
     * True if the user has been activated.
     */
    @SerializerProperty("activated")
    val activated: Boolean

    /**
     * The user's driver/passenger status.
     */
    @SerializerProperty(value = "driverPassengerStatus", transformer = DriverPassengerDetectionStatusTransformer::class)
    val driverDetection: DriverDetection.Status?

    /**
     * The user's Facebook information.
     */
    @SerializerProperty("facebookInfo")
    internal val facebookInfo: String?

    /**
     * A mini-profile description provided by the user.
     */
    @SerializerProperty(value = "selfDescription")
    internal val selfDescription: String?

    /**
     * Indicates whether the user profile is shared.
     */
    @SerializerProperty(value = "shareUserProfile")
    internal val shareUserProfile: Boolean?

    /**
     * Concatenation of user address data
     */
    @SerializerProperty(value = "formattedAddress")
    internal val formattedAddress: String?

    /**
     *  The user's driver type.
     */
    @SerializerProperty(value = "driverType", transformer = DriverTypeTransformer::class)
    val driverType: DriverType?

    /**
     *  The current data collection type.
     */
    @SerializerProperty(value = "dataCollectionType", transformer = DataCollectionTypeTransformer::class)
    val dataCollectionType: DataCollectionType?

    /**
     * The current scoring type.
     */
    @SerializerProperty(value = "scoringType", transformer = ScoringTypeTransformer::class)
    val scoringType: ScoringType?

    /**
     *  The current enrollment model type.
     */
    @SerializerProperty(value = "enrollmentModelType", transformer = EnrollmentModelTypeTransformer::class)
    val enrollmentModelType: EnrollmentModelType?

    // Internal fields
    @SerializerProperty(value = "externalReferenceId", required = true)
    internal val externalReferenceID: String?


    constructor(json: String) : this(JSONObject(json).toMap())

    /**
     * Each property is read from its own map key, and no assignment depends on another property,
     * so the order of these lines does not matter.
     */
    init {
        // This is the only required field: a missing, null or non-string userId throws here, and
        // no User is created.
        this.id = map["userId"] as String
        this.displayName = map["publicDisplayName"] as? String
        // The transformer receives the raw value, null included, and the safe cast then turns any
        // result of the wrong type into null.
        this.avatar = URLTransformer().transformFromJSON(map["avatar"]) as? URL
        this.sharedInformation = map["sharedInformation"] as? String
        // The safe cast yields null whenever the transformer returns something other than a list.
        this.associatedUsers = AssociatedUsersTransformer().transformFromJSON(map["associatedUsers"]) as? List<User>
        // Reads the nested "account" object: {"account": {"accountId": "a1"}} gives "a1", and the
        // result is null when account is absent or is not a map.
        this.accountId = (map["account"] as? Map<String, Any?>)?.get("accountId") as? String
        this.firstName = map["firstName"] as? String
        this.lastName = map["lastName"] as? String
        this.gender = GenderTransformer().transformFromJSON(map["gender"]) as? Gender
        this.dateOfBirth = DateComponentsTransformer().transformFromJSON(map["dateOfBirth"]) as? DateComponents
        this.address1 = map["address1"] as? String
        this.address2 = map["address2"] as? String
        this.city = map["city"] as? String
        this.subdivision = map["subdivision"] as? String
        this.subdivisionCode = map["subdivisionCode"] as? String
        // The key is the all-lowercase "postalcode", matching the annotation.
        this.postalCode = map["postalcode"] as? String
        this.country = map["country"] as? String
        this.countryCode = map["countryCode"] as? String
        this.email = map["email"] as? String
        this.phone = map["phone"] as? String
        // An absent or null value gives false, but a present non-Boolean value throws instead of
        // becoming null, unlike the safe casts above.
        this.firstLogon = map["firstLogon"] as Boolean? ?: false
        // acceptedTerms is declared nullable, yet it is never null after this line.
        this.acceptedTerms = map["acceptedTerms"] as Boolean? ?: false
        this.acceptedTermsDate = DateTransformer().transformFromJSON(map["acceptedTermsDate"]) as? Date
        // activated is the one non-nullable flag, and it is false when the key is missing.
        this.activated = map["activated"] as Boolean? ?: false
        // This is a plain cast, so a transformer result that is neither null nor a
        // DriverDetection.Status throws rather than becoming null.
        this.driverDetection = DriverPassengerDetectionStatusTransformer().transformFromJSON(map["driverPassengerStatus"]) as DriverDetection.Status?
        this.facebookInfo = map["facebookInfo"] as? String
        this.selfDescription = map["selfDescription"] as? String
        // Same rule as firstLogon: a missing value means the profile is not shared.
        this.shareUserProfile = map["shareUserProfile"] as Boolean? ?: false
        this.formattedAddress = map["formattedAddress"] as? String
        // Each enum field depends on its own transformer to map the JSON value, and any result
        // that is not the expected enum becomes null through the safe cast.
        this.driverType = DriverTypeTransformer().transformFromJSON(map["driverType"]) as? DriverType
        this.dataCollectionType = DataCollectionTypeTransformer().transformFromJSON(map["dataCollectionType"]) as? DataCollectionType
        this.scoringType = ScoringTypeTransformer().transformFromJSON(map["scoringType"]) as? ScoringType
        this.enrollmentModelType = EnrollmentModelTypeTransformer().transformFromJSON(map["enrollmentModelType"]) as? EnrollmentModelType
        this.externalReferenceID = map["externalReferenceId"] as? String
    }
}
