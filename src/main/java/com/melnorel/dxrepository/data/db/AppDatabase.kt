/*
 * Room database holding the app's local tables, registered in the entities list below, with four
 * converter classes for the column types SQLite cannot store directly. Callers get the single
 * instance through getInstance and then ask it for one of the eight DAOs, which Room implements
 * and which share its connection. The instance is built on the first call and reused afterwards.
 * Room checks the on-disk schema against version 8, so changing any listed entity's columns also
 * means raising this version.
 */
package com.melnorel.dxrepository.data.db

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.melnorel.dxrepository.Config
import com.melnorel.dxrepository.data.db.dao.AccountDao
import com.melnorel.dxrepository.data.db.dao.AiConversationDao
import com.melnorel.dxrepository.data.db.dao.BannerDao
import com.melnorel.dxrepository.data.db.dao.HotServiceDao
import com.melnorel.dxrepository.data.db.dao.LocationDao
import com.melnorel.dxrepository.data.db.dao.OperationsDao
import com.melnorel.dxrepository.data.db.dao.OrderDao
import com.melnorel.dxrepository.data.db.dao.TalentStarDao
import com.melnorel.dxrepository.data.db.entity.Banner
import com.melnorel.dxrepository.data.db.entity.Location
import com.melnorel.dxrepository.data.db.entity.Operations
import com.melnorel.dxrepository.data.db.entity.ai.ConversationRecord
import com.melnorel.dxrepository.data.db.entity.converter.OrderAudioStatusConverter
import com.melnorel.dxrepository.data.db.entity.converter.ServicePriceConverter
import com.melnorel.dxrepository.data.db.entity.converter.StringsConverter
import com.melnorel.dxrepository.data.db.entity.converter.TagsConverter
import com.melnorel.dxrepository.data.db.entity.order.OrderAudio
import com.melnorel.dxrepository.data.db.entity.talent.HotService
import com.melnorel.dxrepository.data.db.entity.talent.TalentStar
import com.melnorel.dxrepository.data.db.entity.talent.TalentTag
import com.melnorel.dxrepository.data.db.entity.user.Account
import com.melnorel.dxrepository.data.db.entity.user.EditTag
import com.melnorel.dxrepository.data.db.entity.user.Tag
import com.melnorel.dxrepository.data.db.entity.user.User

/**
 * Each class listed here becomes a table, and each DAO query must name one of these tables by its
 * tableName.
 */
@Database(
    entities = [
        Operations::class, Banner::class, Location::class,
        Account::class, User::class, Tag::class, EditTag::class,
        HotService::class,
        TalentStar::class,
        TalentTag::class,
        OrderAudio::class,
        ConversationRecord::class,
                  ],
    version = 8)
/**
 * The converters apply to every entity and DAO in this database, so a DAO parameter such as an
 * OrderAudio.Status can be bound directly.
 */
@TypeConverters(value = [StringsConverter::class, TagsConverter::class, OrderAudioStatusConverter::class, ServicePriceConverter::class])
abstract class AppDatabase : RoomDatabase() {

    companion object {

        /**
         * Volatile makes a write from one thread visible to the unlocked null check on the others.
         */
        @Volatile
        private var sInstance: AppDatabase? = null

        /**
         * Double-checked locking: the first check skips the lock once the database exists, and the
         * second check inside the lock stops two threads that both saw null from building two
         * instances.
         */
        fun getInstance(context: Context): AppDatabase {
            if (sInstance == null) {
                synchronized(this@Companion) {
                    if (sInstance == null) {
                        sInstance = buildDatabase(context)
                    }
                }
            }
            // Cannot be null here, because either the field was already set or the locked block
            // just set it.
            return sInstance!!
        }

        /**
         * Builds a file-backed database named by Config.databaseName, with no options set beyond
         * the builder's defaults.
         */
        private fun buildDatabase(context: Context): AppDatabase {
            return Room.databaseBuilder<AppDatabase>(context,
                     AppDatabase::class.java,
                Config.databaseName)
                    .build()
        }
    }

    abstract fun operationsDao(): OperationsDao

    abstract fun bannerDao(): BannerDao

    abstract fun locationDao(): LocationDao

    abstract fun accountDao(): AccountDao

    abstract fun hotServiceDao(): HotServiceDao

    abstract fun talentStarDao(): TalentStarDao

    abstract fun orderDao(): OrderDao

    abstract fun aiConversationDao(): AiConversationDao

}
