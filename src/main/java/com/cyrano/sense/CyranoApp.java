/*
 * Starts the app's services when Android creates the Application. onCreate first sets up Firebase,
 * Timber, Glide, Joda-Time and the default font, then runs the Dagger members injection. Only
 * after that does it use the injected fields for remote config, user ids, the trip manager, night
 * mode, the RxJava error handler, notification channels and the tracking SDK. The trip manager
 * reports status back through two listeners here: one logs, the other moves the lazily built trip
 * detection manager between states. The same object also builds the trip notifications, gives
 * WorkManager a worker factory sharing the injected settings and manager, and hands dagger.android
 * the injector that activities use.
 */
package com.cyrano.sense;

import android.app.Notification;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.multidex.MultiDexApplication;
import androidx.work.Configuration;

import com.norsatia.android.trips.DsTripManager;
import com.cyrano.sense.managers.tripsdetection.WelveLioManager;
import com.cyrano.sense.managers.tripsdetection.worker.WelveLioWorkerFactory;
import com.cyrano.sense.model.WelveLioState;
import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.melriro.mobile.android.common.Directories;
import com.melriro.mobile.android.common.Identity;
import com.melriro.mobile.android.common.InitializeKt;
import com.melriro.mobile.android.common.TokenSigner;
import com.melriro.mobile.android.distracteddriving.DistractedDrivingRecordProvider;
import com.melriro.mobile.android.welvelio.Feature;
import com.melriro.mobile.android.welvelio.SamplingRate;
import com.melriro.mobile.android.welvelio.TelemetryEvent;
import com.melriro.mobile.android.welvelio.TripNotificationFactory;
import com.services.onlia.sense.R;

import consent.ConsentState;

import dagger.Lazy;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasAndroidInjector;

import detection.TripDetectionConfig;
import detection.TripDetectionSdk;

import app.di7.DaggerAppComponent;

import io.github.inflationx.calligraphy3.CalligraphyConfig;
import io.github.inflationx.calligraphy3.CalligraphyInterceptor;
import io.github.inflationx.viewpump.ViewPump;
import io.opentracing.util.GlobalTracer;
import io.reactivex.exceptions.UndeliverableException;
import io.reactivex.plugins.RxJavaPlugins;

import java.io.File;
import java.util.HashSet;
import java.util.Set;

import javax.inject.Inject;

import app.logging2.FileLogger;
import app.logging2.LogLevel;
import app.logging2.LogManager;

import app.welvelio.FileLogTree;

import metrics.Analytics;
import metrics.AnalyticsConfig;

import motion.MotionOptions;

import net.danlew.android.joda.JodaTimeAndroid;

import sdk.SdkConfig;

import settings.PreferencesStore;

import timber.log.Timber;

import app.tracing.config.TraceConfiguration;
import tracing.TracerConfig;
import app.tracing.config.TracingInitializer;

import tracking.Region;
import tracking.TrackingSdk;

import trips.TripStatus;

import user.UserRepository;

import utils.GlideSetup;
import utils.NotificationHelper;
import app.glide.TimberFactory;

/**
 * One object plays three roles: dagger.android finds the activity injector through
 * HasAndroidInjector, initTrips passes this as the trip notification factory, and WorkManager
 * calls getWorkManagerConfiguration. All three rely on fields set by the injection in onCreate.
 */
public class CyranoApp extends MultiDexApplication implements HasAndroidInjector, TripNotificationFactory,
        Configuration.Provider {

    /**
     * Set by the Dagger members injector during onCreate, so it stays null until the Dagger inject
     * call runs.
     */
    @Inject
    DispatchingAndroidInjector<Object> dispatchingAndroidInjector;
    /**
     * Supplies the stored night mode in onCreate and is handed to the worker factory.
     */
    @Inject
    PreferencesStore settingsManager;
    /**
     * Used once, in onCreate, to set the minimum fetch interval.
     */
    @Inject
    FirebaseRemoteConfig firebaseRemoteConfig;
    /**
     * This field and the Analytics field below both receive the current user's id in
     * setUserIdentifiers.
     */
    @Inject
    FirebaseCrashlytics firebaseCrashlytics;
    @Inject
    FirebaseAnalytics firebaseAnalytics;

    /**
     * Read only through getTokenSigner, which the lambda given to InitializeKt.initialize calls,
     * so the SDK gets whatever the field holds at the moment it asks.
     */
    @Inject
    TokenSigner tokenSigner;

    /**
     * Source of the current user id for Crashlytics and Analytics, and of the session token put
     * into each Identity.
     */
    @Inject
    UserRepository userRepository;

    /**
     * Dagger's Lazy builds the manager on the first get() and returns that same instance on later
     * calls, so nothing is created until some caller invokes get(), as applyTripState does.
     */
    @Inject
    Lazy<WelveLioManager> tripsDetectionManager;

    /**
     * WelveLio initialisation.
     */
    private void initWelveLio() {
        // Built fresh on each call and used only by the configure call below; initSdk calls this
        // once, straight after TrackingSdk.start.
        TripDetectionConfig config =
                new TripDetectionConfig.Builder("YOUR_APPLICATION_ID")

                        .setCollectTelemetry(true)
                        .useHighAccuracy()

                        .setSampleIntervalMillis(1000)

                        .setMotionOptions(new MotionOptions(true))

                        .setWakeLockEnabled(true)

                        .setMinimumSpeed(50.0f)

                        .build();

        // Initialize WelveLio
        TripDetectionSdk.configure(config);
    }

    /**
     * Pairs the app id with the current session token. If getting the token throws, the exception
     * is logged at debug level and null is returned, so the supplier passed to startSession can
     * hand the trip manager a null identity.
     */
    private Identity createIdentity() {
        try {
            return new Identity("YOUR_APP_ID",
                    userRepository.getSessionToken());
        } catch (Exception e) {
            Timber.d(e);
            return null;
        }
    }

    /**
     * initTracing checks TrackingSdk.isEnabled(), so it runs after TrackingSdk.start here; moving
     * it earlier would make that check see the SDK before it was started.
     */
    private void initSdk() {
        SdkConfig config = new SdkConfig.Builder("YOUR_CLIENT_TOKEN",
                "PROD".toLowerCase(),
                "prod",
                "oai-cc-prod-sense-android")
                .setLoggingEnabled(true)
                .setRegion(Region.US3)
                .build();

        TrackingSdk.start(this, config, ConsentState.GRANTED);
        initWelveLio();
        initAnalytics();
        initTracing();
    }

    /**
     * Prepares file logging and initialises the SDK with its own storage directory and a
     * token-signer callback. It then builds the trip manager from a fixed feature list, a
     * telemetry set and a distracted-driving record provider, registers the status listeners and
     * starts the session. onCreate calls it after injection, since the callbacks read injected
     * fields.
     */
    private void initTrips() {
        // getExternalFilesDir(null) returns null when shared storage is unavailable, and File's
        // two-argument constructor then treats "logs" as a path relative to the working directory.
        File logsDir = new File(getExternalFilesDir(null), "logs");
        // The LogManager listener and the Timber tree below write into the same directory. The
        // Timber tree joins the debug tree planted in onCreate, so Timber output from here on goes
        // to both.
        LogManager.addListener(new FileLogger(LogLevel.VERBOSE, logsDir, 7));
        Timber.plant(new FileLogTree(logsDir));

        // App-private internal storage, unlike the external logs directory above.
        File sdkDir = new File(getFilesDir(), "sdk");
        Directories directories = new Directories(sdkDir);

        // Initialize the DriveSync SDK
        InitializeKt.initialize(this, directories, () -> getTokenSigner());

        // Telemetry events to record
        Set<TelemetryEvent> telemetryEvents = new HashSet<>();
        // A HashSet, so insertion order carries no meaning and an event added twice is kept once.
        telemetryEvents.add(TelemetryEvent.GPS);
        telemetryEvents.add(TelemetryEvent.SPEED);
        // One rate is shared by the five motion-sensor events below; GPS and SPEED are added
        // without a rate.
        SamplingRate samplingRate = SamplingRate.ONE_HZ;
        telemetryEvents.add(TelemetryEvent.ACCELEROMETER(samplingRate));
        telemetryEvents.add(TelemetryEvent.GYROSCOPE(samplingRate));
        telemetryEvents.add(TelemetryEvent.GRAVITY(samplingRate));
        telemetryEvents.add(TelemetryEvent.USER_ACCELERATION(samplingRate));
        telemetryEvents.add(TelemetryEvent.MAGNETOMETER(samplingRate));

        // A single shared instance; the same object receives initialize, both listeners and
        // startSession.
        DsTripManager dsTripManager = DsTripManager.INSTANCE;
        // Passing this as the notification factory is what makes the trip manager call
        // getTripRecordingStartedNotification and getTripStartedNotification on this class.
        dsTripManager.initialize(this, new DsTripManager.TripManagerBuilder()
                .addFeatureArray(Feature.FEATURE_ACTIVITY_MONITOR, Feature.FEATURE_GEOFENCE_MONITOR,
                        Feature.FEATURE_AWARENESS_API_MONITOR, Feature.FEATURE_PHONE_VALIDATION)
                .addTelemetryEvents(telemetryEvents)
                .addRecordProviderArray(new DistractedDrivingRecordProvider(getApplicationContext()))
                .withTripNotificationFactory(this)
                .withUploadWiFiOnly(false));

        // logTripStatus is static because it only logs; applyTripState is an instance method since
        // it reaches the injected tripsDetectionManager.
        dsTripManager.addTripStatusListener(CyranoApp::logTripStatus);
        // A trip started, stopped (processed) or detection switched off moves the trip detection
        // manager's state; WelveLioWorker puts it in its detecting state when detection starts.
        dsTripManager.addTripStatusListener(this::applyTripState);

        // this::getIdentity is a supplier, so a new Identity carrying the then-current session
        // token is built each time the trip manager calls it. It is null whenever createIdentity
        // fails.
        dsTripManager.startSession(this, this::getIdentity);
    }

    /**
     * Sets the tracking SDK's log level to Log.INFO and starts Analytics with a config built from
     * default builder settings; initSdk calls it between trip detection setup and tracing.
     */
    private void initAnalytics() {
        TrackingSdk.setLogLevel(Log.INFO);
        Analytics.initialize(new AnalyticsConfig.Builder()
                .build());
    }

    /**
     * Called in onCreate before initSdk, so both channels exist before the SDKs start.
     */
    private void initNotificationChannels() {
        NotificationHelper.createTripChannel(this);
        NotificationHelper.createRecordingChannel(this);
    }

    /**
     * Writes one debug line for each of the four known states and nothing for any other, then a
     * second line whenever the result code is not 0. A STARTED status with code 1, for example,
     * logs "Trip Started." followed by the warning, while code 0 logs only the state line.
     */
    private static void logTripStatus(TripStatus status) {
        switch (status.getState()) {
            case ENABLED:
                Timber.d("Trip Enabled.");
                break;
            case STARTED:
                Timber.d("Trip Started.");
                break;
            case STOPPED:
                Timber.d("Trip Ended.");
                break;
            case DISABLED:
                Timber.d("Trip Disabled.");
                break;
        }

        if (status.getResult().getCode() != 0) {
            Timber.d("Trip status is not success! Something went wrong, The cause could be a "
                    + "missing permission.");
        }
    }

    /**
     * Maps STARTED to TRIP_IN_PROGRESS, STOPPED to PROCESSING_TRIP and DISABLED to DISABLED;
     * ENABLED and any other state leave the manager untouched. Each branch calls get() on the
     * Lazy, so the first such status builds the manager if nothing has yet.
     */
    private void applyTripState(TripStatus status) {
        switch (status.getState()) {
            case STARTED:
                tripsDetectionManager.get().applyState(WelveLioState.TRIP_IN_PROGRESS);
                break;
            case STOPPED:
                tripsDetectionManager.get().applyState(WelveLioState.PROCESSING_TRIP);
                break;
            case DISABLED:
                tripsDetectionManager.get().applyState(WelveLioState.DISABLED);
                break;
        }
    }

    /**
     * WorkManager starts on demand with this configuration (the manifest leaves out androidx.startup's
     * default one): its workers get what they need from the app's component.
     */
    @NonNull
    @Override
    public Configuration getWorkManagerConfiguration() {
        // The Lazy itself is passed, not its value, so building the factory does not create the
        // manager. Both fields are read when WorkManager asks, and are null if that happens before
        // onCreate's injection.
        return new Configuration.Builder()
                .setWorkerFactory(new WelveLioWorkerFactory(settingsManager, tripsDetectionManager))
                .build();
    }

    /**
     * Logs undeliverable exceptions; any other error goes to the current thread's
     * uncaught exception handler.
     */
    private static void handleRxError(Throwable throwable) {
        if (throwable instanceof UndeliverableException) {
            Timber.e(throwable);
            return;
        }
        // With no handler set on the thread itself, Java returns its ThreadGroup, which hands the
        // error on to the default handler; on Android that usually ends the process like any other
        // crash.
        Thread.currentThread().getUncaughtExceptionHandler().uncaughtException(
                Thread.currentThread(),
                throwable);
    }

    /**
     * getCurrentUser() is used without a check, so it must not return null here. Only a null id is
     * handled, and then neither Crashlytics nor Analytics gets a user id.
     */
    private void setUserIdentifiers() {
        String userIdentifier = userRepository.getCurrentUser().getId();
        if (userIdentifier != null) {
            firebaseCrashlytics.setUserId(userIdentifier);
            firebaseAnalytics.setUserId(userIdentifier);
        }
    }

    /**
     * Builds trace and tracer configs from default builder settings, but only when TrackingSdk
     * reports itself enabled.
     */
    private void initTracing() {
        if (TrackingSdk.isEnabled()) {
            TraceConfiguration traceConfiguration = new TraceConfiguration.Builder().build();
            TracingInitializer.initialize(traceConfiguration);

            TracerConfig tracerConfig = new TracerConfig.Builder()
                    .build();
            // registerIfAbsent keeps a tracer that is already registered globally, so calling this
            // again leaves the first one in place.
            GlobalTracer.registerIfAbsent(tracerConfig);
        }
    }

    @Override
    @NonNull
    public Notification getTripRecordingStartedNotification() {
        // Built from the application context with the same two icons and DEFAULT priority as
        // getTripStartedNotification; the two differ only in their title and text strings.
        return NotificationHelper.createNotification(getApplicationContext(),
                R.string.notification_trip_detection_title,
                R.string.notification_trip_detection_text,
                R.drawable.ic_cyrano_logo_white,
                R.mipmap.ic_launcher,
                NotificationHelper.Priority.DEFAULT);
    }

    @Override
    @NonNull
    public Notification getTripStartedNotification() {
        return NotificationHelper.createNotification(getApplicationContext(),
                R.string.notification_trip_started_title,
                R.string.notification_trip_started_text,
                R.drawable.ic_cyrano_logo_white,
                R.mipmap.ic_launcher,
                NotificationHelper.Priority.DEFAULT);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Initialises the default FirebaseApp before the Dagger injection below obtains the
        // Firebase fields.
        FirebaseApp.initializeApp(this);

        // Planted first so the rest of start-up can log through Timber; initTrips plants a second,
        // file-backed tree later.
        Timber.plant(TimberFactory.createDebugTree());
        new GlideSetup(this).init();
        JodaTimeAndroid.init(this);
        ViewPump.init(ViewPump.builder()
                .addInterceptor(new CalligraphyInterceptor(
                        new CalligraphyConfig.Builder()
                                .setDefaultFontPath("fonts/Muli-Regular.ttf")
                                .setFontAttrId(R.attr.fontPath)
                                .build())
                )
                .build());
        // Fills the @Inject fields. Every later step that touches firebaseRemoteConfig,
        // userRepository, settingsManager or tokenSigner depends on it, and moving one above this
        // line would make it read null.
        DaggerAppComponent.builder().create(this).inject(this);

        // 30 * 60 = 1800 seconds, so cached remote values are refetched from the server at most
        // once every 30 minutes.
        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(30 * 60)
                .build();
        firebaseRemoteConfig.setConfigSettingsAsync(configSettings);

        // Runs before trip setup, so Crashlytics reports from the rest of start-up already carry
        // the user id.
        setUserIdentifiers();
        initTrips();
        // Application.onCreate finishes before any activity is created, so the first screen
        // already uses the stored mode.
        AppCompatDelegate.setDefaultNightMode(settingsManager.getNightMode());
        // Installed before initSdk, so any RxJava error that cannot be delivered from then on
        // reaches handleRxError instead of RxJava's default path.
        installRxErrorHandler();
        initNotificationChannels();
        initSdk();
        Analytics.initialize(new AnalyticsConfig.Builder().build());
    }

    private void installRxErrorHandler() {
        RxJavaPlugins.setErrorHandler(CyranoApp::handleRxError);
    }

    private TokenSigner getTokenSigner() {
        return tokenSigner;
    }

    private Identity getIdentity() {
        return createIdentity();
    }

    /**
     * AndroidInjection.inject in activities such as PendingEmailVerificationActivity finds this
     * Application through HasAndroidInjector and injects with the injector returned here.
     */
    @Override
    public AndroidInjector<Object> androidInjector() {
        return dispatchingAndroidInjector;
    }
}
