package utils

import android.content.Context
import com.bumptech.glide.Glide
import com.bumptech.glide.GlideBuilder

/**
 * Sets Glide up at the app's start, so the first image to load does not pay for it.
 */
class GlideSetup(private val context: Context) {

    fun init() {
        Glide.init(context.applicationContext, GlideBuilder())
    }
}
