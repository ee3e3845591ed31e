/*
 * Checks the data layer's rules directly through its own classes, with a stub server for network
 * calls and an in-memory Room database for storage. setUp points Config at the stub server and
 * builds a single ApiCall, which the repositories under test share, so tokens saved through a
 * repository show up on that ApiCall. Each test covers one piece: response parsing, conversation
 * records, free-use counting, login and token expiry, request bodies and service-time text, stored
 * preference keys, and upload progress. Asynchronous effects are awaited with waitFor, which polls
 * a condition for up to five seconds.
 */
package com.melnorel.dxrepository

import android.app.Application
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.preferencesDataStoreFile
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
import com.melnorel.dxrepository.data.network.okhttp.progress.Progress
import com.melnorel.dxrepository.data.network.okhttp.progress.ProgressInterceptor
import com.melnorel.dxrepository.data.network.response.ApiResp
import com.melnorel.dxrepository.data.prefs.PrefsRepository
import com.melnorel.dxrepository.util.ApiHelper
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.launch
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withTimeout
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okio.BufferedSink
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
    /**
     * Started when the instance is built, so each test gets its own server; the database is in
     * memory, so nothing persists between tests.
     */
    private val server = StubServer().start()
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val db = Room.inMemoryDatabaseBuilder(app, AppDatabase::class.java).build()
    private lateinit var apiCall: ApiCall

    @Before
    fun setUp() {
        // Both host arguments are the stub server, and test mode is switched on, before apiCall is
        // built.
        Config.setTestHost(server.url, server.url)
        Config.isUseTest = true
        // The response handler is given this test's database's account DAO, which is how a
        // token-expired response can clear the stored account.
        apiCall = ApiCall(app, ApiRespHandlerImp(app, db.accountDao()), ApiRequestInterceptor)
    }

    @After
    fun tearDown() {
        // Closing the in-memory database discards its data.
        db.close()
        server.shutdown()
    }

    @Test
    fun respCodesAndListAlias() {
        val type = object : TypeToken<ApiResp<List<String>>>() {}.type
        // The page arrives under list rather than data, and the parser must still put it into
        // data.
        val page: ApiResp<List<String>> = JsonHelper.buildApiGson().fromJson("""{"code":200,"list":["a","b"]}""", type)
        assertTrue(page.isSuccess)
        assertEquals(listOf("a", "b"), page.data)
        // Code 10040 must count both as a failure and as an expired token.
        val expired: ApiResp<List<String>> = JsonHelper.buildApiGson().fromJson("""{"code":10040,"msg":"x"}""", type)
        assertTrue(expired.isFail && expired.isTokenExpired)
        // A response with nothing set counts as a failure.
        assertTrue(ApiResp<Void>().isFail)
    }

    @Test
    fun conversationRecordsSavedListedDeletedCleared() = runBlocking {
        val repo = ApiRepository(app, apiCall, db)
        // Three records of type 7 and one of type 8; only one of the type-7 records is a painting.
        repo.saveConversationRecord(listOf(
            ConversationRecord(type = "7", content = "q", direction = 1),
            ConversationRecord(type = "7", content = "a"),
            ConversationRecord(type = "7", picture = "p.png", isPainting = true),
            ConversationRecord(type = "8", content = "other topic"),
        ))
        suspend fun list(type: String, painting: Boolean = false): List<String?> {
            val page = db.aiConversationDao().getConversationRecord(type, painting)
                .load(PagingSource.LoadParams.Refresh(null, 50, false)) as PagingSource.LoadResult.Page
            // Paintings carry a picture and no content, so each row shows whichever is set.
            return page.data.map { it.content ?: it.picture }
        }
        // Type 7 without painting gives q then a, in insertion order; the painting and the type-8
        // record are left out.
        assertEquals(listOf("q", "a"), list("7"))
        assertEquals(listOf("p.png"), list("7", true))
        // Deleting id 1 removes q, as the next assertion shows.
        repo.deleteConversationRecord(1)
        assertEquals(listOf("a"), list("7"))
        repo.clearAllConversationRecord()
        assertEquals(emptyList<String>(), list(""))
    }

    @Test
    fun freeUsesCountUpToTheMaximum() = runBlocking {
        // A fresh supervisor scope for the repository's own work, so a failure inside it does not
        // cancel this test.
        val accounts = AccountRepository(app, AccountApi(apiCall), db, CoroutineScope(SupervisorJob()))
        // The account is written straight through the DAO; the repository only sees it once its
        // observation catches up, hence the wait.
        db.accountDao().saveAccount(Account(token = "t", maxFreeTimes = 2))
        waitFor { accounts.account?.token == "t" }
        // With maxFreeTimes 2, freeCount goes 0 to 1 to 2; each round must still allow a free use
        // before counting one more.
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
        // The wrong code is chosen so that it always differs from the real one: 1111 if the real
        // code is 0000, otherwise 0000.
        assertTrue(accounts.aiLogin(AiLoginReq(mobile = "13800138000", code = if (code == "0000") "1111" else "0000")).isFail)
        // A failed login stores no account.
        assertNull(db.accountDao().account())
        assertTrue(accounts.aiLogin(AiLoginReq(mobile = "13800138000", code = code)).isSuccess)
        val token = db.accountDao().account()!!.token!!
        // A successful login must hand the stored token to the shared ApiCall too.
        assertEquals(token, apiCall.token)
        server.expireToken(token)
        // Once the server treats the token as expired, a user-info call must clear the stored
        // account, the account flow must emit null, and the ApiCall must drop its token.
        accounts.updateUserInfo()
        assertNull(db.accountDao().account())
        withTimeout(5000) { accounts.accountFlow.first { it == null } }
        waitFor { apiCall.token == null }
    }

    @Test
    fun requestListFieldsAndServiceDays() {
        // every element of a list field is sent, joined by commas
        val type = object : TypeToken<Map<String, Any>>() {}.type
        // The integer page value comes back as the string 1.
        assertEquals(mapOf("ids" to "1,2,3", "page" to "1"), JsonHelper.json2Body(mapOf("ids" to listOf("1", "2", "3"), "page" to 1), type))
        // 今/明 only for today and tomorrow, not for the same day number in another month
        val at = { days: Int, months: Int -> Calendar.getInstance().apply { add(Calendar.MONTH, months); add(Calendar.DAY_OF_MONTH, days); set(Calendar.HOUR_OF_DAY, 9); set(Calendar.MINUTE, 30) } }
        // The time is formatted as text first, since formatServiceTime takes the server's text
        // form.
        val time = { c: Calendar -> ApiHelper.formatServiceTime(SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(c.time)) }
        assertEquals(listOf("今09:30", "明09:30"), listOf(time(at(0, 0)), time(at(1, 0))))
        val later = at(0, 1)
        // Calendar.MONTH counts from 0, hence the +1; for 5 March, MONTH is 2 and the expected
        // text is 3月5日09:30.
        assertEquals("${later[Calendar.MONTH] + 1}月${later[Calendar.DAY_OF_MONTH]}日09:30", time(later))
    }

    @Test
    fun prefsSwitchesReadTheKeysTheirWritersUse() = runBlocking {
        // stored under the keys the prefs' own flow helpers write and collect (PrefsRepositorySet*2.kt, *Collector.kt)
        val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
        // A separate DataStore is opened on the same file name that PrefsRepository reads, and
        // both switches are written as false.
        PreferenceDataStoreFactory.create(scope = scope) { app.preferencesDataStoreFile("douxiang") }.edit {
            it[booleanPreferencesKey("open_recommend_sw")] = false
            it[booleanPreferencesKey("open_nft_detail_declare")] = false
        }
        // DataStore allows only one active instance per file in a process, so this writer's scope
        // is cancelled and joined before PrefsRepository opens the file.
        scope.coroutineContext[Job]!!.cancelAndJoin()
        val prefs = PrefsRepository(app)
        assertEquals(listOf(false, false), listOf(prefs.isOpenRecommendSw().first(), prefs.isOpenNftDetailDeclare().first()))
    }

    @Test
    fun trackedUploadReportsEachStep() = runBlocking {
        val seen = mutableListOf<Progress>()
        // unconfined: each new value reaches the collector as it is emitted
        val collecting = launch(Dispatchers.Unconfined) { ProgressInterceptor.progressState.collect { synchronized(seen) { seen += it } } }
        val client = OkHttpClient.Builder().addInterceptor(ProgressInterceptor).build()
        // written in four flushed parts, as a file is streamed
        val body = object : RequestBody() {
            override fun contentType(): MediaType? = null
            // 16384 bytes in total, so each of the four 4096-byte parts adds 0.25 to the request
            // progress.
            override fun contentLength() = 4 * 4096L
            override fun writeTo(sink: BufferedSink) = repeat(4) { sink.write(ByteArray(4096)); sink.flush() }
        }
        // The progress_id_key header tags this request's progress as up, which the assertion
        // filters on.
        client.newCall(Request.Builder().url("${server.url}/upload").header("progress_id_key", "up").post(body).build()).execute().close()
        // Waits until the last recorded progress is marked request-done before the collector is
        // stopped.
        waitFor { synchronized(seen) { seen.lastOrNull()?.isRequestDone == true } }
        collecting.cancel()
        // Duplicate values are removed, so extra reports of the same fraction do not matter; only
        // the steps up to 1 must appear, in order.
        assertEquals(listOf(0.25f, 0.5f, 0.75f, 1f), synchronized(seen) { seen.filter { it.id == "up" }.map { it.request }.distinct() })
    }

    /**
     * Polls the condition every 10 ms and throws a timeout if it is still false after 5 seconds.
     */
    private suspend fun waitFor(cond: () -> Boolean) = withTimeout(5000) {
        while (!cond()) kotlinx.coroutines.delay(10)
    }
}
