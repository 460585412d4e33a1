/*
 * Reads feature switches from remote config: each subscription fetches, activates the fetched
 * values and then reads one key. Both public methods wrap the fetch in Single.create and pass the
 * finished task to a private checker. That checker emits nothing once the subscriber is disposed,
 * emits false if the fetch failed, and otherwise emits the value it read. The version check
 * records parse failures to Crashlytics and answers false.
 */
package app.config

import com.google.android.gms.tasks.Task
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import io.reactivex.Single
import io.reactivex.SingleEmitter

internal class RemoteFeatureFlags(
    private val remoteConfig: FirebaseRemoteConfig,
    private val crashlytics: FirebaseCrashlytics
) : FeatureFlags {

    private fun checkFeatureFlag(
        emitter: SingleEmitter<Boolean>,
        task: Task<*>,
    ) {
        when {
            emitter.isDisposed -> {
                return
            }
            task.isSuccessful  -> {
                // The key is read once activation completes, whether or not activation itself
                // succeeded.
                remoteConfig.activate().addOnCompleteListener {
                    try {
                        val value = remoteConfig.getBoolean("feature_cashback_donation_enabled")
                        emitter.onSuccess(value)
                    } catch (e: Exception) {
                        throw e
                    }
                }
            }
            else               -> {
                emitter.onSuccess(false)
            }
        }
    }

    private fun checkVersionFeatureFlags(emitter: SingleEmitter<Boolean>, task: Task<*>) {
        when {
            emitter.isDisposed -> {
                return
            }
            task.isSuccessful  -> {
                remoteConfig.activate().addOnCompleteListener {
                    try {
                        val version = remoteConfig.getString("min_app_version_android")
                        // For example "9.1.2" gives 90102, which is above 90101, so true; "9.1.1"
                        // gives exactly 90101, so false.
                        val current = version.toVersionCode()
                        // True when the required minimum version is newer than this build (90101)
                        emitter.onSuccess(current > 90101)
                    } catch (e: NumberFormatException) {
                        crashlytics.recordException(e)
                        emitter.onSuccess(false)
                    } catch (e: IndexOutOfBoundsException) {
                        // Raised when there are fewer than three parts, e.g. "9.1", on reading the
                        // third destructured component.
                        crashlytics.recordException(e)
                        emitter.onSuccess(false)
                    }
                }
            }
            else               -> {
                emitter.onSuccess(false)
            }
        }
    }

    private fun String.toVersionCode(): Int {
        // Weights the parts as major*10000 + minor*100 + patch, so "1.2.3" becomes 10203.
        return this.split(".", ignoreCase = true, limit = 3)
            .let { (major, minor, patch) -> major.toInt() * 10_000 + minor.toInt() * 100 + patch.toInt() }
    }

    override fun isCashbackDonationEnabled(): Single<Boolean> {
        // Single.create runs this block per subscription, so every subscriber starts its own
        // fetch.
        return Single.create<Boolean> { emitter ->
            remoteConfig.fetch().addOnCompleteListener { task ->
                checkFeatureFlag(emitter = emitter, task = task)
            }
        }
    }

    override fun isForceUpdateRequired(): Single<Boolean> {
        return Single.create<Boolean> { emitter ->
            remoteConfig.fetch().addOnCompleteListener { task ->
                checkVersionFeatureFlags(emitter = emitter, task = task)
            }
        }
    }
}
