package com.melnorel.dxrepository

import android.app.Application
import androidx.paging.PagingSource
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.google.gson.reflect.TypeToken
import com.melnorel.dxrepository.data.account.AccountApi
import com.melnorel.dxrepository.data.account.AccountRepository
import com.melnorel.dxrepository.data.db.AppDatabase
import com.melnorel.dxrepository.data.db.entity.ai.ConversationRecord
import com.melnorel.dxrepository.data.db.entity.user.Account
import com.melnorel.dxrepository.data.model.request.AiLoginReq
import com.melnorel.dxrepository.data.model.request.SmsCodeReq
import com.melnorel.dxrepository.data.network.ApiRepository
import com.melnorel.dxrepository.data.network.call.ApiCall
import com.melnorel.dxrepository.data.network.call.ApiRespHandlerImp
import com.melnorel.dxrepository.data.network.json.JsonHelper
import com.melnorel.dxrepository.data.network.okhttp.ApiRequestInterceptor
import com.melnorel.dxrepository.data.network.response.ApiResp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config as RoboConfig
import stubs.server.StubServer

/** The data layer's rules, through its own classes against the stub server and an in-memory Room database. */
@RunWith(RobolectricTestRunner::class)
@RoboConfig(application = Application::class)
class DataLayerTest {
    private val server = StubServer().start()
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val db = Room.inMemoryDatabaseBuilder(app, AppDatabase::class.java).build()
    private lateinit var apiCall: ApiCall

    @Before
    fun setUp() {
        Config.setTestHost(server.url, server.url)
        Config.isUseTest = true
        apiCall = ApiCall(app, ApiRespHandlerImp(app, db.accountDao()), ApiRequestInterceptor)
    }

    @After
    fun tearDown() {
        db.close()
        server.shutdown()
    }

    @Test
    fun respCodesAndListAlias() {
        val type = object : TypeToken<ApiResp<List<String>>>() {}.type
        val page: ApiResp<List<String>> = JsonHelper.buildApiGson().fromJson("""{"code":200,"list":["a","b"]}""", type)
        assertTrue(page.isSuccess)
        assertEquals(listOf("a", "b"), page.data)
        val expired: ApiResp<List<String>> = JsonHelper.buildApiGson().fromJson("""{"code":10040,"msg":"x"}""", type)
        assertTrue(expired.isFail && expired.isTokenExpired)
        assertTrue(ApiResp<Void>().isFail)
    }

    @Test
    fun conversationRecordsSavedListedDeletedCleared() = runBlocking {
        val repo = ApiRepository(app, apiCall, db)
        repo.saveConversationRecord(listOf(
            ConversationRecord(type = "7", content = "q", direction = 1),
            ConversationRecord(type = "7", content = "a"),
            ConversationRecord(type = "7", picture = "p.png", isPainting = true),
            ConversationRecord(type = "8", content = "other topic"),
        ))
        suspend fun list(type: String, painting: Boolean = false): List<String?> {
            val page = db.aiConversationDao().getConversationRecord(type, painting)
                .load(PagingSource.LoadParams.Refresh(null, 50, false)) as PagingSource.LoadResult.Page
            return page.data.map { it.content ?: it.picture }
        }
        assertEquals(listOf("q", "a"), list("7"))
        assertEquals(listOf("p.png"), list("7", true))
        repo.deleteConversationRecord(1)
        assertEquals(listOf("a"), list("7"))
        repo.clearAllConversationRecord()
        assertEquals(emptyList<String>(), list(""))
    }

    @Test
    fun freeUsesCountUpToTheMaximum() = runBlocking {
        val accounts = AccountRepository(app, AccountApi(apiCall), db, CoroutineScope(SupervisorJob()))
        db.accountDao().saveAccount(Account(token = "t", maxFreeTimes = 2))
        waitFor { accounts.account?.token == "t" }
        repeat(2) {
            assertTrue(accounts.account!!.isFreeUse())
            val before = accounts.account!!.freeCount
            accounts.updateFreeCount()
            waitFor { accounts.account!!.freeCount == before + 1 }
        }
        assertFalse(accounts.account!!.isFreeUse())
    }

    @Test
    fun loginKeepsTokenAndExpiryClearsTheAccount() = runBlocking {
        val accounts = AccountRepository(app, AccountApi(apiCall), db, CoroutineScope(SupervisorJob()))
        ApiRepository(app, apiCall, db).sendSMSCode(SmsCodeReq("13800138000"))
        val code = server.lastCode("13800138000")!!
        assertTrue(accounts.aiLogin(AiLoginReq(mobile = "13800138000", code = if (code == "0000") "1111" else "0000")).isFail)
        assertNull(db.accountDao().account())
        assertTrue(accounts.aiLogin(AiLoginReq(mobile = "13800138000", code = code)).isSuccess)
        val token = db.accountDao().account()!!.token!!
        assertEquals(token, apiCall.token)
        server.expireToken(token)
        accounts.updateUserInfo()
        assertNull(db.accountDao().account())
        withTimeout(5000) { accounts.accountFlow.first { it == null } }
        waitFor { apiCall.token == null }
    }

    private suspend fun waitFor(cond: () -> Boolean) = withTimeout(5000) {
        while (!cond()) kotlinx.coroutines.delay(10)
    }
}
