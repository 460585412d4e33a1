/*
 * Turns an alert target into targetId and targetType query parameters and supplies the per-user
 * settings path that AlertComposer builds on.
 */
package com.melriro.mobile.android.portal.alert

import com.melriro.mobile.android.portal.URLComposer

open class AlertRequestComposer (val target: Alert.Target?) : URLComposer {
    override val query get() =
        when(target?.type) {
            Alert.Target.Type.DRIVER ->
                "targetId=${target.id}&targetType=user"

            Alert.Target.Type.VEHICLE ->
                "targetId=${target.id}&targetType=vehicle"

            Alert.Target.Type.ACCOUNT ->
                "targetId=${target.id}&targetType=account"

            else -> ""
        }

    override fun createPath(userID: String) =
        "users/$userID/settings/"
}
