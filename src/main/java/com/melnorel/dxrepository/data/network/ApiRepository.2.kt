package com.melnorel.dxrepository.data.network

import com.melnorel.dxrepository.data.model.Blacklist
import com.melnorel.dxrepository.data.model.ReportEntry
import com.melnorel.dxrepository.data.model.request.MomentReportReq
import com.melnorel.dxrepository.data.model.request.TalentDetailReq
import com.melnorel.dxrepository.data.model.request.TalentStarReq
import com.melnorel.dxrepository.data.model.tag.TagTree
import com.melnorel.dxrepository.data.model.talent.TalentDetail
import com.melnorel.dxrepository.data.model.talent.TalentStarInfo
import com.melnorel.dxrepository.data.network.call.ApiCall
import com.melnorel.dxrepository.data.network.response.ApiResp

// Repository methods that forward talent, moment, report and blacklist requests
// to the network service through the shared call helper.
class ApiRepository(private val apiCall: ApiCall) : ApiDataSource {



    override suspend fun getTagTree(): ApiResp<List<TagTree>> {
        // The service call is passed as a lambda, so no request is made until the shared helper
        // invokes it. Every method here follows this pattern.
        return apiCall.call {apiCall.apiService.getTagTree()}
    }

    override suspend fun getTalentStarList(req: TalentStarReq): ApiResp<List<TalentStarInfo>> {
        return apiCall.call {apiCall.apiService.getTalentStarList(req)}
    }

    /**
     * Following and unfollowing share this one call, and isFollow is forwarded unchanged.
     */
    override suspend fun followTalent(talentId: String, isFollow: Boolean): ApiResp<Void> {
        return apiCall.call {apiCall.apiService.followTalent(talentId, isFollow)}
    }

    override suspend fun getTalentDetail(req: TalentDetailReq): ApiResp<TalentDetail> {
        return apiCall.call {apiCall.apiService.getTalentDetail(req)}
    }

    /**
     * Void has no instances, so any payload in this response can only be null. Liking and
     * cancelling are separate calls.
     */
    override suspend fun likeMoment(id: String): ApiResp<Void> {
        return apiCall.call {apiCall.apiService.likeMoment(id)}
    }

    override suspend fun cancelLikeMoment(id: String): ApiResp<Void> {
        return apiCall.call {apiCall.apiService.cancelLikeMoment(id)}
    }


    /**
     * type is passed through with no range check.
     */
    override suspend fun getReportEntry(type: Int): ApiResp<List<ReportEntry>> {
        return apiCall.call {apiCall.apiService.getReportEntry(type)}
    }

    override suspend fun reportMoment(req: MomentReportReq): ApiResp<Void> {
        return apiCall.call {apiCall.apiService.reportMoment(req)}
    }


    override suspend fun addToBlacklist(talentId: String): ApiResp<Void> {
        return apiCall.call {apiCall.apiService.addToBlacklist(talentId)}
    }

    override suspend fun removeFromBlacklist(talentId: String): ApiResp<Void> {
        return apiCall.call {apiCall.apiService.removeFromBlacklist(talentId)}
    }

    override suspend fun getBlacklist(): ApiResp<List<Blacklist>> {
        return apiCall.call {apiCall.apiService.getBlacklist()}
    }

    /**
     * Returns the same TagTree type as getTagTree, looked up by talentId.
     */
    override suspend fun getTalentTags(talentId: String): ApiResp<List<TagTree>> {
        return apiCall.call {apiCall.apiService.getTalentTags(talentId)}
    }
}
