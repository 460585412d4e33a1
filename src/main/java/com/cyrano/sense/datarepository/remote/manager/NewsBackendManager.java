/*
 * Contract for fetching rewards news entries identified by a slug.
 */
package com.cyrano.sense.datarepository.remote.manager;

import com.cyrano.sense.datarepository.remote.model.rewards.GetRewardsNewsResponse;

import io.reactivex.Single;

public interface NewsBackendManager {

    Single<GetRewardsNewsResponse> getRewardsNews(String slug);
}
