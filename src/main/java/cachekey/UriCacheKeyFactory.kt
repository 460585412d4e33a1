package cachekey

import android.content.ContentResolver
import android.net.Uri
import coil.request.Options
import utils.cacheKeyPart

/**
 * URIs are cached by their toString function result.
 *
 * For local resources, a key part derived from the current configuration is appended.
 */
internal class UriCacheKeyFactory: CacheKeyFactory<Uri> {
    /**
     * Only android.resource URIs get a configuration suffix; content, file and remote URIs use the
     * plain string.
     */
    override fun getCacheKey(data: Uri, options: Options): String {
        return if (data.scheme == ContentResolver.SCHEME_ANDROID_RESOURCE) {
            val context = options.context
            // The same resource can resolve differently per configuration, so each configuration
            // gets its own entry.
            data.toString() + "-" + context.resources.configuration.cacheKeyPart()
        } else {
            data.toString()
        }
    }
}
