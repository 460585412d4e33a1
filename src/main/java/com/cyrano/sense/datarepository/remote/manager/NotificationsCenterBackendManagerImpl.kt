/*
 * Fetches notification-center data from the backend. Each call first gets a bearer token, sends
 * the matching API request on the io scheduler, turns a non-OK status into a typed exception that
 * carries the server's error message, and otherwise maps the response to its result. Failures then
 * pass through the shared backend error transformer, and results arrive on the Android main
 * thread. The methods share no state beyond the injected collaborators, and nothing runs until a
 * caller subscribes.
 */
package com.cyrano.sense.datarepository.remote.manager

import com.cyrano.sense.data.model.network.exceptions.notification.GetNotificationLastIdException
import com.cyrano.sense.data.model.network.exceptions.notification.GetNotificationMessagesException
import com.cyrano.sense.datarepository.remote.notifications.model.NotificationDetailGet
import com.cyrano.sense.datarepository.remote.notifications.model.NotificationMessageGet
import app.state2.BackendErrorTransformer
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import app.network.api.SenseApiService

class NotificationsCenterBackendManagerImpl(
    private val authorizationTokenHelper: AuthorizationTokenHelper,
    private val notificationsCenterApi: SenseApiService,
    private val backendErrorTransformer: BackendErrorTransformer
) : NotificationsCenterBackendManager {

    override fun getNotificationMessages(): Single<List<NotificationMessageGet>> {
        // The outer subscribeOn puts the token lookup on the io scheduler, and the inner one does
        // the same for the request built from the token.
        return authorizationTokenHelper.getBearerToken(false)
            .flatMap { bearer ->
                notificationsCenterApi.getNotificationMessages(bearer)
                    .subscribeOn(Schedulers.io())
            }
            .map { response ->
                if (!response.isStatusOk)
                    // Throwing inside map turns into an onError, so a failed response never
                    // reaches the caller as a value and goes through the error transformer
                    // instead.
                    throw GetNotificationMessagesException(response.errorMessage)

                // Only the message list is emitted, and the response's status and error fields are
                // dropped.
                return@map response.messages
            }
            .compose(backendErrorTransformer.asSingleTransformer())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    override fun getNotificationLastId(): Single<Int> {
        return authorizationTokenHelper.getBearerToken(false)
            .flatMap { bearer ->
                notificationsCenterApi.getNotificationLastId(bearer)
                    .subscribeOn(Schedulers.io())
            }
            .map { response ->
                if (!response.isStatusOk)
                    throw GetNotificationLastIdException(response.errorMessage)

                // Emits the last id exactly as the server reports it.
                return@map response.lastId
            }
            .compose(backendErrorTransformer.asSingleTransformer())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    override fun getNotificationDetail(messageId: Int): Single<NotificationDetailGet> {
        return authorizationTokenHelper.getBearerToken(false)
            .flatMap { bearer ->
                notificationsCenterApi.getNotificationDetail(bearer, messageId)
                    .subscribeOn(Schedulers.io())
            }
            .map { response ->
                if (!response.isStatusOk)
                    throw GetNotificationMessagesException(response.errorMessage)

                // Builds the result from five response fields, passed in constructor order: id,
                // title, caption, imageUrl, htmlText.
                return@map NotificationDetailGet(
                    response.id,
                    response.title,
                    response.caption,
                    response.imageUrl,
                    response.htmlText
                )
            }
            .compose(backendErrorTransformer.asSingleTransformer())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }
}
