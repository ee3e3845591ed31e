/*
 * Room entity for the "hot_service" table and a Parcelable copy of a hot-service model, so the
 * same object can be cached locally and passed between Android components. The secondary
 * constructor flattens the model into this row, and getTimesDesc builds the duration label from
 * serviceTime and timesUnit.
 */
package com.melnorel.dxrepository.data.db.entity.talent

import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey
import kotlinx.parcelize.Parcelize

@Parcelize
@Entity(tableName = "hot_service")
data class HotService(
        @PrimaryKey(autoGenerate = true)
        val pId: Long = 0,
        val id: Long = 0,
        val name: String? = null,
        val icon: String? = null,
        val categoryId: String? = null,
        val categoryName: String? = null,
        val price: String? = null,
        val serviceTime: String? = null,
        val description: String? = null,
        val minOrderQuantity: Int = 0, //最小量
        val timesUnit: Int = 0, //计价单位：0-分钟；其他-场
        val detailUrls: List<String>? = null,
        val orderQuantity: Long = 0, //订单量
        val talentQuantity: Long = 0, //talent量
        val couponId: String? = null, //id
        val couponAmount: String? = null, //优惠券
        val minOrderLimit: Int = 0, //起订量
) : Parcelable {
    /**
     * Only the first entry of prices is kept: if the list is null or empty, price stays null. pId
     * is not passed, so it defaults to 0.
     */
    constructor(info: com.melnorel.dxrepository.data.model.talent.HotService) : this(
            id = info.id,
            name = info.name,
            icon = info.icon,
            categoryId = info.categoryId,
            categoryName = info.categoryName,
            price = info.prices?.getOrNull(0)?.price,
            serviceTime = info.serviceTime,
            description = info.description,
            minOrderQuantity = info.minOrderQuantity,
            timesUnit = info.timesUnit,
            detailUrls = info.detailUrls,
            orderQuantity = info.orderQuantity,
            talentQuantity = info.talentQuantity,
            couponId = info.couponId,
            couponAmount = info.couponAmount,
            minOrderLimit = info.minOrderQuantity
    )

    data class Price(
            val id: Long = 0,
            val serviceId: Long = 0,
            val price: String? = null,//金额
            val showFlag: Int = 0//是否展示：0-不展示；1-展示
    ) {
        // True only when showFlag is exactly 1; a value of 0 or 2 both give false.
        val isShow: Boolean
            get() = showFlag == 1
    }

    /**
     * With serviceTime "30", timesUnit 0 gives "30分钟" and timesUnit 2 gives "30场"; a null
     * serviceTime prints as "null".
     */
    fun getTimesDesc(): String {
        return if (timesUnit == 0) {
            "${serviceTime}分钟"
        } else {
            "${serviceTime}场"
        }
    }
}
