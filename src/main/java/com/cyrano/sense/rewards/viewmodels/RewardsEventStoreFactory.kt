/*
 * Supplies a new LiveEvent of RewardsInfo each time this no-argument function object is invoked.
 */
package com.cyrano.sense.rewards.viewmodels

import app.constants.LiveEvent
import rewardactions.RewardsInfo

object RewardsEventStoreFactory : () -> LiveEvent<RewardsInfo> {

   override operator fun invoke() = LiveEvent<RewardsInfo>()
}
