/*
 * Handles user-account requests: fetching a user, and posting profile or address changes. Each
 * public method builds a composer that describes the request. It hands the composer, a `User(it)`
 * mapping and the caller's callback to the inherited getResource or post, then returns the
 * resulting Request. The secondary constructor takes its resolver and request manager from the
 * portal container.
 */
package com.melriro.mobile.android.portal.user

import com.melriro.mobile.android.common.Container
import com.melriro.mobile.android.common.Identity
import com.melriro.mobile.android.common.InjectionException
import com.melriro.mobile.android.common.Request
import com.melriro.mobile.android.common.RequestManager
import com.melriro.mobile.android.common.ResultCallback
import com.melriro.mobile.android.portal.DateComponents
import com.melriro.mobile.android.portal.PortalDetailsResolver
import com.melriro.mobile.android.portal.SerializableService
import com.melriro.mobile.android.portal.portal

/**
 * Looks up an injection for [T] in this container and then in its parents,
 * throwing [InjectionException.UNDEFINED] when none provides one.
 */
private inline fun <reified T> Container.resolveInjection(vararg arguments: Any): T {
    // Types with no canonical name, such as local or anonymous classes, use the class's toString
    // text as the key instead.
    val key = T::class.java.canonicalName ?: T::class.java.toString()
    var container: Container? = this
    while (container != null) {
        // A factory found in an ancestor is still invoked with the starting container, not with
        // that ancestor. A missing key, a null result or a result that is not a T all count as
        // absent, so the search moves on to the parent.
        val injection = container.injections[key]?.invoke(this, arguments.asList()) as? T
        if (injection != null) {
            return injection
        }
        container = container.parent
    }
    // Reached only after the root container, whose parent is null, has also been checked.
    throw InjectionException.UNDEFINED
}

class UserService(
    identity: Identity,
    portalDetailsResolver: PortalDetailsResolver,
    requestManager: RequestManager
) : SerializableService(identity, portalDetailsResolver, requestManager) {

    /**
     * The resolver is looked up before the request manager. If the resolver is missing, the
     * exception is thrown and the second lookup never runs.
     */
    @Throws(InjectionException::class)
    constructor(identity: Identity) : this(
        identity,
        Container.portal.resolveInjection<PortalDetailsResolver>(),
        Container.portal.resolveInjection<RequestManager>()
    )

    /**
     * fetch passes the chosen set unchanged to UserResourceComposer, and the default is an empty
     * set.
     */
    enum class Expansion {
        ASSOCIATED_USERS
    }

    @JvmOverloads
    fun fetch(
        id: String? = null,
        expansions: Set<Expansion> = setOf(),
        callback: ResultCallback<User>
    ): Request {
        return getResource(
            UserResourceComposer(id, expansions),
            { User(it) },
            callback
        )
    }

    /**
     * Only non-null arguments reach the request, because the composer drops nulls. For example,
     * update(firstName = "A", callback = cb) sends only firstName.
     */
    @JvmOverloads
    fun update(
        displayName: String? = null,
        avatar: String? = null,
        firstName: String? = null,
        lastName: String? = null,
        postalCode: String? = null,
        gender: User.Gender? = null,
        dateOfBirth: DateComponents? = null,
        email: String? = null,
        phone: String? = null,
        selfDescription: String? = null,
        shareUserProfile: Boolean? = null,
        driverType: User.DriverType? = null,
        callback: ResultCallback<User>
    ): Request {
        return post(
            UserUpdateComposer(
                displayName,
                avatar,
                firstName,
                lastName,
                postalCode,
                gender,
                dateOfBirth,
                email,
                phone,
                selfDescription,
                shareUserProfile,
                driverType
            ),
            { User(it) },
            callback
        )
    }

    @JvmOverloads
    fun updateAddress(
        city: String? = null,
        subdivision: String? = null,
        subdivisionCode: String? = null,
        postalCode: String? = null,
        country: String? = null,
        countryCode: String? = null,
        formattedAddress: String? = null,
        dateOfBirth: DateComponents? = null,
        callback: ResultCallback<User>
    ): Request {
        // Address fields go to the same users/{id} path as update, and the response is also parsed
        // into a User.
        return post(
            UserUpdateAddressComposer(
                city,
                subdivision,
                subdivisionCode,
                postalCode,
                country,
                countryCode,
                formattedAddress
            ),
            { User(it) },
            callback
        )
    }
}
