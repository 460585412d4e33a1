/*
 * Room entity holding one user_id string per row.
 */
package com.cyrano.sense.data.model.database

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "insurance_user_id")
class InsuranceUserIdEntity (
    @ColumnInfo(name = "user_id") val userId: String
){
    /**
     * Zero on insert lets Room generate the id key.
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    var userProfileId: Int = 0
}
