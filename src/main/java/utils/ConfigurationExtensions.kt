package utils

import android.content.res.Configuration

/**
 * The night-mode bits of uiMode, so a resource gets one cache key per light or dark configuration.
 */
fun Configuration.cacheKeyPart(): Int = uiMode and Configuration.UI_MODE_NIGHT_MASK
