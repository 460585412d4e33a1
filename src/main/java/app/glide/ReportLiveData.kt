/*
 * Bridges TripsDataSource report callbacks into LiveData of Resource<Unit>. Each report is mapped
 * to loading, error or success and posted with postValue, so listeners may fire on any thread.
 */
package app.glide

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

fun TripsDataSource.reportAsLiveData(): LiveData<Resource<Unit>> {
    val liveData = MutableLiveData<Resource<Unit>>()

    addListener { report -> postReport(liveData, report) }

    return liveData
}

private fun postReport(
    liveData: MutableLiveData<Resource<Unit>>,
    report: TripsDataSource.Report
) {
    // Loading is checked first, so a report that is loading and has errors still posts loading.
    when {
        report.isLoading() -> liveData.postValue(Resource.loading(null))
        report.hasError() -> liveData.postValue(
            Resource.error<Unit>(firstFailure(report), null)
        )
        else -> liveData.postValue(Resource.success<Unit>(null))
    }
}

private fun firstFailure(report: TripsDataSource.Report): Throwable {
    // Scans the load types in declaration order and returns the first non-null error. first()
    // throws NoSuchElementException if no type has one.
    return TripsDataSource.LoadType.values()
        .mapNotNull { type -> report.getErrorFor(type) }
        .first()
}
