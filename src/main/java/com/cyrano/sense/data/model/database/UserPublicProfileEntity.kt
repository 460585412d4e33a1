package com.cyrano.sense.data.model.database

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "user_public_profile")
class UserPublicProfileEntity (
    @ColumnInfo(name = "licence_type") val licenseType: String,
    @ColumnInfo(name = "licence_issue_year") val licenseIssueYear: Int,
    @ColumnInfo(name = "gender") val gender: String,
    @ColumnInfo(name = "birth_year") val birthYear: Int
){
    /**
     * Kept at 0 until insertion, when Room assigns the key.
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "user_public_profile_id")
    var userPublicProfileId: Int = 0

}
