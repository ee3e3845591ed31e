/*
 * Room DAO for cached talent stars and their tags. Stars are saved in a transaction, paged through
 * a Room PagingSource, or read in full, either alone or joined with their tags through
 * TalentStarAndTag. Tags live in talent_tag and are removed by attachId. Follow state is changed
 * in place by providerId, and clearAll empties the star table.
 */
package com.melnorel.dxrepository.data.db.dao

import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.melnorel.dxrepository.data.db.entity.talent.TalentStar
import com.melnorel.dxrepository.data.db.entity.talent.TalentStarAndTag
import com.melnorel.dxrepository.data.db.entity.talent.TalentTag

@Dao
interface TalentStarDao {

    /**
     * Transaction makes the whole list land together, so a paging source or reader never sees part
     * of it.
     */
    @Transaction
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun saveTalentStars(talentStars: List<TalentStar>)

    @Query(value = "SELECT * FROM talent_star")
    fun pagingSource(): PagingSource<Int, TalentStar>

    @Transaction
    @Query(value = "SELECT * FROM talent_star")
    suspend fun getTalentStars(): List<TalentStar>

    /**
     * Transaction keeps the stars and the tags Room loads for them in a second query consistent
     * with each other.
     */
    @Transaction
    @Query(value = "SELECT * FROM talent_star")
    suspend fun getTalentStarAndTagsList(): List<TalentStarAndTag>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun saveTags(tags: List<TalentTag>)

    @Query(value = "DELETE FROM talent_tag WHERE attachId = :attachId")
    suspend fun removeTags(attachId: String)

    /**
     * Updates every star whose providerId equals talentId; the paging source then reloads with the
     * new isFollow value.
     */
    @Query(value = "UPDATE talent_star SET isFollow = :isFollow WHERE providerId = :talentId")
    suspend fun followTalent(talentId: String, isFollow: Boolean)

    /**
     * Only talent_star is cleared; rows in talent_tag stay until removeTags is called for their
     * attachId.
     */
    @Query(value = "DELETE FROM talent_star")
    suspend fun clearAll()
}
