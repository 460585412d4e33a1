/*
 * Builds one root Container whose injections map binds interface names to factory lambdas, and
 * exposes it as Container.common. The simple bindings return either a new instance or a shared
 * singleton on each resolve. EndpointResolver, TimeMonitor and TokenResolver first resolve their
 * own dependencies by walking the parent chain from the requesting container. Context and
 * TokenSigner have no binding here, so some container on that chain must bind them before
 * TimeMonitor or TokenResolver can be built.
 */
package com.melriro.mobile.android.common

import android.content.Context

// Each dependency is looked up from the requesting container up through its parents.
private val _common = Container().apply {
    // Keys are the canonical class name, or toString when canonicalName is null, so every lookup
    // must build its key the same way to hit a binding.
    injections[SRVLookup::class.java.canonicalName ?: SRVLookup::class.java.toString()] = { _, _ ->
        DNSJavaSRVLookup()

    }

    // Hands back the same shared store on every resolve, while SRVLookup above gets a fresh
    // DNSJavaSRVLookup each time.
    injections[URLStore::class.java.canonicalName ?: URLStore::class.java.toString()] = { _, _ ->
        MemoryURLStore.shared

    }

    injections[EndpointResolver::class.java.canonicalName ?: EndpointResolver::class.java.toString()] = l@{ c, _ ->
        val srvLookup = run {
            // The walk starts at c, the requesting container, so a closer binding overrides this
            // one; the factory also receives c, so its own lookups start there too.
            var cc: Container? = c
            while (cc != null) {
                val factory = cc.injections[SRVLookup::class.java.canonicalName ?: SRVLookup::class.java.toString()]
                (factory?.invoke(c, arrayOf<Any?>().asList()) as? SRVLookup)?.let { return@run it }
                // A missing factory, or one whose result is not an SRVLookup, is skipped and the
                // parent is tried; running past the last parent throws UNDEFINED.
                cc = cc.parent
            }
            throw InjectionException.UNDEFINED
        }
        val urlStore = run {
            var cc: Container? = c
            while (cc != null) {
                val factory = cc.injections[URLStore::class.java.canonicalName ?: URLStore::class.java.toString()]
                (factory?.invoke(c, arrayOf<Any?>().asList()) as? URLStore)?.let { return@run it }
                cc = cc.parent
            }
            throw InjectionException.UNDEFINED
        }
        return@l AWSEndpointResolver(srvLookup, urlStore)

    }

    injections[RequestManager::class.java.canonicalName ?: RequestManager::class.java.toString()] = { _, _ ->
        HTTPConnectionRequestManager()

    }

    // Context is not bound in this container, so this resolve throws UNDEFINED unless a container
    // on the chain supplies one.
    injections[TimeMonitor::class.java.canonicalName ?: TimeMonitor::class.java.toString()] = l@{ c, _ ->
        val context = run {
            var cc: Container? = c
            while (cc != null) {
                val factory = cc.injections[Context::class.java.canonicalName ?: Context::class.java.toString()]
                (factory?.invoke(c, arrayOf<Any?>().asList()) as? Context)?.let { return@run it }
                cc = cc.parent
            }
            throw InjectionException.UNDEFINED
        }
        return@l BroadcastTimeMonitor(context)

    }

    injections[TimeOffsetStore::class.java.canonicalName
        ?: TimeOffsetStore::class.java.toString()] = { _, _ ->
        TimeMonitoringOffsetStore.shared
    }

    injections[TokenStore::class.java.canonicalName ?: TokenStore::class.java.toString()] = { _, _ ->
        MemoryTokenStore.shared

    }

    injections[TokenGenerator::class.java.canonicalName ?: TokenGenerator::class.java.toString()] = { _, _ ->
        JWTGenerator()

    }

    injections[TokenResolver::class.java.canonicalName ?: TokenResolver::class.java.toString()] = l@{ c, _ ->
        val signer = run {
            var cc: Container? = c
            while (cc != null) {
                val factory = cc.injections[TokenSigner::class.java.canonicalName
                    ?: TokenSigner::class.java.toString()]
                (factory?.invoke(c, arrayOf<Any?>().asList()) as? TokenSigner)?.let { return@run it }
                cc = cc.parent
            }
            throw InjectionException.UNDEFINED
        }
        val store = run {
            var cc: Container? = c
            while (cc != null) {
                val factory = cc.injections[TokenStore::class.java.canonicalName
                    ?: TokenStore::class.java.toString()]
                (factory?.invoke(c, arrayOf<Any?>().asList()) as? TokenStore)?.let { return@run it }
                cc = cc.parent
            }
            throw InjectionException.UNDEFINED
        }
        val generator = run {
            var cc: Container? = c
            while (cc != null) {
                val factory = cc.injections[TokenGenerator::class.java.canonicalName
                    ?: TokenGenerator::class.java.toString()]
                (factory?.invoke(c, arrayOf<Any?>().asList()) as? TokenGenerator)?.let { return@run it }
                cc = cc.parent
            }
            throw InjectionException.UNDEFINED
        }
        return@l CachingTokenResolver(signer, store, generator)

    }
}

/**
 * Each access returns the same _common instance, built once when the top-level property
 * initializes.
 */
val Container.Companion.common: Container get() = _common
