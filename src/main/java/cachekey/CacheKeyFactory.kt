/*
 * Contract for turning a data object plus Coil request options into a cache key string.
 */
package cachekey

import coil.request.Options

fun interface CacheKeyFactory<T : Any> {
    fun getCacheKey(data: T, options: Options): String
}
