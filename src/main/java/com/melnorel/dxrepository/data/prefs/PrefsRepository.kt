/*
 * Stores app flags, one id, timestamps and a speech-speed value in a single Jetpack DataStore
 * preferences file, keyed by fixed strings. Most reads are Flows that map the whole preferences
 * snapshot down to one key and fill in a default when that key was never written. Because of this,
 * collectors get a new value after any committed edit. Writes are suspending edit calls. A getter
 * and its setter must use the same key string and the same preference type, or the read will never
 * see the write.
 */
package com.melnorel.dxrepository.data.prefs

import android.content.Context
import androidx.datastore.preferences.preferencesDataStore
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.floatPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

class PrefsRepository @Inject constructor(
    @ApplicationContext private val context: Context
) : PrefsDadaSource {

    /**
     * On first access, the delegate lazily builds the DataStore through the application context,
     * backed by a file with this name.
     */
    private val Context.dataStore by preferencesDataStore(name = "douxiang")

    /**
     * With a default of true, a fresh install reports a first launch until makeFirstLaunched
     * stores false.
     */
    override fun isFirstLaunch(): Flow<Boolean> = context.dataStore.data.map {
        it[booleanPreferencesKey("first_launch")] ?: true
    }

    override suspend fun makeFirstLaunched() {
        // edit suspends until the change has been committed, so callers can rely on the new value
        // once this returns.
        context.dataStore.edit {
            it[booleanPreferencesKey("first_launch")] = false
        }
    }

    override fun isAgreeBoxAgreement(): Flow<Boolean> = context.dataStore.data.map {
        it[booleanPreferencesKey("agree_box_agreement")] ?: false
    }

    override suspend fun makeBoxAgreementAgree() {
        context.dataStore.edit {
            it[booleanPreferencesKey("agree_box_agreement")] = true
        }
    }

    override fun isShowBoxProductGuide(): Flow<Boolean> = context.dataStore.data.map {
        it[booleanPreferencesKey("show_box_product_guide")] ?: false
    }

    override suspend fun makeBoxProductGuideShowed() {
        context.dataStore.edit {
            it[booleanPreferencesKey("show_box_product_guide")] = true
        }
    }

    override fun isOpenRecommendSw(): Flow<Boolean> = context.dataStore.data.map {
        it[booleanPreferencesKey("open_recommend_sw")] ?: true
    }

    override suspend fun setRecommendSw(isOpen: Boolean) {
        context.dataStore.edit {
            it[booleanPreferencesKey("open_recommend_sw")] = isOpen
        }
    }

    override fun isOpenNftDetailDeclare(): Flow<Boolean> = context.dataStore.data.map {
        it[booleanPreferencesKey("open_nft_detail_declare")] ?: true
    }

    override suspend fun setNftDetailDeclare(isOpen: Boolean) {
        context.dataStore.edit {
            it[booleanPreferencesKey("open_nft_detail_declare")] = isOpen
        }
    }

    /**
     * Unlike the Flow getters, first() reads only the current snapshot and then completes. It
     * returns null when no id has been stored yet.
     */
    override suspend fun getGlobalDeviceId(): String? = context.dataStore.data.map {
        it[stringPreferencesKey("global_devices_id")]
    }.first()

    override suspend fun setGlobalDeviceId(deviceId: String) {
        context.dataStore.edit {
            it[stringPreferencesKey("global_devices_id")] = deviceId
        }
    }

    override suspend fun setHomeGiftShowTime(time: Long) {
        context.dataStore.edit {
            it[longPreferencesKey("home_gift_show_time")] = time
        }
    }

    /**
     * An unset time reads as 0L, so a caller computing now minus this value gets the full epoch
     * milliseconds, for example about 1.7e12.
     */
    override fun getHomeGiftShowTime(): Flow<Long> = context.dataStore.data.map {
        it[longPreferencesKey("home_gift_show_time")] ?: 0L
    }

    override suspend fun setRequestLocationTime() {
        context.dataStore.edit {
            // The timestamp comes from the wall clock at write time, not from a parameter like
            // setHomeGiftShowTime. Changing the device clock therefore shifts later comparisons.
            it[longPreferencesKey("request_location_time")] = System.currentTimeMillis()
        }
    }

    override fun getRequestLocationTime(): Flow<Long> = context.dataStore.data.map {
        it[longPreferencesKey("request_location_time")] ?: 0L
    }

    override fun getShowWxCustomerService(): Flow<Boolean> = context.dataStore.data.map {
        it[booleanPreferencesKey("show_wx_customer_service")] ?: false
    }

    override suspend fun setShowWxCustomerService(show: Boolean) {
        context.dataStore.edit {
            it[booleanPreferencesKey("show_wx_customer_service")] = show
        }
    }

    override fun getShowCustomerService(): Flow<Boolean> = context.dataStore.data.map {
        it[booleanPreferencesKey("show_customer_service")] ?: true
    }

    override suspend fun setShowCustomerService(show: Boolean) {
        context.dataStore.edit {
            it[booleanPreferencesKey("show_customer_service")] = show
        }
    }

    override fun getAiSpeakerSpeed(): Flow<Float> = context.dataStore.data.map {
        // An unset speed reads as 1.0f.
        it[floatPreferencesKey("ai_speaker_speed")] ?: 1.0f
    }

    override suspend fun setAiSpeakerSpeed(speed: Float) {
        // The setter stores the given speed as-is, without checking its range.
        context.dataStore.edit {
            it[floatPreferencesKey("ai_speaker_speed")] = speed
        }
    }
}
