/*
 * Keeps the logged-in account and user in the Room database and mirrors them into memory and into
 * the API client's token. Two eagerly shared DAO flows feed collectors started in init, which
 * cache each emission and, for the account, set the token on apiCall. Most writes go only to the
 * database and rely on those flows to refresh memory. Login is the exception: it syncs memory
 * directly so the follow-up user request runs with the new token. Token invalidation clears both
 * tables in one transaction and announces the old account on logoutAccount.
 */
package com.melnorel.dxrepository.data.account

import android.content.Context
import android.net.Uri
import androidx.room.withTransaction
import com.melnorel.dxrepository.data.db.AppDatabase
import com.melnorel.dxrepository.data.db.dao.AccountDao
import com.melnorel.dxrepository.data.db.entity.user.Account
import com.melnorel.dxrepository.data.db.entity.user.User
import com.melnorel.dxrepository.data.model.AccountInfo
import com.melnorel.dxrepository.data.model.request.AiCheckFree
import com.melnorel.dxrepository.data.model.request.AiLoginReq
import com.melnorel.dxrepository.data.model.request.ModifyUserReq
import com.melnorel.dxrepository.data.network.response.ApiResp
import com.melnorel.dxrepository.util.UploadFileHelper
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.launch

class AccountRepository @Inject constructor(
    @ApplicationContext private val context: Context,
    private val accountApi: AccountApi,
    private val db: AppDatabase,
    dataScope: CoroutineScope,
) : AccountDataSource {

    @Suppress("MemberVisibilityCanBePrivate", "KotlinConstantConditions")
    internal val accountDao: AccountDao = db.accountDao()

    //用于本地存储, 订阅账号Flow
    override val accountFlow: SharedFlow<Account?> = accountDao.getAccount()
        .distinctUntilChanged()
        .shareIn(dataScope, SharingStarted.Eagerly, 1)

    //用于本地存储, 订阅用户Flow
    override val userFlow: SharedFlow<User?> = accountDao.getUser()
        .distinctUntilChanged()
        .shareIn(dataScope, SharingStarted.Eagerly, 1)

    /**
     * Cached copy written only by onAccountChanged; it stays null until the database flow first
     * emits, so isLogged returns false right after construction.
     */
    private var _account: Account? = null

    private var _user: User? = null

    init {
        // collectLatest cancels the previous block when a newer value arrives, but the callbacks
        // do not suspend, so each emission is applied in order.
        dataScope.launch {
            accountFlow.collectLatest {
                onAccountChanged(it)
            }
        }
        dataScope.launch {
            userFlow.collectLatest {
                onUserChanged(it)
            }
        }
    }

    /**
     * Reads whatever token apiCall currently holds, which both onAccountChanged and
     * handleLoginResp assign.
     */
    override val token: String?
        get() = accountApi.apiCall.token

    override val account: Account?
        get() = _account

    override fun isLogged(): Boolean {
            return account?.isLogged() ?: false
        }

    override val user: User?
        get() = _user

    /**
     * Created with no replay and no buffer, so emit suspends until current collectors take the
     * value, and a logout emitted with no collector is lost.
     */
    internal val _logoutAccount: MutableSharedFlow<Account> = MutableSharedFlow()
    override val logoutAccount: Flow<Account>
        get() = _logoutAccount

    override suspend fun tokenInvalid(): Boolean {
        // The account is read before the delete so the old row can still be announced afterwards;
        // if no row exists, nothing is emitted but the result is still true.
        val account = accountDao.account()
        return db.withTransaction {
            accountDao.deleteAccount()
            accountDao.deleteUser()
            account?.let { _logoutAccount.emit(it) } // 通知旧账号登出
            true
        }
    }

    //Account AccountFlow变化回调
    internal fun onAccountChanged(account: Account?) {
        this._account = account
        // A null account, as after tokenInvalid deletes the row, clears the client token.
        accountApi.apiCall.token = account?.token
    }

    //user UserFlow变化回调
    internal fun onUserChanged(user: User?) {
        this._user = user
    }

    /**
     * On success the new token is set on apiCall, so the user info request below already runs
     * with it.
     */
    private suspend fun handleLoginResp(apiResp: ApiResp<AccountInfo>): ApiResp<User> {
        val accountInfo = apiResp.data

        // 发生错误时
        if (!apiResp.isSuccess || accountInfo == null) {
            // On failure, return a copy of the response with no user data and leave the database
            // and the current token untouched.
            return ApiResp(apiResp)
        }

        //登录申请 token 到 AcApi
        accountApi.apiCall.token = accountInfo.token
        //同时加载Userinfo
        val userInfo = accountApi.getUserInfo().data
        // If the user info request fails, user is null, but the account is still saved and the
        // result below still reports code 0.
        val user = userInfo?.let { User(it) }

        // 以下 accountInfo 非空
        //构建 Account DB对象
        val account = Account(accountInfo)

        // 更新数据库时, 先清理旧数据
        db.withTransaction {
            // Deleting before inserting leaves only the new login's rows, so the flows never pair
            // a new account with an old user.
            accountDao.deleteAccount()
            accountDao.deleteUser()

            //插入新登录信息
            accountDao.saveAccount(account)
            user?.let {
                accountDao.saveUser(it)
            }
        }
        //手动同步对象到内存对象
        onAccountChanged(account)
        // The flows would deliver these rows later and asynchronously, so memory is set now for
        // callers that read account or user right after login.
        onUserChanged(user)

        return ApiResp<User>(apiResp).apply {
            this.data = user
            code = 0
        }
    }

    override suspend fun modifyUserInfo(req: ModifyUserReq): ApiResp<Void> {
        // With no cached user id, no request is sent and a new ApiResp is returned.
        val userId = user?.id ?: return ApiResp()

        val resp = accountApi.modifyUserInfo(req)
        if (!resp.isSuccess) {
            return resp
        }

        // 已保证成功修改用户信息

        // 更新用户名
        req.nickname?.let { nickname ->
            // 仅时修改数据库对象, 不需要同步到内存对象,因为存在flow回调
            accountDao.modifyUserNickname(userId, nickname)
        }

        // 更新头像
        req.avatar?.let { avatar ->
            // 仅时修改数据库对象, 不需要同步到内存对象
            accountDao.modifyUserAvatar(userId, avatar)
        }

        return resp
    }

    override suspend fun modifyUserAvatar(uri: Uri): ApiResp<String> {

        // 将头像转换为 可上传文件
        val imageFile = UploadFileHelper.convertImageFile(context, uri) ?: return ApiResp<String>()
            .apply {
                message = "上传图片失败"
            }

        // 上传头像到服务器
        val uploadResp = accountApi.uploadImageFile(imageFile)

        val avatar = uploadResp.data?.url
        // A failed upload, or a successful one without a URL, returns a copy of the upload
        // response, and the user info is left unchanged.
        if (!uploadResp.isSuccess || avatar == null) {
            return ApiResp<String>(uploadResp)
        }

        // 修改用户信息: 头像属性
        val resp = modifyUserInfo(ModifyUserReq(avatar))

        // 返回修改结果
        return ApiResp<String>(resp).apply {
            // The avatar URL is returned only when the follow-up modifyUserInfo succeeded.
            if (resp.isSuccess) {
                this.data = avatar
            }
        }
    }

    //主动调用 用户信息 api
    override suspend fun updateUserInfo() {
        val userInfoResp = accountApi.getUserInfo()
        val userInfo = userInfoResp.data

        // 获取AI最大免费次数
        val resp = accountApi.apiCall.call { accountApi.apiCall.apiService.getAiMaxFreeTimes(AiCheckFree()) }
        // This runs even if the user info request failed; a missing or non-numeric reply stores 0,
        // e.g. "5" stores 5 and "abc" stores 0.
        accountDao.updateAccountMaxFreeTimes(resp.data?.toIntOrNull() ?: 0)

        // With no cached account, the fetched user is not saved.
        if (!userInfoResp.isSuccess || userInfo == null || account == null) {
            return
        }

        //是正在登录 或 已经登录状态
        val user = User(userInfo)

        // Memory is not set here; userFlow delivers the saved row to onUserChanged.
        accountDao.saveUser(user)
    }

    override suspend fun wxLogin(code: String): ApiResp<User> = handleLoginResp(accountApi.wxLogin(code))

    override suspend fun aiLogin(req: AiLoginReq): ApiResp<User> = handleLoginResp(accountApi.aiLogin(req))

    //更新alittsToken
    override suspend fun updateAliTtsToken(): ApiResp<String> {
        val resp = accountApi.getAliTtsToken()
        val token = resp.data
        if (resp.isSuccess && token != null) {
            // The database is changed only on success, and the response is returned either way.
            accountDao.updateAliTtsToken(token)
        }
        return resp
    }

    //只更新免费次数+1
    override suspend fun updateFreeCount() {
        // Counts from the cached account, e.g. freeCount 3 writes 4; with no cached account it
        // writes 1.
        val newFreeCount = (account?.freeCount ?: 0) + 1
        accountDao.updateAccountFreeCount(newFreeCount)
    }

    private val _isToLogin: MutableStateFlow<Boolean> = MutableStateFlow(false)

    override val isToLogin: StateFlow<Boolean> = _isToLogin

}
