/*
 * Room DAO for the signed-in account, the user profile and that user's tags and edit tags. Each
 * area offers Flow queries that re-emit when their table changes, suspend one-shot reads, REPLACE
 * inserts that overwrite a row with the same primary key, and bulk deletes.
 */
package com.melnorel.dxrepository.data.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.melnorel.dxrepository.data.db.entity.user.Account
import com.melnorel.dxrepository.data.db.entity.user.EditTag
import com.melnorel.dxrepository.data.db.entity.user.Tag
import com.melnorel.dxrepository.data.db.entity.user.User
import com.melnorel.dxrepository.data.db.entity.user.UserAndTag
import kotlinx.coroutines.flow.Flow

@Dao
interface AccountDao {

    /**
     * Account
     */
    @Query(value = "SELECT * FROM account")
    fun getAccount(): Flow<Account?>

    /**
     * One-shot read of the same row that getAccount streams, for callers that need the value once;
     * it is null when the table is empty.
     */
    @Query(value = "SELECT * FROM account")
    suspend fun account(): Account?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun saveAccount(account: Account)

    /**
     * Clears every account row, since the query has no WHERE clause.
     */
    @Query(value = "DELETE FROM account")
    suspend fun deleteAccount()

    /**
     * The three account updates have no WHERE clause, so each one sets its column on every row in
     * the table.
     */
    @Query(value = "UPDATE account SET friendlyRemainingFreeCount = :count")
    suspend fun updateAccountFreeCount(count: Int)

    @Query(value = "UPDATE account SET friendly_maximum_free_times = :times")
    suspend fun updateAccountMaxFreeTimes(times: Int)

    @Query(value = "UPDATE account SET aliTtsToken = :token")
    suspend fun updateAliTtsToken(token: String)

    /**
     * User
     */
    @Transaction
    @Query(value = "SELECT * FROM user")
    fun getUser(): Flow<User?>

    /**
     * Transaction keeps the user row and its related tags in one consistent read while Room loads
     * the relation in a second query.
     */
    @Transaction
    @Query(value = "SELECT * FROM user")
    suspend fun getUserAndTags(): UserAndTag?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun saveUser(user: User): Long

    /**
     * Changes nothing if no user row has this id.
     */
    @Query(value = "UPDATE user SET nickname = :name WHERE id = :userId")
    suspend fun modifyUserNickname(userId: String, name: String)

    @Query(value = "UPDATE user SET avatar = :avatar WHERE id = :userId")
    suspend fun modifyUserAvatar(userId: String, avatar: String)

    @Transaction
    @Query(value = "DELETE FROM user")
    suspend fun deleteUser()

    /**
     * UserTag
     */
    @Query(value = "SELECT * FROM tag WHERE userId = :userId")
    fun getUserTags(userId: String): Flow<List<Tag>>

    /**
     * Returns the SQLite row id of each inserted tag, in the order of the list.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun saveUserTags(tags: List<Tag>): List<Long>

    /**
     * Returns how many tags were deleted, 0 if the user had none.
     */
    @Query(value = "DELETE FROM tag WHERE userId = :userId")
    suspend fun removeUserTags(userId: String): Int

    /**
     * UserEditTag
     */
    @Query(value = "SELECT * FROM edit_tag WHERE userId = :userId")
    fun getUserEditTags(userId: String): Flow<List<EditTag>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun addUserEditTag(tag: EditTag)

    /**
     * The id argument is compared with userId, so this deletes all of that user's edit tags, as
     * removeUsrEditTags does.
     */
    @Query(value = "DELETE FROM edit_tag WHERE userId = :id")
    suspend fun removeUserEditTag(id: String): Int

    @Query(value = "DELETE FROM edit_tag WHERE userId = :userId")
    suspend fun removeUsrEditTags(userId: String): Int
}
