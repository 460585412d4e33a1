package cachekey

import coil.request.Options
import java.io.File

internal class FileCacheKeyFactory(
    private val addLastModifiedToFileCacheKey: Boolean
) : CacheKeyFactory<File> {

    /**
     * The default caching behavior is to use the file path as the cache key.
     */
    override fun getCacheKey(data: File, options: Options): String {
        // With the flag set, a rewritten file gets a new key, e.g. "/a/b.png:1234" instead of
        // "/a/b.png".
        return if (addLastModifiedToFileCacheKey) {
            // This option appends a 'Last Modified' timestamp to the cache key.
            data.path + ":" + data.lastModified()
        } else {
            data.path
        }
    }
}
