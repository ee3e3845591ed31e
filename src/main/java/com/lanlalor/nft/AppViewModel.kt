/*
 * Hilt-injected view model that passes download and user-lookup requests to the API data source
 * and records first launch in preferences. Each download call creates its own LiveData, which a
 * coroutine in viewModelScope fills once when the repository call returns. Callers must observe
 * the returned object, and pending work is cancelled when the view model is cleared.
 */
package com.lanlalor.nft

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.melnorel.dxrepository.data.account.AccountDataSource
import com.melnorel.dxrepository.data.model.user.ImUserInfo
import com.melnorel.dxrepository.data.network.ApiDataSource
import com.melnorel.dxrepository.data.prefs.PrefsDadaSource
import com.melnorel.dxrepository.viewmodel.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import java.io.InputStream
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class AppViewModel @Inject constructor(
    accountRepository: AccountDataSource,
    private val apiRepository: ApiDataSource,
    val prefsRepository: PrefsDadaSource
) : BaseViewModel(accountRepository) {

    fun makeFirstLaunched() {
        viewModelScope.launch {
            prefsRepository.makeFirstLaunched()
        }
    }

    /**
     * The LiveData stays unset until the download returns; the repository decides what the string
     * contains.
     */
    fun downloadVideo(fileUrl: String): LiveData<String> = MutableLiveData<String>().also {
        viewModelScope.launch {
            it.value = apiRepository.downloadVideo(fileUrl)
        }
    }

    fun downloadShareImg(fileUrl: String): LiveData<String> = MutableLiveData<String>().also {
        viewModelScope.launch {
            it.value = apiRepository.downloadFile(fileUrl)
        }
    }

    /**
     * This overload takes a file suffix and an already open stream instead of a URL.
     */
    fun downloadShareImg(suffix: String, inputStream: InputStream): LiveData<String> = MutableLiveData<String>().also {
        viewModelScope.launch {
            it.value = apiRepository.downloadPicture(suffix, inputStream)
        }
    }

    /**
     * Suspends the caller and returns the response's data field, which is null when the response
     * carries none.
     */
    suspend fun getUserInfo(targetId: String): ImUserInfo? {
        return apiRepository.getImUserInfo(targetId).data
    }
}
