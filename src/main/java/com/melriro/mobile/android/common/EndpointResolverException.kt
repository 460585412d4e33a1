/*
 * Closed set of endpoint resolution failures: no data, unresolvable, timed out.
 */
package com.melriro.mobile.android.common

sealed class EndpointResolverException: Exception() {
    class NoData: EndpointResolverException()
    class UnableToResolveURI: EndpointResolverException()
    class TimedOut: EndpointResolverException()
}
