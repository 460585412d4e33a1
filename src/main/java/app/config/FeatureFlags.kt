/*
 * Asynchronous feature switches, each delivered as a single Boolean result.
 */
package app.config

import io.reactivex.Single

interface FeatureFlags {
    fun isCashbackDonationEnabled(): Single<Boolean>
    fun isForceUpdateRequired(): Single<Boolean>
}
