/*
 * Supplies the report screen with a fixed list of report reasons and sends a report about a
 * talent. The reasons are emitted once, from init, into a shared flow that replays the latest
 * list. reportTalent first uploads every picture through uploadPicture. If any upload failed, it
 * stops and returns a response carrying only a message. Otherwise it sends a TalentReportReq with
 * the uploaded URLs.
 */
package com.lanlalor.nft.report

import android.net.Uri
import androidx.lifecycle.viewModelScope
import com.melnorel.dxrepository.data.account.AccountDataSource
import com.melnorel.dxrepository.data.model.ReportEntry
import com.melnorel.dxrepository.data.model.request.TalentReportReq
import com.melnorel.dxrepository.data.model.upload.UploadResult
import com.melnorel.dxrepository.data.network.ApiDataSource
import com.melnorel.dxrepository.data.network.json.JsonHelper
import com.melnorel.dxrepository.data.network.response.ApiResp
import com.melnorel.dxrepository.viewmodel.BaseViewModel
import com.google.gson.reflect.TypeToken
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

@HiltViewModel
class ReportViewModel @Inject constructor(
    accountRepository: AccountDataSource,
    private val apiRepository: ApiDataSource
) : BaseViewModel(accountRepository) {

    /**
     * Replays the list to a collector that subscribes after the emit below (e.g. a screen recreated on rotation).
     */
    private val _talentReportEntryList = MutableSharedFlow<List<ReportEntry>>(replay = 1)
    val talentReportEntryList: Flow<List<ReportEntry>> = _talentReportEntryList

    init {
        // Five hard-coded entries; their ids, "1" to "5", become the reason id sent in the report
        // request.
        val fakeEntryList = listOf(
            ReportEntry(id = "1", content = "色情低俗"),
            ReportEntry(id = "2", content = "频繁广告骚然"),
            ReportEntry(id = "3", content = "诈骗诱导转账"),
            ReportEntry(id = "4", content = "引流下载其他APP付费"),
            ReportEntry(id = "5", content = "其他问题")
        )
        viewModelScope.launch {
            // The list is emitted only after a short delay.
            delay(200)
            _talentReportEntryList.emit(fakeEntryList)
        }
    }

    suspend fun reportTalent(
        talentId: String,
        entry: ReportEntry,
        userInput: String,
        uris: List<Uri>
    ): ApiResp<Void> {
        val badUpLoadPicIndex = mutableListOf<Int>()

        // mapIndexedNotNull drops failed uploads but records their one-based positions, so if
        // uploads 2 and 4 of four fail, badUpLoadPicIndex becomes [2, 4].
        val uploadPictureResult = uploadPicture(uris).mapIndexedNotNull { index, url ->
            if (url == null) {
                badUpLoadPicIndex.add(index + 1)
            }
            url
        }


        // On any failure the report is never sent; the message lists the failed positions through
        // the list's toString, e.g. [2, 4].
        if (badUpLoadPicIndex.isNotEmpty()){
            return ApiResp<Void>().apply {
                this.message = "图片${badUpLoadPicIndex}上传失败,请重新上传!"
            }
        }

        // A list of URLs a and b serializes to ["a","b"], which leaves "a","b" once the brackets
        // are stripped; a null result from toJson stays null.
        val urlJson = JsonHelper.toJson(uploadPictureResult, object : TypeToken<List<String>>() {}.type)
        // The request takes the JSON array items without the enclosing brackets
        val imagesList = urlJson?.removePrefix("[")?.removeSuffix("]")

        val bodyReq = TalentReportReq(talentId, entry.id, userInput, imagesList)
        return apiRepository.talentReport(bodyReq)
    }

    /**
     * Turns each upload result into its URL or null, keeping one slot per result so the caller can
     * number failures by position.
     */
    private suspend fun uploadPicture(uris: List<Uri>): List<String?> {
        return apiRepository.uploadImageList(uris)
            .map {
                when (it) {
                    is UploadResult.Failed -> null
                    is UploadResult.Successful -> it.resp.url
                }
            }
    }
}
