package com.cyrano.core.data.model.dto.profile

import kotlinx.serialization.Serializable

/**
 * The user's profile as the backend sends it; lastModified and registeredOn are ISO 8601 strings,
 * and publicProfile is absent until the user has filled it in.
 */
@Serializable
data class UserProfile(
    val authId: String,
    val avatarUrl: String,
    val email: String,
    val phoneNumber: String? = null,
    val enterpriseId: String,
    val firstName: String,
    val appleAuthCode: String? = null,
    val lastModified: String,
    val lastName: String,
    val registeredOn: String,
    val registrationType: String,
    val status: String,
    val rewardEmailNeeded: Boolean,
    val rewardEmail: String? = null,
    val publicProfile: UserPublicProfile? = null
)
