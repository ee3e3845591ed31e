/*
 * Builds the Pager flows behind ApiPagingDataSource. Talent stars, hot services and AI
 * conversation records are paged from Room DAO paging sources, with a RemoteMediator attached to
 * each. The other lists page straight from the network through a PagingSource built from ApiCall
 * and the captured request. Every pagingSourceFactory lambda creates a new instance each time
 * Pager asks for one. followTalent calls the API first and then mirrors a successful result into
 * the talent-star table.
 */
package com.melnorel.dxrepository.data.network.paging

import androidx.paging.ExperimentalPagingApi
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import com.melnorel.dxrepository.data.db.AppDatabase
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
import com.melnorel.dxrepository.data.network.call.ApiCall
import com.melnorel.dxrepository.data.network.paging.ai.ConversationRemoteMediator
import com.melnorel.dxrepository.data.network.paging.ai.SynthesisListPagingSource
import com.melnorel.dxrepository.data.network.paging.moment.MomentManagePagingSource
import com.melnorel.dxrepository.data.network.paging.moment.TalentMomentPagingSource
import com.melnorel.dxrepository.data.network.paging.order.OrderListPagingSource
import com.melnorel.dxrepository.data.network.paging.service.HotServiceRemoteMediator
import com.melnorel.dxrepository.data.network.paging.service.ServiceListPagingSource
import com.melnorel.dxrepository.data.network.paging.talent.SearchTalentPagingSource
import com.melnorel.dxrepository.data.network.paging.talentstar.TalentStarRemoteMediator
import com.melnorel.dxrepository.data.network.paging.upload.HistoryListPagingSource
import com.melnorel.dxrepository.data.network.response.ApiResp
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

/**
 * Receives the Room database and the ApiCall wrapper. The database goes to every RemoteMediator,
 * and apiCall goes to every mediator except the conversation one.
 */
class ApiPagingRepository @Inject constructor(
    private val db: AppDatabase,
    private val apiCall: ApiCall
) : ApiPagingDataSource {

    /**
     * 分页加载打星达人数据
     */
    @OptIn(ExperimentalPagingApi::class)
    override fun getTalentStarList(req: TalentStarReq): Flow<PagingData<TalentStar>> {
        // Room paging sources invalidate when their table changes, so rows the mediator writes
        // show up without collecting the flow again.
        val dao = db.talentStarDao()
        // This is a lambda, not a single instance, because an invalidated PagingSource cannot be
        // reused and Pager needs a new one each time.
        val pagingSourceFactory = { dao.pagingSource() }
        // The page size is 50 here, against NETWORK_PAGE_SIZE of 10 for network-only lists. With
        // the default initialLoadSize of three pages, the first load asks for 150 rows.
        return Pager(
            config = PagingConfig(pageSize = 50),
            remoteMediator = TalentStarRemoteMediator(
                db, apiCall, req
            ),
            pagingSourceFactory = pagingSourceFactory
        ).flow
    }

    /**
     * The opt-in is needed because the RemoteMediator parameter of Pager is experimental paging
     * API.
     */
    @OptIn(ExperimentalPagingApi::class)
    override fun getHotServices(): Flow<PagingData<HotService>> {
        val dao = db.hotServiceDao()
        val pagingSourceFactory = { dao.pagingSource() }
        return Pager(
            config = PagingConfig(pageSize = 50),
            remoteMediator = HotServiceRemoteMediator(
                db, apiCall
            ),
            pagingSourceFactory = pagingSourceFactory
        ).flow
    }

    override suspend fun followTalent(talentId: String, isFollow: Boolean): ApiResp<Void> {
        // ApiCall.call wraps the service call into an ApiResp, and apply hands that same response
        // back to the caller after the side effect.
        return apiCall.call {
            apiCall.apiService.followTalent(talentId, isFollow)
        }.apply {
            // The local row changes only after a successful call, so the cached follow flag never
            // gets ahead of the server. A failure leaves the table untouched and is reported in
            // the returned response.
            if (isSuccess()) {
                db.talentStarDao().followTalent(talentId, isFollow)
            }
        }
    }

    /**
     * Network-only lists like this one have no mediator and no cache, so each refresh fetches
     * again through a new PagingSource.
     */
    override fun getTalentMomentList(req: TalentMomentReq): Flow<PagingData<Moment>> {
        return Pager(
            config = PagingConfig(pageSize = NETWORK_PAGE_SIZE),
            pagingSourceFactory = { TalentMomentPagingSource(apiCall, req) }
        ).flow

    }

    /**
     * TalentServicePagingSource is in this same package, so it needs no import.
     */
    override fun getTalentServiceList(talentId: String): Flow<PagingData<Service>> {
        return Pager(
            config = PagingConfig(pageSize = NETWORK_PAGE_SIZE),
            pagingSourceFactory = { TalentServicePagingSource(apiCall, talentId) }
        ).flow
    }

    /**
     * The name is fully qualified because this package declares its own database-backed
     * TalentPagingSource. The one used here takes ApiCall and the request.
     */
    override fun getHomeTalentList(req: TalentReq): Flow<PagingData<Talent>> {
        return Pager(
            config = PagingConfig(pageSize = NETWORK_PAGE_SIZE),
            pagingSourceFactory = { com.melnorel.dxrepository.data.network.paging.talent.TalentPagingSource(apiCall, req) }
        ).flow
    }

    override fun getOrderList(req: OrderListReq): Flow<PagingData<Order>> {
        return Pager(
            config = PagingConfig(pageSize = NETWORK_PAGE_SIZE),
            pagingSourceFactory = { OrderListPagingSource(apiCall, req) }
        ).flow
    }

    /**
     * Produces Service items, the same type as getTalentServiceList, but from
     * ServiceListPagingSource driven by a PostOrderListReq.
     */
    override fun getPostOrderList(req: PostOrderListReq): Flow<PagingData<Service>> {
        return Pager(
            config = PagingConfig(pageSize = NETWORK_PAGE_SIZE),
            pagingSourceFactory = { ServiceListPagingSource(apiCall, req) }
        ).flow
    }

    /**
     * There is no request argument, so the source is built from ApiCall alone.
     */
    override fun getMomentManageList(): Flow<PagingData<Moment>> {
        return Pager(
            config = PagingConfig(pageSize = NETWORK_PAGE_SIZE),
            pagingSourceFactory = { MomentManagePagingSource(apiCall) }
        ).flow
    }

    /**
     * Takes the same TalentReq as getHomeTalentList but pages through a separate search source.
     */
    override fun searchTalentList(req: TalentReq): Flow<PagingData<Talent>> {
        return Pager(
            config = PagingConfig(pageSize = NETWORK_PAGE_SIZE),
            pagingSourceFactory = { SearchTalentPagingSource(apiCall, req) }
        ).flow
    }


    /**
     *
     *  ------------------------------------AI---------------------------------------
     *
     */

    override fun getConversationRecordList(
        type: String,
        isPainting: Boolean
    ): Flow<PagingData<ConversationRecord>> {
        // The DAO query is filtered by type and isPainting, so each combination of the two is its
        // own paged view.
        val dao = db.aiConversationDao()
        val pagingSourceFactory = { dao.getConversationRecord(type, isPainting) }
        // The opt-in is placed on the return expression because this method, unlike the two cached
        // lists above, is not annotated as a whole. The mediator here is built from the database
        // alone.
        @OptIn(ExperimentalPagingApi::class) return Pager(
            config = PagingConfig(pageSize = 20),
            remoteMediator = ConversationRemoteMediator(db),
            pagingSourceFactory = pagingSourceFactory
        ).flow
    }

    /**
     * Pages the upload history for the given MediaResourceReq straight from the network.
     */
    override fun getMediaResourceHistoryList(req: MediaResourceReq): Flow<PagingData<MediaResource>> {
        return Pager(
            config = PagingConfig(pageSize = NETWORK_PAGE_SIZE),
            pagingSourceFactory = { HistoryListPagingSource(apiCall, req) }
        ).flow
    }

    override fun getSynthesisList(
        req: SynthesisListReq,
        isEmpty: Boolean
    ): Flow<PagingData<SynthesisTask>> {
        // isEmpty is passed through unchanged, and SynthesisListPagingSource decides how it is
        // used.
        return Pager(
            config = PagingConfig(pageSize = NETWORK_PAGE_SIZE),
            pagingSourceFactory = { SynthesisListPagingSource(apiCall, req, isEmpty) }
        ).flow
    }
}
