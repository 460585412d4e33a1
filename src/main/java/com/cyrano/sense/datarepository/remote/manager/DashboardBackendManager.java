/*
 * Contract for loading the dashboard from the backend, delivered as a single response.
 */
package com.cyrano.sense.datarepository.remote.manager;

import com.cyrano.sense.datarepository.remote.model.dashboard.GetDashboardResponse;

import io.reactivex.Single;

public interface DashboardBackendManager {

    Single<GetDashboardResponse> getDashboard();

}
