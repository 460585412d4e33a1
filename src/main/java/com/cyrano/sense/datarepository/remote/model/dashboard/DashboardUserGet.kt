package com.cyrano.sense.datarepository.remote.model.dashboard

/**
 * The "user" section of the dashboard response. Gson fills an instance for it, but the app reads
 * none of its fields, so none are declared.
 */
class DashboardUserGet
