package com.melnorel.dxrepository.data.network

import com.melnorel.dxrepository.data.model.PlayService
import com.melnorel.dxrepository.data.model.ReportEntry
import com.melnorel.dxrepository.data.model.RightsInfo
import com.melnorel.dxrepository.data.model.Tab
import com.melnorel.dxrepository.data.model.request.RegisterTalentReq
import com.melnorel.dxrepository.data.model.request.TalentMomentReq
import com.melnorel.dxrepository.data.model.request.TalentReportReq
import com.melnorel.dxrepository.data.model.talent.Moment
import com.melnorel.dxrepository.data.network.call.ApiCall
import com.melnorel.dxrepository.data.network.response.ApiPageResp
import com.melnorel.dxrepository.data.network.response.ApiResp

/**
 * Each method hands its service request to apiCall.call, or to apiCall.pageCall for the paged
 * moment list, so response wrapping stays in ApiCall and no method here adds logic of its own.
 * apiCall is internal, so code in the same module can reach the service directly.
 */
class ApiRepository(internal val apiCall: ApiCall) : ApiDataSource {

    // 动态删除
    override suspend fun removeMoment(id: String): ApiResp<Void> =
        apiCall.call { apiCall.apiService.removeMoment(id) }

    // 可见状态切换
    override suspend fun manageMomentVisible(momentId: String): ApiResp<Void> =
        apiCall.call { apiCall.apiService.manageMomentVisible(momentId) }

    // 申请约玩
    override suspend fun applyPartyOrder(id: String): ApiResp<Void> =
        apiCall.call { apiCall.apiService.applyPartyOrder(id) }

    /**
     * Fetches the report entries in one unpaged ApiResp list rather than through pageCall.
     */
    override suspend fun getTalentReportEntryList(): ApiResp<List<ReportEntry>> =
            apiCall.call { apiCall.apiService.getTalentReportEntryList() }

    // 举报
    override suspend fun talentReport(req: TalentReportReq): ApiResp<Void> =
            apiCall.call { apiCall.apiService.talentReport(req) }

    // 获取所有陪玩项目列表
    override suspend fun getAllPlayServiceList(): ApiResp<List<PlayService>> =
            apiCall.call { apiCall.apiService.getAllPlayServiceList() }

    // 获取某一个达人的陪玩项目列表
    override suspend fun getTalentPlayServiceList(id: String): ApiResp<List<PlayService>> =
            apiCall.call { apiCall.apiService.getTalentPlayServiceList(id) }

    // 获取动态
    override suspend fun getMomentList(req: TalentMomentReq): ApiPageResp<Moment> =
            apiCall.pageCall { apiCall.apiService.getTalentMomentList(req) }

    // 获取达人详情Tabs
    override suspend fun getTalentDetailTabs(): ApiResp<List<Tab>> =
            apiCall.call { apiCall.apiService.getTalentDetailTabs() }

    // 当前登录用户是否元锁解锁
    override suspend fun checkRightsUnlocked(
        type: RightsInfo.MemberUnlockType,
        talentId: String
    ): ApiResp<Boolean> =
            apiCall.call { apiCall.apiService.checkRightsUnlocked(type.id, talentId) }

    /**
     * The response body is Void, so only the ApiResp outcome tells the caller whether registration
     * went through.
     */
    override suspend fun registerTalent(req: RegisterTalentReq): ApiResp<Void> =
        apiCall.call { apiCall.apiService.registerTalent(req) }
}
