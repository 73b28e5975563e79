/*
 * Room entity for a stored notification; an id of 0 lets Room assign the next key on insert.
 */
package com.si.AlAujairy.room

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "notifications")
data class NotificationTable(
    @PrimaryKey(autoGenerate = true)
    val id: Int = 0,
    val title: String,
    val message: String,
    val timestamp: String
)
