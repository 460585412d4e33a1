/*
 * Mutable, parcelable user profile with twelve constructor fields exposed through getters and
 * setters. Those twelve fields make up its identity: the copy constructor, equals, hashCode and
 * Parcelize all cover exactly them. registrationType lives outside that set, so it is dropped
 * whenever the user is parcelled or copied.
 */
package com.cyrano.androidcore.model

import android.os.Parcelable
import app.time.StringUtils
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize
import org.joda.time.DateTime
import java.util.Objects

@Parcelize
class User(
        private var id: String?,
    private var title: String?,
    private var firstName: String?,
    private var lastName: String?,
    private var email: String?,
    private var phone: String?,
    private var avatarUrl: String?,
    private var birthDate: DateTime?,
    private var nickname: String?,
    private var createdAt: DateTime?,
    private var active: Boolean,
    private var token: String?
): Parcelable {

    /**
     * Copies the twelve constructor fields by reference; registrationType is not carried over and
     * starts as null on the new instance.
     */
    constructor(user: User) : this(
        user.id,
        user.title,
        user.firstName,
        user.lastName,
        user.email,
        user.phone,
        user.avatarUrl,
        user.birthDate,
        user.nickname,
        user.createdAt,
        user.active,
        user.token
    )

    /**
     * Empty user with every nullable field null and active false, to be filled in later through
     * the setters.
     */
    constructor() : this(null, null, null, null, null, null, null, null, null, null, false, null)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requires an exact class match rather than an is-check, so only instances of User itself
        // can be equal.
        if (other == null || javaClass != other.javaClass) return false
        val user = other as User
        return id == user.id &&
                title == user.title &&
                firstName == user.firstName &&
                lastName == user.lastName &&
                email == user.email &&
                phone == user.phone &&
                avatarUrl == user.avatarUrl &&
                birthDate == user.birthDate &&
                nickname == user.nickname &&
                createdAt == user.createdAt &&
                active == user.active &&
                token == user.token
    }

    /**
     * Null only when StringUtils.isEmpty is true for both names; otherwise both names are joined
     * with one space, e.g. "Ann" and "Lee" give "Ann Lee".
     */
    val fullName: String?
        get() = if (StringUtils.isEmpty(firstName) && StringUtils.isEmpty(lastName)) null else "$firstName $lastName"

    /**
     * Hashes the same twelve fields that equals compares, so equal users always hash alike; the
     * argument order differs from equals but does not affect that consistency.
     */
    override fun hashCode(): Int {
        return Objects.hash(id, title, firstName, lastName, email, phone, birthDate,
                nickname, avatarUrl, createdAt, active, token)
    }


    /*  GETTERS     */
    fun getEmail(): String? {
        return email
    }

    fun getFirstName(): String? {
        return firstName
    }

    fun getId(): String? {
        return id
    }

    /** How the account was registered (a RegistrationType value), set at registration. */
    @IgnoredOnParcel
    var registrationType: String? = null

    /** The enterprise id is the user's id (see app.mapper.UserMapper). */
    fun enterpriseId(): String? = id

    /**
     * nickname and active have no setters, so they change only through a constructor.
     */
    fun getNickname(): String? {
        return nickname
    }

    fun getBirthDate(): DateTime? {
        return birthDate
    }

    fun getLastName(): String? {
        return lastName
    }

    fun getPhone(): String? {
        return phone
    }

    fun getTitle(): String? {
        return title
    }

    fun getCreatedAt(): DateTime? {
        return createdAt
    }

    fun getAvatarUrl(): String? {
        return avatarUrl
    }

    fun getToken(): String? {
        return token
    }

    fun isActive(): Boolean {
        return active
    }


    /*  SETTERS     */
    fun setEmail(email: String?) {
        // Every setter changes a field used by equals and hashCode, so a User already stored in a
        // hash-based set or used as a map key would stay filed under its old hash.
        this.email = email
    }

    fun setFirstName(firstName: String?) {
        this.firstName = firstName
    }

    fun setId(id: String?) {
        this.id = id
    }

    fun setBirthDate(birthDate: DateTime?) {
        this.birthDate = birthDate
    }

    fun setLastName(lastName: String?) {
        this.lastName = lastName
    }

    fun setPhone(phone: String?) {
        this.phone = phone
    }

    fun setTitle(title: String?) {
        this.title = title
    }

    fun setCreatedAt(createdAt: DateTime?) {
        this.createdAt = createdAt
    }

    fun setAvatarUrl(avatarUrl: String?) {
        this.avatarUrl = avatarUrl
    }

    fun setToken(token: String?) {
        this.token = token
    }
}
