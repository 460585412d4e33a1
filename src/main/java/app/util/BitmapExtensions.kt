package app.util

import android.graphics.Bitmap

/**
 * The size of the pixel data in memory.
 */
internal inline val Bitmap.allocationSize: Int
    get() {
        // A recycled bitmap has no pixel data, so asking for its size throws
        // IllegalStateException.
        check(!isRecycled) {
            "Cannot obtain size for recycled bitmap: $this" +
                    " [${width} x ${height}] + $config"
        }
        return try {
            // When this fails the size is estimated instead: a 100 x 50 RGB_565 bitmap gives 100 *
            // 50 * 2 = 10,000 bytes.
            allocationByteCount
        } catch (e: Exception) {
            // Fall back to computing the size from the dimensions.
            width * height * safeConfig.bytesPerPixel
        }
    }

/**
 * Calculates the size in bytes for a bitmap of the specified dimensions and this [Bitmap.Config].
 * No recycled or hardware checks are performed.
 */
internal inline val Bitmap.Config.bytesPerPixel: Int
    get() {
        return when (this) {
            Bitmap.Config.ALPHA_8 -> 1
            Bitmap.Config.RGB_565, Bitmap.Config.ARGB_4444 -> 2
            // RGBA_F16 holds four 16-bit channels, which makes 8 bytes per pixel.
            Bitmap.Config.RGBA_F16 -> 8
            else -> 4 // Bitmap.Config.ARGB_8888 and any other config.
        }
    }

/**
 * Bitmap.config is not guaranteed to be non-null, despite what the platform may hint.
 */
internal inline val Bitmap.safeConfig: Bitmap.Config
    get() {
        return config ?: Bitmap.Config.ARGB_8888
    }

/**
 * Whether this is [Bitmap.Config.HARDWARE].
 */
internal inline val Bitmap.Config.isHardware: Boolean
    get() {
        return this == Bitmap.Config.HARDWARE
    }

/**
 * Returns a non-[hardware bitmap][Bitmap.Config.HARDWARE] config. Returns [Bitmap.Config.ARGB_8888]
 * if the current config is null or [Bitmap.Config.HARDWARE]; otherwise returns the current config.
 */
internal inline val Bitmap.Config?.nonHardwareConfig: Bitmap.Config
    get() {
        return if (this == null || isHardware) Bitmap.Config.ARGB_8888 else this
    }
