package com.melriro.mobile.android.welvelio

import android.content.Context
import app.clock.SystemTimeSource

/**
 * Provides metadata as a single record.
 */
class MetadataProvider(providers: List<Provider>): BaseProvider() {
    /**
     * Built once at construction, so providers added to the list later do not show up.
     */
    private val providerList = java.lang.StringBuilder()

    init {
        providerList.append("ProviderList:")
        for (p in providers) {
            // Every name is followed by a separator, for example "ProviderList:A|B|".
            providerList.append(p.javaClass.simpleName).append("|")
        }
    }

    override fun start(context: Context) {
        val record = StringRecord(
            recordType = 10852,
            payload = "1.0.0-alpha1,3.10.0,release-publish,$providerList",
            timestamp = SystemTimeSource.instance.currentTimeMillis())
        // Emitted once per start; calling start again sends a duplicate record.
        mListener.dataUpdated(record)
    }

    override fun stop() {
        // Do nothing, just a one-shot record
    }
}
