/*
 * Extends the common status and error response with two lists of new badge and reward ids. When a
 * key is missing from the JSON, newBadgeIds stays an empty list but newRewardIds stays null.
 */
package com.cyrano.sense.datarepository.remote.model.rewards;

import com.google.gson.annotations.SerializedName;
import com.cyrano.sense.datarepository.remote.model.BaseResponse;

import java.util.ArrayList;
import java.util.List;

public class GetRewardsNewsResponse extends BaseResponse {

    @SerializedName("newBadgeIds")
    private List<Integer> newBadgeIds = new ArrayList<>();

    @SerializedName("newRewardIds")
    private List<Integer> newRewardIds;

    /**
     * Gson builds instances through this no-arg constructor, so the newBadgeIds initializer runs
     * before parsing.
     */
    public GetRewardsNewsResponse() {
    }

    public List<Integer> getNewBadgeIds() {
        return newBadgeIds;
    }

    public List<Integer> getNewRewardIds() {
        return newRewardIds;
    }

    public void setNewBadgeIds(List<Integer> newBadgeIds) {
        this.newBadgeIds = newBadgeIds;
    }

    public void setNewRewardIds(List<Integer> newRewardIds) {
        this.newRewardIds = newRewardIds;
    }
}
