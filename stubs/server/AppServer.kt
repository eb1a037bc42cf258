package server

import com.google.gson.Gson
import com.google.gson.JsonObject
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okio.Buffer
import java.net.InetAddress
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.UUID

/**
 * Stand-in for the app's HTTP server (the real one cannot be had): okhttp's MockWebServer with a
 * dispatcher that keeps real state in memory. It serves the paths of the app's Retrofit interfaces
 * (profile, invite, withdraw, ad reward, `CommonApi`) in the envelope `BaseEntity` reads
 * (`code`, `message`, `data`; code 0 is success). The caller's session travels in the [TOKEN_HEADER]
 * header; a missing or unknown token answers code 401. One-off requests carry a `sign` header.
 *
 * Start: `val server = AppServer(); NetHelper.serverRoot = server.start()`; seed with [register].
 */
class AppServer {
    class Account(val id: Int, val token: String, val createTime: Long) {
        /** The invite code is the user id: binding sends it as `masterId`. */
        val inviteCode get() = id.toString()
        var nickName: String? = null
        var photoUrl: String? = null
        var mobile: String? = null
        var wxCode = ""
        var anonymous = true
        /** In 1/10000 of the money unit, like the app shows it. */
        var balance = 0L
        var masterId: Int? = null
        var boundTime = 0L
        /** What this account's rewards brought its master, in balance units. */
        var tribute = 0L
        var todayTribute = 0L
        var videos = 0
        var deviceBound = false
        var onlineReports = 0
        var realName: String? = null
        var idNumber: String? = null
        var adult: Boolean? = null
        var lbs: Map<String, Any?>? = null
        val records = mutableListOf<Record>()
        val risks = mutableListOf<Map<String, Any?>>()
    }

    class Product(val id: Int, val gold: Int, val cash: Int, val proDesc: String)

    class Record(val amount: Int, val createTime: String, val status: Int)

    /** The newest version; [force] makes the app open the forced update dialog. */
    class Version(var version: String, var desc: String, var downloadUrl: String, var force: Boolean = false)

    class Video(val id: String, val name: String, val thumb: String, val url: String)

    private val gson = Gson()
    private val web = MockWebServer()
    private var nextId = 10001

    val accounts = mutableListOf<Account>()
    val products = mutableListOf(
        Product(1, 3_000, 30, "0.3"), Product(2, 10_000, 100, "1"), Product(3, 50_000, 500, "5")
    )
    /** The `CommonConfig` every client gets; put or change any of its fields. */
    val config: JsonObject = JsonObject().apply {
        addProperty("marketReview", false)
        addProperty("onlineReport", true)
        addProperty("splashAdTimeOut", 5200)
        addProperty("hotTime", 150)
    }
    var version = Version("1.0.0", "", "")
    /** Files anyone may download (no session), at `files/<name>`: see [serveFile]. */
    val files = mutableMapOf<String, ByteArray>()
    val videos = mutableListOf<Video>()
    /** Video files by name, served under `video/file/<name>` to anyone (downloads carry no token). */
    val videoFiles = mutableMapOf<String, ByteArray>()
    /** What one watched rewarded video adds to the balance. */
    var videoReward = 1_000
    /** The master's share of a friend's reward, in percent. */
    var tributePercent = 10
    /** The videos a friend watches before counting as a valid friend (the invite page's condition). */
    var validCondition = 1
    /** The invite page's step-reward tiers (`newCoopConf`): the first tier's reward range and each tier's amount. */
    var stepReward: Map<String, Any> = mapOf("first_step_reward" to listOf(5, 10), "first_step_show" to 3_000, "second_step_show" to 10_000)
    private val usedSigns = mutableSetOf<String>()
    private var root = ""

    /** Starts on 127.0.0.1 (a free port unless one is given) and returns the server root URL. */
    fun start(port: Int = 0): String {
        web.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse = synchronized(this@AppServer) {
                answer(request)
            }
        }
        web.start(InetAddress.getByName("127.0.0.1"), port)
        root = "http://127.0.0.1:${web.port}/"
        return root
    }

    fun shutdown() = web.shutdown()

    /** Serves [bytes] at `files/<name>` and returns its URL. */
    fun serveFile(name: String, bytes: ByteArray): String {
        files[name] = bytes
        return "${root}files/$name"
    }

    /** Creates an account, as `user/register` does, and returns it (its token is the session). */
    @Synchronized
    fun register(): Account = Account(nextId++, newToken(), System.currentTimeMillis()).also { accounts += it }

    @Synchronized
    fun account(token: String?): Account? = accounts.firstOrNull { it.token == token }

    private fun newToken() = UUID.randomUUID().toString().replace("-", "")

    private class Failure(val code: Int, message: String) : Exception(message)

    private fun answer(request: RecordedRequest): MockResponse {
        val url = request.requestUrl
        val path = url.encodedPath().trimStart('/')
        if (path.startsWith("files/")) return files[path.removePrefix("files/")]?.let { file(it, request.getHeader("Range")) }
            ?: MockResponse().setResponseCode(404)
        return try {
            if (path.startsWith(VIDEO_FILES)) {
                return videoFiles[path.removePrefix(VIDEO_FILES)]?.let { MockResponse().setBody(Buffer().write(it)) }
                    ?: MockResponse().setResponseCode(404)
            }
            val data: Any? = if (path == "user/register") {
                mapOf("accessKey" to register().token)
            } else {
                serve(path, request.method, url::queryParameter, request, account(request.getHeader(TOKEN_HEADER))
                    ?: throw Failure(401, "token expired"))
            }
            // the ID check answers a bare Resp, every other path the envelope
            json(if (path.isEmpty()) data else mapOf("code" to 0, "message" to "ok", "data" to data))
        } catch (e: Failure) {
            json(mapOf("code" to e.code, "message" to e.message))
        } catch (e: NoSuchElementException) {
            MockResponse().setResponseCode(404)
        }
    }

    /** A download, or with a `Range: bytes=first-[last]` header the part asked for (206), as file servers answer. */
    private fun file(bytes: ByteArray, range: String?): MockResponse {
        val response = MockResponse().setHeader("Content-Type", "application/octet-stream").setHeader("Accept-Ranges", "bytes")
        val (first, last) = Regex("bytes=(\\d+)-(\\d*)").matchEntire(range.orEmpty())?.destructured ?: return response.setBody(Buffer().write(bytes))
        val end = last.toIntOrNull()?.coerceAtMost(bytes.size - 1) ?: (bytes.size - 1)
        return response.setResponseCode(206).setHeader("Content-Range", "bytes $first-$end/${bytes.size}")
            .setBody(Buffer().write(bytes, first.toInt(), end + 1 - first.toInt()))
    }

    private fun json(body: Any?) = MockResponse().setHeader("Content-Type", "application/json").setBody(gson.toJson(body))

    private fun serve(path: String, method: String, query: (String) -> String?, request: RecordedRequest, me: Account): Any? =
        when (path) {
            "user/login" -> {
                val code = query("code")
                val user = if (code.isNullOrEmpty()) me
                else accounts.firstOrNull { it.wxCode == code } ?: me.also { it.wxCode = code; it.anonymous = false }
                mapOf(
                    "id" to user.id, "nickName" to user.nickName, "mobile" to user.mobile, "photoUrl" to user.photoUrl,
                    "createTime" to user.createTime, "accessKey" to user.token, "wxCode" to user.wxCode,
                    "anonymousUser" to user.anonymous
                )
            }
            "user/bindDevice" -> true.also { me.deviceBound = true }
            "app/config" -> config
            "app/version" -> version
            "user/online" -> (++me.onlineReports)
            "user/realName" -> mapOf("isShow" to (me.idNumber == null), "adultSymbol" to me.adult, "isChannelMatch" to (me.idNumber != null))
            "" -> verify(me, gson.fromJson(request.body.readUtf8(), JsonObject::class.java) ?: JsonObject())
            "video/fake" -> mapOf("list" to videos, "dsp" to "", "videoType" to 1, "recentDayNum" to 7)
            "user/cancel" -> accounts.remove(me)
            "user/lbs" -> body(request).also { me.lbs = it }.size
            "risk/report" -> body(request).also { me.risks += it }.size
            "user/message" -> mapOf(
                "userData" to mapOf(
                    "amount" to me.balance, "anonymousUser" to me.anonymous, "nickName" to me.nickName,
                    "photoUrl" to me.photoUrl, "qqCode" to me.inviteCode, "showInvite" to true, "userId" to me.id, "userGrade" to 1 + me.videos / 10,
                    "nextGradeVideo" to 10 - me.videos % 10, "curVideoNum" to me.videos
                )
            )
            "invite/shareUrl" -> mapOf(
                "url" to "${root}invite/${me.inviteCode}", "content" to me.inviteCode,
                "userId" to me.id.toString(), "nickName" to me.nickName, "userHeadImg" to me.photoUrl
            )
            "friend/bound" -> {
                sign(request)
                val code = query("masterId")
                val master = accounts.firstOrNull { it.inviteCode == code }
                when {
                    code.isNullOrBlank() -> throw Failure(1001, "invite code is empty")
                    master === me -> throw Failure(1002, "own invite code")
                    master == null -> throw Failure(1003, "unknown invite code")
                    me.masterId != null -> throw Failure(1004, "already bound")
                }
                me.masterId = master!!.id
                me.boundTime = System.currentTimeMillis()
                true
            }
            "cooperation/data" -> {
                val master = accounts.firstOrNull { it.id == me.masterId }
                val friends = accounts.filter { it.masterId == me.id }
                mapOf(
                    "masterImage" to master?.photoUrl, "masterNick" to master?.nickName, "invited" to (master != null),
                    "income" to friends.sumOf { it.tribute }, "apprenTribute" to friends.sumOf { it.tribute },
                    "discipleTribute" to friends.sumOf { it.todayTribute }, "friendCount" to friends.size,
                    "validCondition" to validCondition, "validPrenticeDesc" to "$tributePercent%", "newCoopConf" to stepReward
                )
            }
            "friend/myPrenticeList" -> {
                val index = query("pageIndex")?.toIntOrNull() ?: 1
                val size = query("pageSize")?.toIntOrNull() ?: 10
                val status = query("status")?.toIntOrNull()
                val all = accounts.filter { it.masterId == me.id }.sortedByDescending { it.boundTime }
                val shown = all.filter { status !in 0..1 || friendStatus(it) == status }
                mapOf(
                    "apprenCount" to all.size,
                    "friendList" to shown.drop((index - 1).coerceAtLeast(0) * size).take(size).map {
                        mapOf(
                            "prenticeImg" to it.photoUrl, "prenticeName" to (it.nickName ?: it.id.toString()),
                            "createTime" to it.boundTime, "updateTime" to it.boundTime, "todayTribute" to it.todayTribute,
                            "tributeValue" to it.tribute, "status" to friendStatus(it), "masterId" to me.id, "prenticeId" to it.id
                        )
                    }
                )
            }
            "cooperation/cash/page" -> mapOf("amount" to me.balance, "itemList" to products)
            "cooperation/cash/record" -> me.records.asReversed()
            "cooperation/cash" -> {
                if (method != "POST") throw NoSuchElementException()
                sign(request)
                val product = products.firstOrNull { it.id == query("productId")?.toIntOrNull() }
                    ?: throw Failure(1005, "unknown product")
                if (me.balance < product.gold) throw Failure(1006, "balance too low")
                me.balance -= product.gold
                me.records += Record(product.cash, TIME.format(Date()), 0)
                me.balance
            }
            "look/ad/video" -> {
                sign(request)
                me.balance += videoReward
                me.videos++
                accounts.firstOrNull { it.id == me.masterId }?.let {
                    val share = videoReward * tributePercent / 100L
                    it.balance += share
                    me.tribute += share
                    me.todayTribute += share
                }
                mapOf("bags" to 0, "gold" to videoReward, "reward" to videoReward, "saving" to me.balance)
            }
            else -> throw NoSuchElementException()
        }

    /** A friend counts (status 1) once they watched [validCondition] videos. */
    private fun friendStatus(friend: Account) = if (friend.videos >= validCondition) 1 else 0

    /** The `sign` header: required, and good for one request only. */
    private fun sign(request: RecordedRequest) {
        val sign = request.getHeader("sign")
        if (sign.isNullOrEmpty() || !usedSigns.add(sign)) throw Failure(1000, "bad sign")
    }

    @Suppress("UNCHECKED_CAST")
    private fun body(request: RecordedRequest): Map<String, Any?> =
        gson.fromJson(request.body.readUtf8(), Map::class.java) as? Map<String, Any?> ?: emptyMap()

    /** Real-name check: a name and a well-formed ID number (GB 11643 check digit for 18 digits). */
    private fun verify(me: Account, body: JsonObject): Map<String, Any> {
        val name = body.get("name")?.asString.orEmpty().trim()
        val id = body.get("idNumber")?.asString.orEmpty().trim().uppercase()
        val birth = when {
            id.matches(Regex("\\d{17}[\\dX]")) && checkDigit(id) -> id.substring(6, 14)
            id.matches(Regex("\\d{15}")) -> "19" + id.substring(6, 12)
            else -> null
        }
        val date = birth?.let { runCatching { SimpleDateFormat("yyyyMMdd", Locale.US).apply { isLenient = false }.parse(it) }.getOrNull() }
        if (name.isEmpty() || date == null) return mapOf("message" to "invalid name or ID number", "success" to false)
        me.realName = name
        me.idNumber = id
        me.adult = !Calendar.getInstance().apply { time = date; add(Calendar.YEAR, 18) }.time.after(Date())
        return mapOf("message" to "verified", "success" to true)
    }

    private fun checkDigit(id: String): Boolean {
        val weights = intArrayOf(7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2)
        val sum = (0..16).sumOf { (id[it] - '0') * weights[it] }
        return "10X98765432"[sum % 11] == id[17]
    }

    companion object {
        /** The request header that carries the session token. */
        const val TOKEN_HEADER = "token"
        /** The path under which [videoFiles] are served. */
        const val VIDEO_FILES = "video/file/"
        private val TIME = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)
    }
}
