/*
 * Receives Firebase Cloud Messaging pushes and turns each into a local notification plus side
 * effects, according to the event type and the user's notification settings. onMessageReceived
 * first checks that the message's authId matches the signed-in user, then loads UserSettings
 * through the repository; the subscriber maps the event to a title, text, target screen, optional
 * extras and analytics tag, and buildAndShowNotification posts the result. Settings subscriptions
 * share the service's CompositeDisposable, which is disposed in onDestroy. New registration tokens
 * are sent to the backend only while a user is signed in.
 */
package com.cyrano.sense.pushnotifications

import android.app.NotificationManager
import android.content.Context
import android.os.Bundle
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.services.onlia.sense.R
import com.cyrano.sense.data.model.network.UserSettings
import com.cyrano.sense.datarepository.remote.manager.NotificationBackendManager
import com.cyrano.sense.model.WelveLioState
import com.cyrano.sense.utils.StringOrRes
import dagger.android.AndroidInjection
import fetch.ImmediateFetchManager
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import app.di.singleton.Router.TargetScreen
import preferences.RewardsNotificationStore
import push.NotificationBuilder
import push.NotificationBuilder.NotificationPriority
import app.glide.toAlertMessage
import app.glide.toBadgeMessage
import app.glide.toCountMessage
import app.glide.toNotificationMessage
import app.glide.toTrackingEvent
import app.glide.toTripMessage
import data.settings2.UserRepository
import timber.log.Timber
import com.cyrano.sense.managers.tripsdetection.WelveLioManager as TripDetectionManager

class CyranoFirebaseMessagingService : FirebaseMessagingService() {

    /**
     * Set by AndroidInjection in onCreate; no callback may read them before that.
     */
    @Inject lateinit var userSettingsRepository: UserRepository
    @Inject lateinit var rewardsInfoManager: RewardsNotificationStore
    @Inject lateinit var firebaseAuth: FirebaseAuth
    @Inject lateinit var notificationBackendManager: NotificationBackendManager
    @Inject lateinit var tripsDetectionManager: TripDetectionManager
    @Inject lateinit var immediateFetchManager: ImmediateFetchManager

    /**
     * Holds the per-message settings subscriptions so onDestroy can cancel them; a settings load
     * still pending at that point posts nothing.
     */
    private val disposables = CompositeDisposable()

    override fun onCreate() {
        // Injection comes before super.onCreate so the lateinit fields are ready before the
        // service can deliver any message.
        AndroidInjection.inject(this)
        super.onCreate()
    }


    override fun onDestroy() {
        disposables.dispose()
        super.onDestroy()
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {

        val trackingEvent = remoteMessage.toTrackingEvent()

        // Drops pushes addressed to another account, and all pushes while signed out unless the
        // event's authId is also null.
        if(firebaseAuth.currentUser?.uid != trackingEvent.authId)
            return

        // Settings are loaded for every push and the notification waits on them; no scheduler is
        // set here, so the callback runs on whatever thread the repository's Single uses.
        val single = userSettingsRepository.getUserSettings2()
        // A settings error is only logged via Timber::e, so that push yields neither a
        // notification nor any per-event side effect.
        disposables += single.subscribe(
                { settings: UserSettings ->
                    var notificationTitle: StringOrRes? = null
                    var notificationText: StringOrRes? = null
                    // Every handled branch must assign targetScreen, groupNum and analyticsEvent
                    // before use, which the compiler checks; every branch also sets
                    // notificationText, which the !! at the show call relies on.
                    var targetScreen: TargetScreen
                    var extras: Bundle? = null
                    val analyticsEvent: String?
                    val groupNum: Boolean

                    // groupNum takes the user's setting for the event's category; when it is
                    // false, the branch's side effects (reward flags, trip state, fetch) still run
                    // but nothing is shown. Unknown event names return from the lambda with no
                    // effect at all.
                    when(trackingEvent.event) {
                        "NewBadge" -> {
                            // Badge pushes carry only a message, so the title stays null and falls
                            // back to the app name when shown.
                            with(remoteMessage.toCountMessage()) {
                                notificationText = StringOrRes.fromString(message)
                            }
                            targetScreen = TargetScreen.BADGES
                            groupNum = settings.serviceUpdates
                            rewardsInfoManager.setNewBadge(true)
                            analyticsEvent = "new_badge_push_tapped"
                        }
                        "NewPerk" -> {
                            with(remoteMessage.toNotificationMessage()) {
                                notificationTitle = StringOrRes.fromString(title)
                                notificationText = StringOrRes.fromString(body)
                            }
                            targetScreen = TargetScreen.WALLET
                            groupNum = settings.serviceUpdates
                            rewardsInfoManager.setNewPerk(true)
                            analyticsEvent = "new_perk_push_tapped"
                        }
                        "Insurance" -> {
                            with(remoteMessage.toAlertMessage()) {
                                notificationTitle = StringOrRes.fromString(title)
                                notificationText = StringOrRes.fromString(body)
                            }
                            targetScreen = TargetScreen.INSURANCE
                            groupNum = settings.insurance
                            analyticsEvent = "ux_push_directpay"
                        }
                        "NewsAndOffers" -> {
                            with(remoteMessage.toBadgeMessage()) {
                                notificationTitle = StringOrRes.fromString(title)
                                notificationText = StringOrRes.fromString(body)

                                // A deep link is attached only when both rewardId and rewardType
                                // are present; "badge" opens the badge by id, any other type opens
                                // rewards with a perk id, and otherwise the tap targets
                                // TargetScreen.NONE.
                                if (rewardId != null && rewardType != null) {
                                    extras = Bundle()

                                    if (rewardType == "badge") {
                                        extras!!.putInt("extra_badge_id", rewardId)
                                        targetScreen = TargetScreen.BADGES
                                    } else {
                                        extras!!.putInt("extra_perk_id", rewardId)
                                        targetScreen = TargetScreen.REWARDS
                                    }
                                } else targetScreen = TargetScreen.NONE
                            }
                            groupNum = settings.promotionAndOffers
                            analyticsEvent = "marketing_push_tapped"
                        }
                        "TripEnd" -> {
                            notificationTitle = StringOrRes.fromRes(R.string.notification_trip_end_title)
                            notificationText = StringOrRes.fromRes(R.string.notification_trip_end_text)
                            targetScreen = TargetScreen.DASHBOARD
                            extras = Bundle()
                            with(remoteMessage.toTripMessage()) {
                                extras!!.putInt("extra_trip_id", tripId.toInt())
                            }
                            groupNum = settings.serviceUpdates
                            analyticsEvent = "trip_end_push_tapped"

                            // A trip-end push moves a detection still in progress back to
                            // DETECTING_TRIPS, and an immediate fetch is started either way.
                            if (tripsDetectionManager.isTripInProgress())
                                tripsDetectionManager.updateState(WelveLioState.DETECTING_TRIPS)

                            immediateFetchManager.fetch()
                        }
                        else -> return@subscribe
                    }
                    if (groupNum)
                        buildAndShowNotification(notificationTitle,
                                notificationText!!, targetScreen, extras, analyticsEvent)
                },
                Timber::e
        )
    }


    override fun onNewToken(token: String) {
        super.onNewToken(token)
        // Tokens that arrive while signed out are not uploaded here.
        if (firebaseAuth.currentUser != null)
            uploadToken(token)
    }

    private fun buildAndShowNotification(title: StringOrRes?,
                                         text: StringOrRes,
                                         targetScreen: TargetScreen,
                                         extras: Bundle?,
                                         analyticsEvent: String?) {
        val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // Only WALLET, which only the NewPerk branch picks, goes through the wallet builder; every
        // other target uses the default builder with the same arguments.
        if(targetScreen == TargetScreen.WALLET)  {
            notificationManager.notify(NotificationBuilder.notificationId(), NotificationBuilder.buildWalletNotification(this,
                    title ?: StringOrRes.fromRes(R.string.app_name),
                    text,
                    R.drawable.ic_cyrano_logo_white,
                    R.mipmap.ic_launcher,
                    targetScreen,
                    extras,
                    analyticsEvent,
                    NotificationPriority.DEFAULT)
            )
        } else {
            notificationManager.notify(NotificationBuilder.notificationId(), NotificationBuilder.buildDefaultNotification(this,
                    title ?: StringOrRes.fromRes(R.string.app_name),
                    text,
                    R.drawable.ic_cyrano_logo_white,
                    R.mipmap.ic_launcher,
                    targetScreen,
                    extras,
                    analyticsEvent,
                    NotificationPriority.DEFAULT)
            )
        }

    }

    private fun uploadToken(fcmToken: String) {
        // The upload is subscribed on the io scheduler and its result is only logged; a failed
        // upload is not retried here.
        val single = notificationBackendManager.uploadRegistrationToken(fcmToken)
                .subscribeOn(Schedulers.io())

        // Not tied to the service's disposables, so an upload still pending when the service is
        // destroyed runs to completion.
        single.subscribe(
                { logTokenUploaded() },
                { Timber.e(it) }
        )
    }

    private fun logTokenUploaded() {
        Timber.d("FCM token successfully uploaded")
    }
}
