/*
 * Registers the app's Glide module; applyOptions changes nothing, so Glide keeps its default
 * settings.
 */
package com.cyrano.sense.utils

import android.content.Context
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.module.AppGlideModule

@GlideModule
class CyranoGlideModule : AppGlideModule() {
    override fun applyOptions(
        context: Context,
        builder: GlideBuilder
    ) {
        //keeps Glide's default global configuration
    }
}
