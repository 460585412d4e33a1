/*
 * Builds and sends the portal's invitation and driver-membership requests. Each public method
 * fills an InvitationComposer with a type (RESPOND, DELETE, FETCH or SEND) and the ids or contact
 * fields that apply. It then passes the composer and callback to the inherited post, delete or
 * requestCollection helper. Where a reply is mapped, a lambda turns each returned element into an
 * Invitation. The secondary constructor takes only an Identity and pulls the PortalDetailsResolver
 * and RequestManager from the container chain, so both must be registered before it runs.
 */
package com.melriro.mobile.android.portal.invitation

import com.melriro.mobile.android.common.Container
import com.melriro.mobile.android.common.Identity
import com.melriro.mobile.android.common.InjectionException
import com.melriro.mobile.android.common.Request
import com.melriro.mobile.android.common.RequestManager
import com.melriro.mobile.android.common.ResultCallback
import com.melriro.mobile.android.portal.PortalDetailsResolver
import com.melriro.mobile.android.portal.SerializableService
import com.melriro.mobile.android.portal.portal

/**
 * API for sending, answering and cancelling driver invitations.
 *
 */
class InvitationService (
    identity: Identity,
    portalDetailsResolver: PortalDetailsResolver,
    requestManager: RequestManager
): SerializableService(identity,portalDetailsResolver,requestManager) {

    companion object {
        private const val RESPONSE_LIST_JSON = "[\n{" +
                "    \"invitationId\": \"1\"," +
                "    \"fromUser\":" +
                "    {" +
                "        \"userId\": \"50\"," +
                "        \"firstName\": \"Sam\"," +
                "        \"lastName\": \"Tester\"," +
                "        \"displayName\": \"samt\"" +
                "     }," +
                "    \"toUser\":" +
                "    {" +
                "        \"userId\": \"70\"," +
                "        \"firstName\": \"Casey\"," +
                "        \"lastName\": \"Sample\"," +
                "        \"displayName\": \"csample\"" +
                "     }," +
                "    \"vehicle\":" +
                "    {" +
                "        \"vin\": \"78358247532522200\"," +
                "        \"vehicleId\": \"1\"," +
                "        \"make\": \"Ford\"," +
                "        \"model\": \"Mustang\"," +
                "        \"year\": 1996," +
                "        \"avatar\": \"http://server/ipaid/api/users/{userId}/vehicles/{vehicleId}/avatar\"," +
                "        \"nickName\": \"Super Car\"," +
                "        \"timeZoneName\": \"US/Eastern\"," +
                "        \"timeZoneOffset\": \"GMT-5:00\"," +
                "        \"userList\": null" +
                "    }," +
                "    \"creationTimestamp\": 1450190678000," +
                "    \"lastUpdatedTimestamp\": 1450190843000," +
                "    \"status\": \"ACCEPTED\"" +
                "}\n,\n" +
                "{\n" +
                "    \"invitationId\": \"2\",\n" +
                "    \"fromUser\":\n" +
                "    {\n" +
                "        \"userId\": \"50\",\n" +
                "        \"firstName\": \"Sam\",\n" +
                "        \"lastName\": \"Tester\",\n" +
                "        \"displayName\": \"samt\"\n" +
                "     },\n" +
                "    \"toUser\":\n" +
                "    {\n" +
                "        \"userId\": \"70\",\n" +
                "        \"firstName\": \"Casey\",\n" +
                "        \"lastName\": \"Sample\",\n" +
                "        \"displayName\": \"csample\"\n" +
                "     },\n" +
                "    \"creationTimestamp\": 1450190678000,\n" +
                "    \"lastUpdatedTimestamp\": 1450190843000,\n" +
                "    \"status\": \"PENDING\"\n" +
                "}\n" +
                "]"

        private const val RESPONSE1_JSON = "{" +
                "    \"invitationId\": \"1\"," +
                "    \"fromUser\":" +
                "    {" +
                "        \"userId\": \"50\"," +
                "        \"firstName\": \"Sam\"," +
                "        \"lastName\": \"Tester\"," +
                "        \"displayName\": \"samt\"" +
                "     }," +
                "    \"toUser\":" +
                "    {" +
                "        \"userId\": \"70\"," +
                "        \"firstName\": \"Casey\"," +
                "        \"lastName\": \"Sample\"," +
                "        \"displayName\": \"csample\"" +
                "     }," +
                "    \"vehicle\":" +
                "    {" +
                "        \"vin\": \"78358247532522200\"," +
                "        \"vehicleId\": \"1\"," +
                "        \"make\": \"Ford\"," +
                "        \"model\": \"Mustang\"," +
                "        \"year\": 1996," +
                "        \"avatar\": \"http://server/ipaid/api/users/{userId}/vehicles/{vehicleId}/avatar\"," +
                "        \"nickName\": \"Super Car\"," +
                "        \"timeZoneName\": \"US/Eastern\"," +
                "        \"timeZoneOffset\": \"GMT-5:00\"," +
                "        \"userList\": null" +
                "    }," +
                "    \"creationTimestamp\": 1450190678000," +
                "    \"lastUpdatedTimestamp\": 1450190843000," +
                "    \"status\": \"ACCEPTED\"" +
                "}"

        private const val RESPONSE2_JSON = "{\n" +
                "    \"invitationId\": \"2\",\n" +
                "    \"fromUser\":\n" +
                "    {\n" +
                "        \"userId\": \"50\",\n" +
                "        \"firstName\": \"Sam\",\n" +
                "        \"lastName\": \"Tester\",\n" +
                "        \"displayName\": \"samt\"\n" +
                "     },\n" +
                "    \"toUser\":\n" +
                "    {\n" +
                "        \"userId\": \"70\",\n" +
                "        \"firstName\": \"Casey\",\n" +
                "        \"lastName\": \"Sample\",\n" +
                "        \"displayName\": \"csample\"\n" +
                "     },\n" +
                "    \"creationTimestamp\": 1450190678000,\n" +
                "    \"lastUpdatedTimestamp\": 1450190843000,\n" +
                "    \"status\": \"PENDING\"\n" +
                "}"

        /**
         * Looks up an injected instance of [T], walking from the portal container up through its parents.
         */
        private inline fun <reified T : Any> inject(vararg args: Any?): T {
            // The portal container is where the walk starts, and it is also the first argument
            // given to every factory, even when that factory is found in a parent container.
            val portal = Container.portal
            // canonicalName is null for local and anonymous classes, so toString() supplies the
            // key in that case; a factory is found only if it was registered under exactly this
            // string.
            val key = T::class.java.canonicalName ?: T::class.java.toString()
            var container: Container? = portal
            while (container != null) {
                // as? T turns a missing factory, a null result or an instance of the wrong type
                // into null, so the search moves on to the parent instead of failing with a cast
                // error; the vararg arguments reach the factory as a List.
                val instance = container.injections[key]?.invoke(portal, args.asList()) as? T
                if (instance != null) {
                    return instance
                }
                // The nearest container that yields a T wins, so a registration in a child shadows
                // one in a parent; the loop ends after the container with no parent.
                container = container.parent
            }
            // Reached only when no container in the chain produced an instance of T.
            throw InjectionException.UNDEFINED
        }
    }

    /**
     * Arguments are evaluated left to right, so the resolver is looked up first; if it is
     * undefined, the InjectionException propagates before the request manager is looked up at all.
     */
    @Throws(InjectionException::class)
    constructor(identity: Identity):this(identity, inject<PortalDetailsResolver>(), inject<RequestManager>())


    /**
     * Respond to an invitation.
     */
    fun respondInvitation(
        invitation:Invitation,
        response: Invitation.Response,
        callback: (ResultCallback<Invitation>)
    ): Request {
        // The invitation's driver, vehicle and account are optional, so the safe calls pass null
        // for any that are absent; only invitationId and the chosen response are always supplied.
        val composer =
                InvitationComposer(
                        InvitationComposer.Type.RESPOND,
                        response,
                        invitationId = invitation.invitationId,
                        primaryDriverId = invitation.primaryDriver?.userId,
                        secondaryDriverId = invitation.secondaryDriver?.userId,
                        vehicleId = invitation.vehicle?.vehicleId,
                        accountId = invitation.account?.accountId
                )
        // The second argument maps the reply into an Invitation, and the trailing lambda forwards
        // whatever post produces to the caller's ResultCallback through execute.
        return post(composer,{ Invitation(it) }) {
            callback.execute(it)
        }
    }


    /**
     * Cancel an invitation.
     */
    fun cancelInvitation(invitation:Invitation ,callback:(ResultCallback<Any?>)): Request {
        // Only the invitation id and the primary driver's id go into a DELETE composer here; the
        // other ids are left unset, unlike respondInvitation, which copies them all.
        val composer =
                InvitationComposer(
                        InvitationComposer.Type.DELETE,
                        primaryDriverId = invitation.primaryDriver?.userId,
                        invitationId = invitation.invitationId
                )
        // Passes null where respondInvitation passes a mapping lambda, and the callback is typed
        // ResultCallback<Any?>, so no Invitation is built from the reply.
        return delete(composer,null,callback)
    }

    /**
     * Retrieve multiple invitations for a user.
     */
    fun fetchInvitations(userId: String, callback: (ResultCallback<List<Invitation>>)): Request {
        // FETCH receives only the user id, placed in the primaryDriverId slot; all other composer
        // fields keep their defaults.
        val composer = InvitationComposer(InvitationComposer.Type.FETCH,primaryDriverId = userId)
        // Each element of the returned collection is turned into an Invitation by the lambda, and
        // the callback receives the resulting List.
        return requestCollection(Method.GET, composer, { Invitation(it) }, callback)
    }


    /**
     * Remove Driver from an Account
     */
    fun removeDriverFromAccount(userId: String, accountId: String, callback: (ResultCallback<Any?>)): Request {
        // Same DELETE type as cancelInvitation and removeDriverFromVehicle; here the ids supplied
        // are the user id and accountId, with no invitation id.
        val composer =
                InvitationComposer(
                        InvitationComposer.Type.DELETE,
                        primaryDriverId = userId,
                        accountId = accountId
                )
        // As in cancelInvitation, null is passed instead of a mapping lambda, so the callback
        // receives an untyped result.
        return delete(composer, null, callback)
    }

    /**
     * Remove Driver from a Vehicle
     */
    fun removeDriverFromVehicle(userId: String, vehicleId: String, callback: (ResultCallback<Any?>)): Request {
        // Mirrors removeDriverFromAccount except that vehicleId is set in place of accountId; the
        // composer type is DELETE in both.
        val composer =
                InvitationComposer(
                        InvitationComposer.Type.DELETE,
                        primaryDriverId = userId,
                        vehicleId = vehicleId
                )
        // Same untyped delete as removeDriverFromAccount, returning the Request so the caller can
        // keep track of it.
        return delete(composer, null, callback)
    }


    /**
     * Send Account Invitation
     */
    fun sendAccountInvitation(
            fromUserId: String,
            fromAccountIds: String,
            toUserFirstName: String,
            toUserLastName: String,
            toUserPhoneNumber: String?,
            toUserEmail: String,
            callback: (ResultCallback<List<Invitation>>)
    ): Request {
        // The fromAccountIds string goes unchanged into the single accountId field; toPhone may be
        // null, while name and email are always supplied.
        val composer =
                InvitationComposer(
                        InvitationComposer.Type.SEND,
                        primaryDriverId = fromUserId,
                        accountId= fromAccountIds,
                        toFirstName = toUserFirstName,
                        toLastName = toUserLastName,
                        toPhone = toUserPhoneNumber,
                        toEmail = toUserEmail
                )
        // POST through requestCollection, so the reply is handled as a collection and each element
        // becomes an Invitation, even though a single invitee is named.
        return requestCollection(Method.POST, composer, { Invitation(it) }, callback)
    }

    /**
     * Send Vehicle Invitation
     */
    fun sendVehicleInvitation(
            fromUserId: String,
            vehicleIds: String,
            toUserFirstName: String,
            toUserLastName: String,
            toUserPhoneNumber: String?,
            toUserEmail: String,
            callback: (ResultCallback<List<Invitation>>)
    ): Request {
        // Differs from sendAccountInvitation only in putting vehicleIds into vehicleId rather than
        // filling accountId; both use the SEND type.
        val composer =
                InvitationComposer(
                        InvitationComposer.Type.SEND,
                        primaryDriverId = fromUserId,
                        vehicleId = vehicleIds,
                        toFirstName = toUserFirstName,
                        toLastName = toUserLastName,
                        toPhone = toUserPhoneNumber,
                        toEmail = toUserEmail
                )
        // Like sendAccountInvitation, the callback receives a List of Invitation built element by
        // element from the POST reply.
        return requestCollection(Method.POST, composer, { Invitation(it) }, callback)
    }

}
