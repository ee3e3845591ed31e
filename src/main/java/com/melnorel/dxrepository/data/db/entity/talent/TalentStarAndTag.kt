/*
 * Pairs a TalentStar with the talent_tag rows whose attachId equals its id, loaded together by
 * Room.
 */
package com.melnorel.dxrepository.data.db.entity.talent

import androidx.room.Embedded
import androidx.room.Relation

data class TalentStarAndTag(
        @Embedded val talentStar: TalentStar,
        @Relation(
                parentColumn = "id",
                entityColumn = "attachId"
        )
        val services: List<TalentTag> = emptyList(),
) {

}
