package com.melriro.mobile.android.portal.invitation

import com.melriro.mobile.android.portal.URLComposer
import java.net.URLEncoder

/**
 * Builds the invitation requests. primaryDriverId names the user the request acts for, falling
 * back to the signed-in user; the other ids pick what the request is about.
 */
internal class InvitationComposer(
    val type: Type,
    val response: Invitation.Response? = null,
    val invitationId: String? = null,
    val primaryDriverId: String? = null,
    val secondaryDriverId: String? = null,
    val vehicleId: String? = null,
    val accountId: String? = null,
    val toFirstName: String? = null,
    val toLastName: String? = null,
    val toPhone: String? = null,
    val toEmail: String? = null
) : URLComposer {

    enum class Type {
        FETCH,
        SEND,
        RESPOND,
        DELETE
    }

    override fun createPath(userID: String): String {
        val driverId = primaryDriverId ?: userID
        return when (type) {
            Type.FETCH, Type.SEND -> "users/$driverId/invitations"
            // The signed-in user answers an invitation addressed to them.
            Type.RESPOND -> "users/$userID/invitations/$invitationId"
            Type.DELETE -> when {
                invitationId != null -> "users/$driverId/invitations/$invitationId"
                accountId != null -> "accounts/$accountId/users/$driverId"
                else -> "vehicles/$vehicleId/users/$driverId"
            }
        }
    }

    /**
     * Only the parameters that are set are sent, each value URL-encoded.
     */
    override val query: String?
        get() = when (type) {
            Type.FETCH, Type.DELETE -> null
            Type.SEND -> listOf(
                "accountId" to accountId,
                "vehicleId" to vehicleId,
                "firstName" to toFirstName,
                "lastName" to toLastName,
                "phone" to toPhone,
                "email" to toEmail
            ).toQuery()
            Type.RESPOND -> listOf(
                "response" to response?.name,
                "fromUserId" to primaryDriverId,
                "toUserId" to secondaryDriverId,
                "vehicleId" to vehicleId,
                "accountId" to accountId
            ).toQuery()
        }

    private fun List<Pair<String, String?>>.toQuery(): String =
        mapNotNull { (key, value) -> value?.let { "$key=${URLEncoder.encode(it, "UTF-8")}" } }
            .joinToString("&")
}
