/*
 * Contract for fetching the badge list from the backend as a Single.
 */
package com.cyrano.sense.datarepository.remote.manager;

import com.cyrano.sense.datarepository.remote.badges.GetBadgesResponse;

import io.reactivex.Single;

public interface BadgesBackendManager {

    Single<GetBadgesResponse> getBadges();

}
