/*
 * Implements ProfileService on top of local Room tables in CyranoDatabase, converting between
 * entities and DTOs with the injected mappers. The user id lives as one InsuranceUserIdEntity row
 * reached through tripDetailDao(), while both profile kinds go through insuranceUserIdDao(). Reads
 * map a stored row or return null, and writes map a DTO to an entity and insert it with
 * replacement.
 */
package app.data.profile

import app.cyrano.api.ProfileService
import app.mapper.UserProfileDtoMapper
import app.mapper.UserProfileEntityMapper
import app.mapper.UserPublicProfileDtoMapper
import app.mapper.UserPublicProfileEntityMapper

import com.cyrano.core.data.model.dto.profile.UserProfile
import com.cyrano.core.data.model.dto.profile.UserPublicProfile
import com.cyrano.core.utils.UserId
import com.cyrano.sense.data.model.database.InsuranceUserIdEntity
import com.cyrano.sense.datarepository.local.CyranoDatabase

class UserRepositoryImpl(
    private val cyranoDatabase: CyranoDatabase,
    private val userProfileMapper: UserProfileDtoMapper,
    private val userProfileEntityMapper: UserProfileEntityMapper,
    private val userPublicProfileMapper: UserPublicProfileDtoMapper,
    private val userPublicProfileEntityMapper: UserPublicProfileEntityMapper,
) : ProfileService {

    override suspend fun getProfile(): UserProfile? {
        return cyranoDatabase.insuranceUserIdDao().getUserProfile()?.let(userProfileMapper::map)
    }

    override suspend fun updateUserName(userName: String) {
        // Deleting before inserting leaves only this row, so getUserId's first-row read returns
        // the new name.
        cyranoDatabase.tripDetailDao().deleteAll()
        cyranoDatabase.tripDetailDao().insert(
            InsuranceUserIdEntity(
                userId = userName,
            ),
        )
    }

    override suspend fun getUserId(): UserId {
        // A missing row falls back to orEmpty() instead of propagating null into UserId.
        val userId = cyranoDatabase.tripDetailDao().getFirst()?.userId.orEmpty()
        return UserId(userId)
    }

    override suspend fun getPublicProfile(): UserPublicProfile? {
        return cyranoDatabase.insuranceUserIdDao().getUserPublicProfile()?.let(userPublicProfileMapper::map)
    }

    override suspend fun refreshProfile() {
        // This only clears both profile tables, so getProfile and getPublicProfile return null
        // until saveProfile or updatePublicProfile store new rows.
        cyranoDatabase.insuranceUserIdDao().deleteUserProfiles()
        cyranoDatabase.insuranceUserIdDao().deleteUserPublicProfiles()
    }

    override suspend fun updatePublicProfile(publicProfile: UserPublicProfile) {
        cyranoDatabase.insuranceUserIdDao().insertUserPublicProfile(
            userPublicProfileEntityMapper.map(publicProfile),
        )
    }

    /**
     * Clears only the user-id table behind tripDetailDao(); profile rows remain.
     */
    override suspend fun deleteProfile() {
        cyranoDatabase.tripDetailDao().deleteAll()
    }

    override suspend fun saveProfile(profile: UserProfile) {
        cyranoDatabase.insuranceUserIdDao().insertUserProfile(
            userProfileEntityMapper.map(profile),
        )
    }
}
