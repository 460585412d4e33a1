/*
 * Context and Resources helpers that find a context's lifecycle, load drawables, and check runtime
 * permissions.
 */
package app.util

import android.content.Context
import android.content.ContextWrapper
import android.content.pm.PackageManager
import android.content.res.Resources
import android.graphics.drawable.Drawable
import androidx.annotation.DrawableRes
import androidx.annotation.XmlRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import java.io.IOException
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException

/**
 * Unwraps ContextWrapper layers until a LifecycleOwner appears: a ContextThemeWrapper around an
 * Activity returns the Activity's lifecycle, while an application context returns null.
 */
internal inline val Context.lifecycle: Lifecycle?
    get() {
        var context = this
        // Ends because each step either returns or moves to a base context, and a context that is
        // not a wrapper returns null.
        while (true) {
            when (context) {
                is LifecycleOwner -> return context.lifecycle
                is ContextWrapper -> context = context.baseContext
                else -> return null
            }
        }
    }

@Throws(IOException::class, XmlPullParserException::class)
internal inline fun Context.loadXmlDrawable(resources: Resources, @XmlRes resId: Int): Drawable {
    val xmlParser = resources.getXml(resId)
    var type: Int = xmlParser.next()
    // Skips declarations, comments and whitespace up to the root element or the end of the
    // document.
    while (type != XmlPullParser.START_TAG && type != XmlPullParser.END_DOCUMENT) {
        type = xmlParser.next()
    }
    // An empty or rootless XML resource ends at END_DOCUMENT and is rejected here.
    if (type != XmlPullParser.START_TAG) {
        throw XmlPullParserException("No start tag found.")
    }

    // The parser only confirms a root element exists; the drawable itself is loaded by resource ID
    // with this context's theme.
    return resources.getResourcesDrawableOrThrow(resId, theme)
}

internal inline fun Context.getDrawableOrThrow(@DrawableRes resId: Int): Drawable {
    // AppCompatResources may return null, which checkNotNull turns into an IllegalStateException
    // naming the ID.
    return checkNotNull(AppCompatResources.getDrawable(this, resId)) { "Invalid resource ID: $resId" }
}

internal inline fun Resources.getResourcesDrawableOrThrow(
    @DrawableRes resId: Int,
    theme: Resources.Theme?
): Drawable {
    return checkNotNull(ResourcesCompat.getDrawable(this, resId, theme)) { "Invalid resource ID: $resId" }
}

internal inline fun Context.hasPermission(permission: String): Boolean {
    // True only for PERMISSION_GRANTED; a denied permission gives false.
    return ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED
}
