/*
 * Room entity and Parcelable for one banner row, stored in the banner table and readable through
 * BannerDao. Derived properties read the stored flags. isDisplay is true when displayFlag is 1,
 * isVideo is true when the image path ends in .mp4, and jump maps the stored jumpType onto
 * JumpType. A secondary constructor copies an OperationsInfo field by field, leaving position at
 * its default 0. The companion holds the type values that BannerDao filters on. Parcelize
 * generates the parceling from the constructor properties, and the derived getters are not stored.
 */
package com.melnorel.dxrepository.data.db.entity

import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.melnorel.dxrepository.data.model.OperationsInfo
import kotlinx.parcelize.Parcelize

@Parcelize
@Entity(tableName = "banner")
data class Banner(
    @PrimaryKey(autoGenerate = false)
    val id: Long = 0,
    @ColumnInfo(name = "name")
    val name: String? = null,
    @ColumnInfo(name = "type")
    val type: Int = 0,
    @ColumnInfo(name = "description")
    val description: String? = null,
    @ColumnInfo(name = "title")
    val title: String? = null,
    @ColumnInfo(name = "jumpType")
    val jumpType: Int = 0,
    @ColumnInfo(name = "jumpUrl")
    val jumpUrl: String? = null,
    @ColumnInfo(name = "image")
    val image: String? = null,
    @ColumnInfo(name = "displayFlag")
    val displayFlag: Int = 0,
    @ColumnInfo(name = "urlType")
    val urlType: Int = 0,
    @ColumnInfo(name = "position")
    val position: Int = 0,

    ) : Parcelable {

    val isDisplay: Boolean
        get() = displayFlag == 1
    /**
     * The null check lets Kotlin smart-cast image, so endsWith is only called on a non-null path;
     * "banner.MP4" gives false because the match is case-sensitive.
     */
    val isVideo: Boolean
        get() = image != null && image.endsWith(".mp4")
    val jump: JumpType
        get() {
            // An unknown code falls through to None; for example jumpType 4 or 0 gives None, while
            // 3 gives Browser.
            return if (jumpType == JumpType.Internal.type) JumpType.Internal
            else if (jumpType == JumpType.Browser.type) JumpType.Browser
            else if (jumpType == JumpType.WxCustomerService.type) JumpType.WxCustomerService
            else JumpType.None
        }

    /**
     * Position is not passed, so every banner built this way has position 0, and such rows sort
     * together in getOperationsList.
     */
    constructor(info: OperationsInfo) : this(info.id,
            info.name,
            info.type,
            info.description,
            info.title,
            info.jumpType,
            info.jumpUrl,
            info.image,
            info.displayFlag,
            info.urlType)

    /**
     * The type values are the integers stored in the jumpType column; 4 has no constant.
     */
    enum class JumpType(val type: Int) {
        None(1),
        Internal(2),
        Browser(3),
        WxCustomerService(5),
    }

    /**
     * Values for the type column, passed to BannerDao.clearAll and getOperationsList to select one
     * group of banners.
     */
    companion object {
        const val HOME_TYPE = 1
        const val SQUARE_TYPE = 2
        const val HOME_USER_TYPE = 3
        const val HOME_TALENT_TYPE = 5
    }
}
