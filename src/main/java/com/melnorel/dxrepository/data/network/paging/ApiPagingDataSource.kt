/*
 * Declares the paged reads that the talent, order, moment and AI screens use. Each list method
 * returns a cold Flow of PagingData. In ApiPagingRepository the request arguments are captured
 * when the flow is built, so new filters need a new call. followTalent is the only suspend member,
 * and it returns a single ApiResp instead of pages.
 */
package com.melnorel.dxrepository.data.network.paging

import androidx.paging.PagingData
import com.melnorel.dxrepository.data.db.entity.ai.ConversationRecord
import com.melnorel.dxrepository.data.db.entity.talent.HotService
import com.melnorel.dxrepository.data.db.entity.talent.TalentStar
import com.melnorel.dxrepository.data.model.ai.SynthesisTask
import com.melnorel.dxrepository.data.model.order.Order
import com.melnorel.dxrepository.data.model.request.MediaResourceReq
import com.melnorel.dxrepository.data.model.request.OrderListReq
import com.melnorel.dxrepository.data.model.request.PostOrderListReq
import com.melnorel.dxrepository.data.model.request.SynthesisListReq
import com.melnorel.dxrepository.data.model.request.TalentMomentReq
import com.melnorel.dxrepository.data.model.request.TalentReq
import com.melnorel.dxrepository.data.model.request.TalentStarReq
import com.melnorel.dxrepository.data.model.resource.MediaResource
import com.melnorel.dxrepository.data.model.talent.Moment
import com.melnorel.dxrepository.data.model.talent.Service
import com.melnorel.dxrepository.data.model.talent.Talent
import com.melnorel.dxrepository.data.network.response.ApiResp
import kotlinx.coroutines.flow.Flow

/**
 * Implemented by ApiPagingRepository. The conversation-record defaults, an empty type and false
 * for isPainting, are declared only here. The override inherits them because Kotlin does not let
 * an override restate default values.
 */
interface ApiPagingDataSource {
    /**
     *
     *  ------------------------------------星享---------------------------------------
     *
     */
    //加载打星数据
    fun getTalentStarList(req: TalentStarReq): Flow<PagingData<TalentStar>>
    /**
     * Takes no filter, so every collector pages the same hot-service list. The implementation
     * caches that list in the database.
     */
    fun getHotServices(): Flow<PagingData<HotService>>
    /**
     * Makes one network round trip instead of paging. With a Void body, callers can only check
     * whether the returned ApiResp succeeded.
     */
    suspend fun followTalent(talentId: String, isFollow: Boolean): ApiResp<Void>

    //    -----------------------------约玩中心----------------------
    //约玩中心
    fun getTalentMomentList(req: TalentMomentReq): Flow<PagingData<Moment>>
    /**
     * Pages the services of one talent, identified only by its id.
     */
    fun getTalentServiceList(talentId: String): Flow<PagingData<Service>>

    //发现页面 约玩列表
    fun getHomeTalentList(req: TalentReq): Flow<PagingData<Talent>>

    //获取约玩订单列表
    fun getOrderList(req: OrderListReq): Flow<PagingData<Order>>

    //获取达人项目列表
    fun getPostOrderList(req: PostOrderListReq): Flow<PagingData<Service>>

    //获取达人动态管理列表
    fun getMomentManageList(): Flow<PagingData<Moment>>

    //搜索约玩达人把列表
    fun searchTalentList(req: TalentReq): Flow<PagingData<Talent>>

    /**
     *
     *  ------------------------------------AI---------------------------------------
     *
     */

    //获取AI对话历史列表
    fun getConversationRecordList(
        type: String = "",
        isPainting: Boolean = false
    ): Flow<PagingData<ConversationRecord>>

    //获取媒体资源上传历史列表
    fun getMediaResourceHistoryList(req: MediaResourceReq): Flow<PagingData<MediaResource>>

    //获取合成历史列表
    fun getSynthesisList(
        req: SynthesisListReq,
        isEmpty: Boolean
    ): Flow<PagingData<SynthesisTask>>
}
