/*
 * Holds the user screen's state: a cached banner list and a cached operations list exposed as
 * shared flows, a debounced location stream, and an action channel. Actions passed to accept are
 * emitted on an internal shared flow. Each Refresh action asks the cache layer to reload the
 * operations and banner lists, and the collector sends one Refresh itself when it starts. Two
 * suspend functions fetch a config value and a gift-pack banner straight from the API.
 */
package com.lanlalor.nft.main.user

import androidx.lifecycle.viewModelScope

import com.melnorel.dxrepository.data.DataSource
import com.melnorel.dxrepository.data.account.AccountDataSource
import com.melnorel.dxrepository.data.cache.ApiCacheDataSource
import com.melnorel.dxrepository.data.db.entity.Banner
import com.melnorel.dxrepository.data.db.entity.Location
import com.melnorel.dxrepository.data.db.entity.Operations
import com.melnorel.dxrepository.data.network.ApiDataSource
import com.melnorel.dxrepository.data.network.json.JsonHelper
import com.melnorel.dxrepository.data.network.paging.ApiPagingDataSource
import com.melnorel.dxrepository.viewmodel.BaseViewModel
import com.melnorel.dxui.util.ToastHelper
import com.lanlalor.nft.model.ConfigInfo

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.launch

@HiltViewModel
class UserViewModel @Inject constructor(
    accountRepository: AccountDataSource,
    private val cacheRepository: ApiCacheDataSource,
    private val dataRepository: DataSource,
    private val apiRepository: ApiDataSource,
    private val apiPagingRepository: ApiPagingDataSource
) : BaseViewModel(accountRepository) {
    /**
     * Lazily starts the upstream on the first collector and keeps it running for the view model's
     * lifetime. replay = 1 hands late collectors the latest list.
     */
    val bannerList: Flow<List<Banner>> = cacheRepository.getBanner(3).shareIn(
        viewModelScope,
        SharingStarted.Lazily,
        replay = 1
    )

    /**
     * With no replay or buffer, emit suspends until the collector started in init has taken the
     * value.
     */
    private val flow = MutableSharedFlow<UiAction>()

    init {
        flow
            .onStart {
                // Emits a Refresh to this same collector, so one refresh runs on creation without
                // any outside action.
                emit(UiAction.Refresh)
            }
            .onEach { if (it is UiAction.Refresh) refresh() }
            .launchIn(viewModelScope)
    }

    /**
     * Equal consecutive locations are dropped, and a location passes only after 500 ms with no
     * newer one.
     */
    val location: Flow<Location?> = dataRepository.getLocationFlow()
        .distinctUntilChanged()
        .debounce(500L)

    /**
     * Launches a coroutine because emit suspends.
     */
    val accept: (UiAction) -> Unit = { action: UiAction ->
        viewModelScope.launch { flow.emit(action) }
    }

    /**
     * Each call builds a new shared flow, so callers should keep the returned flow rather than
     * call this again.
     */
    fun getOperationsList(): Flow<List<Operations>> = cacheRepository.getOperationsList(Operations.USER_TYPE).shareIn(
        viewModelScope,
        SharingStarted.Lazily,
        replay = 1,
    )

    fun refresh() {
        viewModelScope.launch {
            // Both refreshes run in order in one coroutine, and the banner refresh does not run if
            // this call throws.
            cacheRepository.refreshOperationsList(Operations.USER_TYPE)
            cacheRepository.refreshBannerList(3)
        }
    }

    suspend fun getWxGiftUrl(): String? {
        val key = "down_config"
        // Yields null if data is null, the list is empty, or the first entry's value is null.
        return apiRepository.getConfigInfoList(listOf(key)).data?.run {
            getOrNull(0)?.value
        }?.let {
            // A parse failure returns null instead of throwing.
            kotlin.runCatching {
                JsonHelper.buildApiGson().fromJson(it, ConfigInfo::class.java)
                    .urlByWechat
            }.getOrNull()
        }
    }

    suspend fun getCustomerServiceBanner(): Banner? {
        return apiRepository.getHomeGiftPack("2").run {
            // On failure, shows the message, or an empty string if it is null, and still maps any
            // data that is present.
            if (isFail()) {
                ToastHelper.showShort(message.orEmpty())
            }
            data?.run {
                Banner(this)
            }
        }
    }
}
