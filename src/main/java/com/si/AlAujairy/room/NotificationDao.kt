/*
 * Room access to the notifications table: insert a row, delete one row or all rows, and observe
 * every row newest first.
 */
package com.si.AlAujairy.room

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query

@Dao
interface NotificationDao {
    @Insert
    fun insertNotification(notification: NotificationTable)

    /**
     * Sorting compares the stored timestamp text as strings.
     */
    @Query("SELECT * FROM notifications ORDER BY timestamp DESC")
    fun getAllNotifications(): LiveData<List<NotificationTable>>
    @Delete
    fun deleteNotification(notification: NotificationTable)
    @Query("DELETE FROM notifications")
    fun deleteAllNotifications()
}
