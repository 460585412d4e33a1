/*
 * Resolves a DNS SRV query into an http or https URL on a background IO coroutine and delivers the
 * outcome through the callback. resolveQuery first checks connectivity, then aims a dnsjava Lookup
 * at the active network's DNS servers, takes the first SRV record and reports success or an
 * EndpointResolverException failure. The whole job is capped at 30 seconds, and the call returns
 * an EmptyRequest straight away.
 */
package com.melriro.mobile.android.common

import android.net.ConnectivityManager
import java.net.URL
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import org.xbill.DNS.ExtendedResolver
import org.xbill.DNS.Lookup
import org.xbill.DNS.ResolverConfig
import org.xbill.DNS.SRVRecord
import org.xbill.DNS.SimpleResolver
import org.xbill.DNS.TextParseException
import org.xbill.DNS.Type

class DNSJavaSRVLookup : SRVLookup {
    /**
     * SupervisorJob keeps one failed lookup from cancelling the scope for later lookups.
     */
    private val coroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    private fun isNetworkAvailable(connectivityManager: ConnectivityManager): Boolean =
        connectivityManager.activeNetworkInfo?.isConnected ?: false

    // Query the DNS servers of the active network
    private fun prepareLookup(connectivityManager: ConnectivityManager, lookup: Lookup) {
        // Without link properties, the lookup keeps the default resolver set in resolveQuery.
        val linkProperties = connectivityManager.getLinkProperties(connectivityManager.activeNetwork) ?: return
        val resolvers = linkProperties.dnsServers.map{
            SimpleResolver().apply { setAddress(it) }
        }
        lookup.setResolver(ExtendedResolver(resolvers.toTypedArray()))
    }

    /**
     * 30 seconds, i.e. 30000 milliseconds.
     */
    private val JOB_TIMEOUT = 30.seconds.inWholeMilliseconds

    override fun resolveQuery(connectivityManager: ConnectivityManager, query: String, callback: ResultCallback<URL>): Request {
        coroutineScope.launch {
            // On timeout this yields null, and the elvis below reports TimedOut.
            withTimeoutOrNull(JOB_TIMEOUT) {
                if (!isNetworkAvailable(connectivityManager)) {
                    callback.execute(Result.Failure(EndpointResolverException.UnableToResolveURI()))
                    // This returns Unit, not null, so TimedOut is not also sent.
                    return@withTimeoutOrNull
                }
                val result = try {
                    val lookup = Lookup(query, Type.SRV)
                    // Re-reads the system DNS settings before the default ExtendedResolver is
                    // built.
                    ResolverConfig.refresh()
                    lookup.setResolver(ExtendedResolver())
                    prepareLookup(connectivityManager, lookup)
                    lookup.run()
                        ?.firstOrNull()
                        ?.let { it as SRVRecord }
                        ?.let {
                            // Drops the trailing root dot, e.g. "api.example.com." becomes
                            // "api.example.com".
                            val host = it.target.toString().replaceFirst("\\.$".toRegex(), "")
                            val port = it.port
                            // ports ending in 443 are treated as HTTPS
                            val protocol = if (port % 1000 == 443) "https" else "http"
                            // For example, port 8443 gives 8443 % 1000 = 443 and so https, while
                            // 8080 gives 80 and so http.
                            Result.Success(URL(protocol, host, it.port, ""))
                        } ?: run {
                            // A null or empty answer sends NoData directly and leaves the block,
                            // skipping the isActive check.
                            callback.execute(Result.Failure(EndpointResolverException.NoData()))
                            return@withTimeoutOrNull
                        }
                } catch (ex: TextParseException) {
                    Result.Failure(EndpointResolverException.UnableToResolveURI())
                } catch (ex: ArrayIndexOutOfBoundsException) {
                    Result.Failure(EndpointResolverException.UnableToResolveURI())
                }

                // The result is delivered only if the coroutine has not been cancelled.
                if (isActive) callback.execute(result)
            } ?: callback.execute(Result.Failure(EndpointResolverException.TimedOut()))
        }
        return EmptyRequest()
    }
}
