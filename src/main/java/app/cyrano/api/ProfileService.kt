/*
 * Declares suspending operations over a user's private and public profile data plus lookup of the
 * user's id; both profile getters can return null, while the id getter is non-null.
 */
package app.cyrano.api

import com.cyrano.core.data.model.dto.profile.UserProfile
import com.cyrano.core.data.model.dto.profile.UserPublicProfile
import com.cyrano.core.utils.UserId

interface ProfileService {
    suspend fun getProfile(): UserProfile?
    suspend fun refreshProfile()
    suspend fun getPublicProfile(): UserPublicProfile?
    suspend fun updatePublicProfile(profile: UserPublicProfile)
    suspend fun deleteProfile()
    suspend fun saveProfile(profile: UserProfile)
    suspend fun updateUserName(name: String)
    suspend fun getUserId(): UserId
}
