package app.tracing.config

import app.sdk.SdkCore as CoreSdk
import sdk.SdkCore
import sdk.Sdk
import tracing.TracingFeature

object TracingInitializer {
    /**
     * Initialize tracing with the provided configuration and SDK core.
     *
     * @param traceConfiguration Tracing configuration settings.
     * @param sdkCore SDK core instance to register tracing with. Defaults to the default SDK instance.
     */
    @JvmStatic
    @JvmOverloads
    fun initializeWithSdk(
        traceConfiguration: TraceConfiguration,
        sdkCore: CoreSdk = Sdk.getInstance()
    ) {
        // The cast throws ClassCastException when sdkCore is a CoreSdk that does not also
        // implement SdkCore.
        val tracingFeature = TracingFeature(
            sdkCore as SdkCore,
            traceConfiguration.customEndpointUrl,
            traceConfiguration.eventMapper
        )

        // The feature is only built here; registering it is what activates tracing on this core.
        sdkCore.registerFeature(tracingFeature)
    }

    /**
     * Initialize tracing with the provided configuration using the default SDK.
     */
    @JvmStatic
    @JvmOverloads
    fun initialize(traceConfiguration: TraceConfiguration) {
        // Always uses the default Sdk instance returned by Sdk.getInstance().
        initializeWithSdk(traceConfiguration)
    }
}
