package app.recognition

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat
import com.google.android.gms.location.ActivityRecognitionResult
import kotlinx.coroutines.flow.SharedFlow

/**
 * Source of activity recognition updates, shared by everyone asking for the same interval.
 */
interface ActivityUpdateProvider {

    fun subscribe(context: Context, updateInterval: Long): SharedFlow<ActivityRecognitionResult>

    companion object {
        /**
         * Interval asked for when the caller gives none.
         */
        const val DEFAULT_UPDATE_INTERVAL = 3000L

        /**
         * The provider's updates, or null when activity recognition is not permitted.
         */
        fun updates(
            provider: ActivityUpdateProvider,
            context: Context,
            updateInterval: Long = DEFAULT_UPDATE_INTERVAL
        ): SharedFlow<ActivityRecognitionResult>? {
            val permission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                Manifest.permission.ACTIVITY_RECOGNITION
            } else {
                "com.google.android.gms.permission.ACTIVITY_RECOGNITION"
            }
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return null
            }
            return provider.subscribe(context, updateInterval)
        }
    }
}
