package com.cyrano.sense.data.model.database

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * phoneNumber and rewardEmail are the only nullable columns, and the two reward columns keep
 * camelCase names, unlike the rest.
 */
@Entity(tableName = "user_profile")
data class UserProfileEntity (
    @ColumnInfo(name = "auth_id") val authId: String,
    @ColumnInfo(name = "avatar_url") val avatarUrl: String,
    @ColumnInfo(name = "email") val email: String,
    @ColumnInfo(name = "phone_number") val phoneNumber: String?,
    @ColumnInfo(name = "enterprise_id") val enterpriseId: String,
    @ColumnInfo(name = "first_name") val firstName: String,
    @ColumnInfo(name = "last_modified") val lastModified: String,
    @ColumnInfo(name = "last_name") val lastName: String,
    @ColumnInfo(name = "registered_on") val registeredOn: String,
    @ColumnInfo(name = "registration_type") val registrationType: String,
    @ColumnInfo(name = "status") val status: String,
    @ColumnInfo(name = "rewardEmailNeeded") val rewardEmailNeeded: Boolean,
    @ColumnInfo(name = "rewardEmail") val rewardEmail: String?,
){
    /**
     * Declared in the body, so the data class's equals, hashCode and copy ignore this key.
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "user_profile_id")
    var userProfileId: Int = 0
}
