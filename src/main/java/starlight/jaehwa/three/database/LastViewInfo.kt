/*
 * Room entity for one row that stores a last viewed page, created with id 1 and page -1.
 */
package starlight.jaehwa.three.database

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "last_view_info_table")
data class LastViewInfo(
        @PrimaryKey(autoGenerate = true)
    var lastViewId : Long = 1L,
        @ColumnInfo(name = "last_view_page")
    var lastViewPage : Long = -1L
)
