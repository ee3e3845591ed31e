// Stand-in for the app's backend API server: a small in-memory server for Robolectric tests and the
// start runner. It answers the endpoints the app's Retrofit services call (SMS and social sign-in,
// user info, real-name check, AI chat over a WebSocket, drawing tasks, uploads, media resources,
// synthesis tasks, talent reports, app config) with real behaviour kept in memory per user. It binds
// to loopback on a free port. Configuration content (free uses, app version, banners, params) comes
// from stub-data.json: the classpath resource first, then stubs/server/stub-data.json under the
// working directory.
package stubs.server

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.io.File
import java.net.InetAddress
import java.security.SecureRandom
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.concurrent.CompletableFuture
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import javax.imageio.ImageIO
import kotlin.concurrent.thread
import okhttp3.HttpUrl
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartReader
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okio.Buffer

/**
 * Routes each request through one handler that holds a single lock, so users, tokens, codes, tasks
 * and uploads live in shared in-memory maps and lists, and ids come from one counter. start() must
 * run before any request or any use of url, since it binds the port, puts the base URL in place of
 * {base} in stub-data.json, and creates the PNG files that data names and app.apk. Failures are
 * thrown as Fail and become the code/msg/data envelope, or a plain HTTP error when their http
 * field is not 200. Drawing tasks finish on their second poll, synthesis tasks at the next
 * task-list read, and chat replies echo the prompt over the socket opened under the same uid.
 */
class StubServer {
    class User internal constructor(val id: Long, val phone: String?) {
        @Volatile var member = false
        @Volatile var verified = false
        @Volatile var realName: String? = null
        /** The token most recently issued to this user (older ones stay valid until expired). */
        @Volatile var token: String? = null
        val nickname: String get() = phone ?: "User $id"
    }

    data class Report(val userId: Long?, val talentId: String, val labelId: String, val info: String, val imgs: String?)

    /** Serialized as the app's MediaResource. */
    class MediaResource internal constructor(
        val id: Long, val userId: Long, val type: Int, val url: String, val name: String?, val createTime: String,
    ) {
        val updateTime = createTime
    }

    /** Serialized as the app's SynthesisTask; taskStatus 1 = processing, 2 = done. */
    class SynthesisTask internal constructor(
        val id: Long, val userId: Long, val taskType: Int, val taskId: String, val createTime: String,
        val sourceInfo: Map<String, Any?>, val resources: List<MediaResource>,
    ) {
        var updateTime = createTime; internal set
        var taskStatus = 1; internal set
        var taskDonetime: String? = null; internal set
        var taskDonemsg: String? = null; internal set
        var targetInfo: Map<String, Any?>? = null; internal set
    }

    private class ImgTask(val id: String, val owner: Long, val prompt: String, var polls: Int = 0)
    private class Fail(val code: Int, msg: String, val http: Int = 200) : Exception(msg)

    private val server = MockWebServer()
    private val gson = Gson()
    private val lock = Any()
    private val random = SecureRandom()
    private val users = mutableListOf<User>()
    private val tokens = HashMap<String, User>()
    private val codes = HashMap<String, String>()
    private val socialCodes = HashSet<String>()
    private val imgTasks = HashMap<String, ImgTask>()
    private val mediaResources = mutableListOf<MediaResource>()
    private val synthesisTasks = mutableListOf<SynthesisTask>()
    private val reportList = mutableListOf<Report>()
    private val files = ConcurrentHashMap<String, ByteArray>()
    private val sockets = ConcurrentHashMap<String, CompletableFuture<WebSocket>>()
    private var nextId = 1L
    private val rawData: String = loadData()
    private lateinit var data: JsonObject

    /** Base URL, e.g. http://127.0.0.1:PORT (no trailing slash). Set by start(). */
    lateinit var url: String
        private set

    /** Version code answered by appByMember; starts from stub-data.json. */
    @Volatile var versionCode: Int = JsonParser.parseString(rawData).asJsonObject["appVersion"].asJsonObject["version"].asInt

    /** Answered as the version's isCoerce (a forced update). */
    @Volatile var forceUpdate = false

    val reports: List<Report> get() = synchronized(lock) { reportList.toList() }

    fun start(): StubServer {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse = handle(request)
        }
        val loopback = InetAddress.getLoopbackAddress()
        server.start(loopback, 0)
        url = HttpUrl.Builder().scheme("http").host(loopback.hostAddress).port(server.port).build().toString().removeSuffix("/")
        data = JsonParser.parseString(rawData.replace("{base}", url)).asJsonObject
        Regex("/files/([\\w.-]+\\.png)").findAll(data.toString()).forEach { files[it.groupValues[1]] = png(it.groupValues[1]) }
        files["app.apk"] = apk()
        return this
    }

    fun shutdown() {
        sockets.values.forEach { it.getNow(null)?.close(1001, null) } // cancel() throws on a server-side socket (it has no call)
        server.shutdown()
    }

    fun lastCode(phone: String): String? = synchronized(lock) { codes[phone] }

    fun userByPhone(phone: String): User? = synchronized(lock) { users.find { it.phone == phone } }

    fun setMember(phone: String, member: Boolean) = synchronized(lock) { findOrCreate(phone).member = member }

    /** Signs a phone user in without the SMS round trip; returns a fresh token. */
    fun login(phone: String): String = synchronized(lock) { issue(findOrCreate(phone)) }

    /** The next call carrying this token answers code 10040. */
    fun expireToken(token: String) = synchronized(lock) { tokens.remove(token); Unit }

    fun tasks(phone: String): List<SynthesisTask> =
        synchronized(lock) { userByPhone(phone)?.let { u -> synthesisTasks.filter { it.userId == u.id } }.orEmpty() }

    fun resources(phone: String): List<MediaResource> =
        synchronized(lock) { userByPhone(phone)?.let { u -> mediaResources.filter { it.userId == u.id } }.orEmpty() }

    fun file(name: String): ByteArray? = files[name]

    // ---- dispatch ----

    private fun handle(req: RecordedRequest): MockResponse = try {
        synchronized(lock) { route(req) }
    } catch (f: Fail) {
        if (f.http == 200) envelope(f.code, f.message)
        else MockResponse().setResponseCode(f.http).json(mapOf("code" to f.http, "message" to f.message))
    } catch (e: RuntimeException) {
        MockResponse().setResponseCode(400).json(mapOf("code" to 400, "message" to "Bad request: ${e.message}"))
    }

    private fun route(req: RecordedRequest): MockResponse {
        val u = req.requestUrl!!
        val path = u.encodedPath
        val token = req.getHeader("Authorization")?.removePrefix("Bearer")?.trim()?.ifEmpty { null }
        val known = token?.let { tokens[it] }
        // A stale token is refused wherever it is shown; a missing one only where a user is needed.
        if (token != null && known == null && PUBLIC.none { path.startsWith(it) }) throw Fail(EXPIRED, "Sign-in has expired, please sign in again")
        val me by lazy { known ?: throw Fail(EXPIRED, "Please sign in first") }
        val body by lazy { parse(req) }
        val q = { name: String -> u.queryParameter(name) }

        if (req.method == "GET" && path.startsWith("/files/")) return serveFile(path.removePrefix("/files/"))
        if (req.method == "GET" && path.startsWith("/ws/ai/")) return openSocket(req, path.removePrefix("/ws/ai/"))
        if (req.method == "GET" && path.startsWith("/api/socialize/sysPopping/getDetailById/")) return ok(data["popup"])
        return when ("${req.method} $path") {
            "POST /api/app/getCode" -> {
                val phone = str(body, "accountNumber").orEmpty().trim()
                if (!PHONE.matches(phone)) throw Fail(ERROR, "Please enter a valid 11-digit mobile number")
                val code = "%04d".format(random.nextInt(10_000)) // the app's code field takes 4 digits
                codes[phone] = code
                println("SMS code for $phone: $code")
                ok(null)
            }
            "POST /api/app/codeLogin" -> {
                val phone = str(body, "accountNumber").orEmpty().trim()
                val code = str(body, "smsCode")
                if (code.isNullOrBlank() || codes[phone] != code.trim()) throw Fail(ERROR, "Wrong or expired verification code")
                codes.remove(phone)
                ok(mapOf("token" to issue(findOrCreate(phone))))
            }
            "GET /api/socialize/login/loginWXByMember" -> {
                val code = q("code")?.trim().orEmpty()
                if (code.isEmpty()) throw Fail(ERROR, "Missing sign-in code")
                if (!socialCodes.add(code)) throw Fail(ERROR, "This sign-in code has already been used")
                ok(mapOf("token" to issue(User(nextId++, null).also { users += it })))
            }
            "POST /api/app/user/getCurrentInfo" -> ok(mapOf(
                "id" to me.id.toString(), "nickname" to me.nickname, "vipStatus" to if (me.member) "1" else "0",
                "idCardAuthStatus" to if (me.verified) 1 else 0, "imgNum" to imgTasks.values.count { it.owner == me.id },
            ))
            "POST /api/app/user/realAuth" -> {
                val user = me
                val name = str(body, "idCardName").orEmpty().trim()
                val idNum = str(body, "idCardNum").orEmpty().trim().uppercase()
                if (name.length !in 2..20) throw Fail(ERROR, "The name must be 2 to 20 characters")
                if (!validIdNumber(idNum)) throw Fail(ERROR, "The ID card number is not valid")
                user.verified = true
                user.realName = name
                ok(null)
            }
            "POST /api/app/getSum" -> ok(data["maxFreeUses"].asString)
            "POST /api/app/getAliyunToken" -> ok(data["aliyunToken"].asString)
            "POST /api/ai/aiChat" -> aiChat(body)
            "POST /api/img/aiSketch" -> {
                val user = me
                if (!user.member) throw Fail(1000, "Drawing is for members only")
                val prompt = str(body, "prompt")?.trim().orEmpty()
                if (prompt.isEmpty()) throw Fail(ERROR, "Please describe the picture")
                val task = ImgTask("img${nextId++}", user.id, prompt)
                imgTasks[task.id] = task
                ok(task.id)
            }
            "POST /api/img/findImg" -> {
                val user = me
                val task = imgTasks[str(body, "taskId")]?.takeIf { it.owner == user.id } ?: throw Fail(ERROR, "No such drawing task")
                task.polls++
                // Deterministic: the first poll answers "processing", every later poll "done".
                if (task.polls < 2) ok(mapOf("imgTaskId" to task.id, "prompt" to task.prompt, "taskType" to "1"))
                else {
                    files.computeIfAbsent("${task.id}.png") { png(task.prompt) }
                    ok(mapOf("imgTaskId" to task.id, "prompt" to task.prompt, "taskType" to "2", "imgUrl" to "$url/files/${task.id}.png"))
                }
            }
            "POST /api/app/upload" -> {
                val (name, _) = storeUpload(req)
                ok(mapOf("ossId" to name.substringBefore('-'), "url" to "$url/files/$name", "fileName" to name.substringAfter('-')))
            }
            "POST /api/user/resource/upd" -> {
                val (name, fields) = storeUpload(req)
                listOf("ossEnumNum", "sysMemberResourcesFunEnumNum").forEach {
                    if (fields[it].isNullOrBlank()) throw Fail(ERROR, "Missing field $it")
                }
                val id = name.substringBefore('-')
                ok(mapOf("url" to "$url/files/$name", "sysMemberResourcesId" to id, "resultId" to id))
            }
            "POST /api/user/resource/save" -> {
                val user = me
                val resUrl = str(body, "url")?.trim().orEmpty()
                if (resUrl.isEmpty()) throw Fail(ERROR, "Missing resource url")
                val res = MediaResource(nextId++, user.id, str(body, "type")?.toIntOrNull() ?: 0, resUrl, str(body, "name"), now())
                mediaResources.add(0, res)
                ok(res)
            }
            "POST /api/user/resource/del" -> {
                val user = me
                val id = str(body, "id")?.toLongOrNull()
                if (!mediaResources.removeIf { it.id == id && it.userId == user.id }) throw Fail(ERROR, "No such resource")
                ok(null)
            }
            "GET /api/user/resource/list" -> {
                val user = me
                val type = q("type")?.toIntOrNull() ?: 0
                ok(page(mediaResources.filter { it.userId == user.id && (type == 0 || it.type == type) }, u))
            }
            "POST /api/ai/task/submit" -> submitTask(me, body)
            "GET /api/ai/user/task/list" -> {
                val user = me
                val type = q("type")?.toIntOrNull() ?: 0
                val status = q("status")?.toIntOrNull()
                val mine = synthesisTasks.filter { it.userId == user.id }
                val resp = ok(page(mine.filter { (type == 0 || it.taskType == type) && (status == null || it.taskStatus == status) }, u))
                mine.filter { it.taskStatus == 1 }.forEach(::finish) // processing tasks are done at the next read
                resp
            }
            "POST /api/ai/user/task/del" -> {
                val user = me
                val id = str(body, "id")?.toLongOrNull()
                if (!synthesisTasks.removeIf { it.id == id && it.userId == user.id }) throw Fail(ERROR, "No such task")
                ok(null)
            }
            "POST /api/socialize/talent/complaint/launch" -> {
                val f = listOf("talentId", "labelId", "info").associateWith { str(body, it)?.trim().orEmpty() }
                // talentId may be empty: the app's report screen (web jump 7) names no talent
                f.forEach { (k, v) -> if (v.isEmpty() && k != "talentId") throw Fail(ERROR, "Missing field $k") }
                reportList += Report(known?.id, f["talentId"]!!, f["labelId"]!!, f["info"]!!, str(body, "imgs"))
                ok(null)
            }
            "GET /api/socialize/sysApkVersion/appByMember" -> ok(data["appVersion"].deepCopy().asJsonObject.apply {
                addProperty("version", versionCode)
                addProperty("fileUrl", "$url/files/app.apk")
                if (forceUpdate) addProperty("isCoerce", 1)
            })
            "GET /api/socialize/sysBanner/listBanner" -> ok(byType(data["banners"].asJsonArray, q("type")))
            "GET /api/socialize/sysBanner/listOperation" -> ok(byType(data["operations"].asJsonArray, q("type")))
            "POST /api/socialize/sysParam/infos" -> {
                val keys = (body as? JsonArray)?.map { it.asString }?.toSet() ?: throw Fail(ERROR, "Expected a list of keys")
                ok(data["params"].asJsonArray.filter { it.asJsonObject["paramKey"].asString in keys })
            }
            // Billing is not rebuilt: every order reads as unpaid.
            "GET /api/socialize/member/order/payResultQuery" -> ok(mapOf("orderId" to q("orderId"), "paySucceed" to false))
            "GET /api/socialize/member/order/paymentSettlement" -> ok(mapOf("orderId" to q("orderItemId"), "paySucceed" to false))
            else -> throw Fail(404, "No such endpoint: ${req.method} $path", 404)
        }
    }

    // ---- AI chat over a WebSocket ----

    private fun openSocket(req: RecordedRequest, uid: String): MockResponse {
        if (uid.isEmpty() || !req.getHeader("Upgrade").equals("websocket", ignoreCase = true)) throw Fail(400, "Expected a WebSocket upgrade", 400)
        val future = CompletableFuture<WebSocket>()
        sockets[uid] = future
        return MockResponse().withWebSocketUpgrade(object : WebSocketListener() {
            override fun onOpen(webSocket: WebSocket, response: Response) { future.complete(webSocket) }
            override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
                sockets.remove(uid, future)
                webSocket.close(1000, null)
            }
            override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) { sockets.remove(uid, future) }
        })
    }

    private fun aiChat(body: JsonElement): MockResponse {
        val uid = str(body, "uid")?.trim().orEmpty()
        val prompt = str(body, "prompt")?.trim().orEmpty()
        if (prompt.isEmpty()) throw Fail(ERROR, "The message is empty")
        val future = sockets.remove(uid) ?: throw Fail(ERROR, "No chat connection is open for uid $uid")
        // The upgrade was answered; wait briefly in case the socket is not yet marked open here.
        val ws = runCatching { future.get(2, TimeUnit.SECONDS) }.getOrNull() ?: throw Fail(ERROR, "The chat connection for uid $uid did not open")
        val reply = "You asked: ${prompt.trimEnd('.', '?', '!', '。', '？', '！')}. This is the stand-in reply."
        val frames = Regex("\\S+\\s*").findAll(reply).map { it.value }.chunked(2) { it.joinToString("") }
            .flatMap { it.chunked(12) }.toList()
        // The POST is answered first; the reply streams on the socket just after, as a model's would.
        thread {
            Thread.sleep(100)
            frames.forEach { ws.send(it) }
            ws.close(1000, "done")
        }
        return ok(null)
    }

    // ---- synthesis tasks ----

    private fun submitTask(user: User, body: JsonElement): MockResponse {
        val videoUrl = str(body, "videoUrl")?.trim().orEmpty()
        if (videoUrl.isEmpty()) throw Fail(ERROR, "Missing videoUrl")
        val taskType = str(body, "taskType")?.toIntOrNull() ?: 1
        val resourceId = str(body, "resourceId")?.toLongOrNull() ?: 0L
        val audio = if (resourceId == 0L) null
        else mediaResources.find { it.id == resourceId && it.userId == user.id } ?: throw Fail(ERROR, "No such resource $resourceId")
        val source = mapOf("taskType" to taskType, "videoUrl" to videoUrl, "audioUrl" to audio?.url, "resourceId" to resourceId, "name" to str(body, "name"))
        val id = nextId++
        synthesisTasks.add(0, SynthesisTask(id, user.id, taskType, "task$id", now(), source, listOfNotNull(audio)))
        return ok(null)
    }

    private fun finish(task: SynthesisTask) {
        val src = task.sourceInfo["videoUrl"] as String
        val bytes = files[src.removePrefix("$url/files/")] ?: "stand-in video for ${task.taskId}".toByteArray()
        files["${task.taskId}.mp4"] = bytes
        files["${task.taskId}.png"] = png(task.taskId)
        task.targetInfo = mapOf(
            "videoUrl" to "$url/files/${task.taskId}.mp4", "coverUrl" to "$url/files/${task.taskId}.png",
            "duration" to "5", "takeTotal" to "1", "resourceIds" to task.resources.map { it.id },
        )
        task.taskStatus = 2
        task.taskDonetime = now()
        task.updateTime = task.taskDonetime!!
        task.taskDonemsg = "done"
    }

    // ---- helpers ----

    private fun findOrCreate(phone: String) = users.find { it.phone == phone } ?: User(nextId++, phone).also { users += it }

    private fun issue(user: User): String {
        val token = ByteArray(16).also(random::nextBytes).joinToString("") { "%02x".format(it) }
        tokens[token] = user
        user.token = token
        return token
    }

    private fun validIdNumber(n: String): Boolean {
        if (!Regex("\\d{17}[\\dX]").matches(n)) return false
        val weights = intArrayOf(7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2)
        val sum = (0 until 17).sumOf { (n[it] - '0') * weights[it] }
        return "10X98765432"[sum % 11] == n[17]
    }

    /** Stores the "file" part; returns the stored name "<id>-<filename>" and the other form fields. */
    private fun storeUpload(req: RecordedRequest): Pair<String, Map<String, String>> {
        val boundary = req.getHeader("Content-Type")?.toMediaTypeOrNull()?.parameter("boundary")
            ?: throw Fail(400, "Expected a multipart body", 400)
        val fields = HashMap<String, String>()
        var stored: String? = null
        MultipartReader(req.body, boundary).use { reader ->
            while (true) {
                val part = reader.nextPart() ?: break
                val disposition = part.headers["Content-Disposition"].orEmpty()
                val name = Regex("(?:^|;)\\s*name=\"([^\"]*)\"").find(disposition)?.groupValues?.get(1)
                val bytes = part.body.readByteArray()
                if (name == "file") {
                    val fileName = Regex("filename=\"([^\"]*)\"").find(disposition)?.groupValues?.get(1)?.ifBlank { null } ?: "file"
                    stored = "${nextId++}-${fileName.replace(Regex("[^A-Za-z0-9._]"), "_")}"
                    files[stored!!] = bytes
                } else if (name != null) fields[name] = String(bytes).removeSurrounding("\"") // tolerate JSON-encoded values
            }
        }
        return (stored ?: throw Fail(ERROR, "Missing file part")) to fields
    }

    private fun serveFile(name: String): MockResponse {
        val bytes = files[name] ?: throw Fail(404, "No such file: $name", 404)
        val type = when (name.substringAfterLast('.', "").lowercase()) {
            "png" -> "image/png"; "jpg", "jpeg" -> "image/jpeg"; "gif" -> "image/gif"; "webp" -> "image/webp"
            "mp4" -> "video/mp4"; "mp3" -> "audio/mpeg"; "m4a", "aac" -> "audio/aac"; "wav" -> "audio/wav"
            "apk" -> "application/vnd.android.package-archive"; "json" -> "application/json"; "txt" -> "text/plain"
            else -> "application/octet-stream"
        }
        return MockResponse().setHeader("Content-Type", type).setBody(Buffer().write(bytes))
    }

    /** A page in the app's envelope: page number "current" and size "size" come from the query. */
    private fun <T> page(all: List<T>, u: HttpUrl): Map<String, Any> {
        val current = u.queryParameter("current")?.toIntOrNull()?.coerceAtLeast(1) ?: 1
        val size = u.queryParameter("size")?.toIntOrNull()?.takeIf { it > 0 } ?: 10
        val list = all.drop((current - 1) * size).take(size)
        return mapOf("total" to all.size, "list" to list, "size" to list.size, "pageNum" to current, "pageSize" to size)
    }

    private fun byType(items: JsonArray, type: String?) =
        items.filter { type == null || it.asJsonObject["type"]?.asString == type }

    private fun png(seed: String): ByteArray {
        val rgb = seed.hashCode() and 0xFFFFFF
        val img = BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB)
        for (y in 0 until 64) for (x in 0 until 64) img.setRGB(x, y, if ((x / 16 + y / 16) % 2 == 0) rgb else rgb xor 0x303030)
        return ByteArrayOutputStream().also { ImageIO.write(img, "png", it) }.toByteArray()
    }

    private fun apk(): ByteArray = ByteArrayOutputStream().also { out ->
        ZipOutputStream(out).use { it.putNextEntry(ZipEntry("stub.txt")); it.write("stand-in package, version $versionCode".toByteArray()) }
    }.toByteArray()

    private fun parse(req: RecordedRequest): JsonElement {
        val text = req.body.readUtf8()
        return if (text.isBlank()) JsonObject() else runCatching { JsonParser.parseString(text) }.getOrElse { throw Fail(400, "Body is not JSON", 400) }
    }

    private fun str(body: JsonElement, key: String): String? =
        (body as? JsonObject)?.get(key)?.takeIf { it.isJsonPrimitive }?.asString

    private fun now() = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"))

    private fun ok(data: Any?) = envelope(0, "success", data)

    private fun envelope(code: Int, msg: String?, data: Any? = null) = MockResponse().json(mapOf("code" to code, "msg" to msg, "data" to data))

    private fun MockResponse.json(value: Any) = setHeader("Content-Type", "application/json; charset=utf-8").setBody(gson.toJson(value))

    private fun loadData(): String =
        StubServer::class.java.getResourceAsStream("/stub-data.json")?.use { it.readBytes().decodeToString() }
            ?: File("stubs/server/stub-data.json").takeIf { it.exists() }?.readText()
            ?: error("stub-data.json not found on the classpath or under stubs/server/")

    companion object {
        const val EXPIRED = 10040
        const val ERROR = 500
        private val PHONE = Regex("1[3-9]\\d{9}")
        /** Paths that ignore a stale token (sign-in, config, files). */
        private val PUBLIC = listOf(
            "/api/app/getCode", "/api/app/codeLogin", "/api/socialize/login/", "/api/app/getSum", "/api/app/getAliyunToken",
            "/api/socialize/sysApkVersion/", "/api/socialize/sysBanner/", "/api/socialize/sysPopping/", "/api/socialize/sysParam/",
            "/files/", "/ws/",
        )
    }
}
