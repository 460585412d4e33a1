/*
 * Fetches localized content entries through the shared service base, which turns each decoded
 * response map into a Content. One fetch takes explicit language tags; the other reads them from
 * the device configuration and delegates to the first. The secondary constructor looks up its
 * collaborators in the portal container chain, so it throws InjectionException when a binding is
 * missing.
 */
package com.melriro.mobile.android.portal.content

import android.content.Context

import androidx.core.os.ConfigurationCompat

import com.melriro.mobile.android.common.Container
import com.melriro.mobile.android.common.Identity
import com.melriro.mobile.android.common.InjectionException
import com.melriro.mobile.android.common.Request
import com.melriro.mobile.android.common.RequestManager
import com.melriro.mobile.android.common.ResultCallback
import com.melriro.mobile.android.portal.PortalDetailsResolver
import com.melriro.mobile.android.portal.SerializableService
import com.melriro.mobile.android.portal.portal

import kotlin.Throws

class ContentService(
    identity: Identity,
    portalDetailsResolver: PortalDetailsResolver,
    requestManager: RequestManager
) : SerializableService(
    identity,
    portalDetailsResolver,
    requestManager
) {

    /**
     * Both lookups run before delegation, so a missing binding fails construction outright.
     */
    @Throws(InjectionException::class)
    constructor(identity: Identity) :this(
        identity,
        resolve(PortalDetailsResolver::class.java),
        resolve(RequestManager::class.java)

    )

    /**
     * The key string becomes the path segment, e.g. Key.ContactUs requests
     * system/i18nContent/contactUs.message.pageContent.
     */
    fun fetch(contentKey: Key, languageTags: String?, callback: ResultCallback<Content?>): Request =
        getResource(
            ContentComposer(contentKey.contentKey, languageTags),
            { Content(it) },
            callback
        )

    /**
     * Locales are joined as comma-separated tags in preference order, e.g. en-US,de-DE.
     */
    fun fetch(contentKey: Key, context: Context, callback: ResultCallback<Content?>): Request =
        fetch(
            contentKey,
            ConfigurationCompat
                .getLocales(context.resources.configuration)
                .toLanguageTags(),
            callback
        )

    companion object {

        // Walks from the portal container up through its parents until a binding of the type is found.
        @Throws(InjectionException::class)
        private fun <T> resolve(type: Class<T>): T {
            val container = Container.portal
            // Bindings are keyed by canonical name, falling back to toString for classes that have
            // none, such as anonymous ones.
            val key = type.canonicalName ?: type.toString()
            var bindingContainer: Container? = container
            var cls: T
            while (bindingContainer != null) {
                // Each factory is called with the portal container, not the container holding the
                // binding, and with no arguments.
                val result = bindingContainer.injections[key]?.invoke(
                    container,
                    emptyList()
                )
                // A missing binding or one of the wrong type falls through to the parent rather
                // than failing here.
                if (type.isInstance(result)) {
                    cls = type.cast(result)!!
                    return cls
                }
                bindingContainer = bindingContainer.parent
            }
            throw InjectionException.UNDEFINED
        }

    }

}
