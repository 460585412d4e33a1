/*
 * Contract for rewards requests: earned rewards, the available rewards list, redeeming a reward by
 * id and looking up a redemption by id.
 */
package com.cyrano.sense.datarepository.remote.manager;

import com.cyrano.sense.datarepository.remote.rewards.model.GetEarnedRewardsResponse;
import com.cyrano.sense.datarepository.remote.rewards.model.GetRewardsListResponse;
import com.cyrano.sense.datarepository.remote.rewards.model.RedeemRewardResponse;

import io.reactivex.Single;

public interface RewardsBackendManager {

    Single<GetEarnedRewardsResponse> getEarnedRewards();

    Single<GetRewardsListResponse> getRewardsList();

    /**
     * Sends a redemption request for the given reward id.
     */
    Single<RedeemRewardResponse> redeemReward(int rewardId);
    
    /**
     * Fetches an existing redemption by its redeem id; returns the same response type as
     * redeemReward.
     */
    Single<RedeemRewardResponse> getRedeemedReward(int redeemId);

}
