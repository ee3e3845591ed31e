/*
 * Holds account details from JSON, mapping keys such as dadaNum and cardInfo onto the property
 * names below.
 */
package com.melnorel.dxrepository.data.model

import com.google.gson.annotations.SerializedName

data class MemberInfo(
    @SerializedName("dadaNum")
    val accountCode: String? = null,
    val balance: Double = 0.0,
    @SerializedName("sharVipRatio")
    val commissionRate: String? = null,
    @SerializedName("cardInfo")
    val member: Member? = null,
    @SerializedName("unblockTalentNum")
    val unlockedTalent: Int = 0
) {
    /**
     * True whenever cardInfo was present, whatever its contents.
     */
    val isMember: Boolean
        get() = member != null
}
