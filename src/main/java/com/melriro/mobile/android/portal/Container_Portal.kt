/*
 * Builds the portal container on top of the common one. It registers the user ID store, the
 * identifier and the portal details resolver, and each factory pulls its dependencies from the
 * container.
 */
package com.melriro.mobile.android.portal

import com.melriro.mobile.android.common.Container
import com.melriro.mobile.android.common.common

private val _portal = Container(Container.common).also { container ->
    container.register<UserIDStore> { _, _ ->
        TimeMonitoringUserIDStore.shared
    }
    container.register<UserIdentifier> { c, _ ->
        CachedUserIdentifier(
            requestManager = c.inject(),
            userIDStore = c.inject()
        )
    }
    container.register<PortalDetailsResolver> { c, _ ->
        TokenOffsettingPortalDetailsResolver(
            tokenResolver = c.inject(),
            endpointResolver = c.inject(),
            connectivityManager = c.inject(),
            userIdentifier = c.inject(),
            offsetStore = c.inject()
        )
    }
}

/**
 * Exposes the single container instance that the registrations above configure.
 */
val Container.Companion.portal: Container get() = _portal
