package com.cyrano.sense.datarepository.local.entity

import androidx.room.Entity

/**
 * Defines the entity which represents a category to be serialized
 */
@Entity(tableName = "badgeCategory", primaryKeys = ["id"])
class BadgeCategoryEntity(
        var id: Int = -1,
        var order: Int = -1,
        var title: String = "",
        var description: String = ""
)
