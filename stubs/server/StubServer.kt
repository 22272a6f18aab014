/*
 * Stand-in for the chat backend (`/api/...`) and for the sign-in service (`/v1/auth/...`), which
 * cannot be had here. It runs on 127.0.0.1 and does the work for real: it keeps threads, titles,
 * stars and cached chats in memory, streams an answer built from the question as server-sent
 * events, keeps the analytics events posted to it, stores uploads and serves them back, counts freemium calls, and signs in with a one-time
 * code that it prints and then checks. It answers only what the program reads.
 */
package stubs.server

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.time.Instant
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.add
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray
import kotlinx.serialization.json.putJsonObject

class StubServer(port: Int = 0, private val freemiumMaxCalls: Int = 10) {
    class Turn(val question: String, val answer: String, val renderedOutput: JsonElement? = null)
    class Thread(val chatId: String, var title: String, var starred: Boolean = false, val owner: String = "") {
        val turns = mutableListOf<Turn>()
        var updated: Instant = Instant.now()
    }

    val threads = ConcurrentHashMap<String, Thread>()
    val uploads = ConcurrentHashMap<String, ByteArray>()
    val freemiumUsed = AtomicInteger()
    /** Freemium calls by caller (signed-in user or guest); the limit holds per caller. */
    private val freemiumByCaller = ConcurrentHashMap<String, AtomicInteger>()
    /** One-time codes by email, printed when asked for and removed once used. */
    val pendingCodes = ConcurrentHashMap<String, String>()

    /** Pause before each answer token, as a model that writes slowly (0: all at once). */
    @Volatile var tokenDelayMs = 0L

    /** The country code /api/user/getCountry answers as plain text (null: the path is unknown). */
    @Volatile var country: String? = null

    /** Bodies of the analytics events, logs and metrics posted to the server, in arrival order. */
    val events = java.util.concurrent.CopyOnWriteArrayList<String>()
    val sessions = ConcurrentHashMap<String, String>()
    /** When each email first signed in, in epoch seconds. */
    private val createdTimes = ConcurrentHashMap<String, Long>()
    private val json = Json { ignoreUnknownKeys = true }
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)

    val baseUrl: String get() = "http://127.0.0.1:${server.address.port}"

    init {
        server.executor = Executors.newCachedThreadPool { r -> java.lang.Thread(r).apply { isDaemon = true } }
        server.createContext("/") { ex ->
            try {
                route(ex)
            } catch (e: Exception) {
                send(ex, 500, buildJsonObject { put("status", 500); put("message", e.toString()) })
            } finally {
                ex.close()
            }
        }
    }

    fun start(): StubServer = apply { server.start() }

    fun stop() = server.stop(0)

    private fun route(ex: HttpExchange) {
        val path = ex.requestURI.path
        val query = params(ex.requestURI.rawQuery)
        val body = ex.requestBody.readBytes()
        when {
            path == "/api/streamingSearch" || path == "/api/streamingSavedChat" -> stream(ex, query, body)
            path == "/api/threads" -> send(ex, 200, JsonArray(sortedThreads(caller(ex), query["shouldFetchFavorites"] == "true")
                .let { list -> query["lastThreadId"]?.let { last -> list.dropWhile { it.chatId != last }.drop(1) } ?: list }
                .take(query["count"]?.toIntOrNull() ?: 20).map(::entry)))
            path == "/api/threads/search" -> {
                val words = query["query"].orEmpty().lowercase()
                send(ex, 200, JsonArray(sortedThreads(caller(ex), false).filter { t ->
                    t.title.lowercase().contains(words) || t.turns.any { it.question.lowercase().contains(words) }
                }.take(query["count"]?.toIntOrNull() ?: 100).map(::entry)))
            }
            path.startsWith("/api/threads/") -> updateThread(ex, path.removePrefix("/api/threads/"), body)
            path == "/api/chat/editTitle" -> {
                val req = json.parseToJsonElement(body.decodeToString()).jsonObject
                val thread = threads[req.str("chat_id")]
                if (thread == null) send(ex, 404, buildJsonObject { put("message", "no such chat") })
                else {
                    thread.title = req.str("title").orEmpty()
                    send(ex, 200, buildJsonObject { put("message", "Title updated") })
                }
            }
            path == "/api/chat/deleteChat" -> {
                val req = json.parseToJsonElement(body.decodeToString()).jsonObject
                val removed = threads.remove(req.str("chat_id") ?: req.str("chatId"))
                send(ex, if (removed == null) 404 else 200, buildJsonObject { put("deleted", removed != null) })
            }
            path == "/api/custom_assistants/assistants" -> send(ex, 200, buildJsonObject { putJsonArray("user_chat_modes") {} })
            path == "/api/user/getYouProState" -> send(ex, 200, buildJsonObject {
                putJsonArray("subscriptions") {}
                putJsonArray("org_subscriptions") {}
                putJsonObject("freemium") { put("used_calls", freemiumByCaller[caller(ex)]?.get() ?: 0); put("max_calls", freemiumMaxCalls) }
            })
            path == "/api/generate_shareable_link" -> {
                val req = json.parseToJsonElement(body.decodeToString()).jsonObject
                send(ex, 200, buildJsonObject { put("link_id", "${req.str("chat_id")}-${UUID.randomUUID().toString().take(8)}") })
            }
            path == "/api/upload" -> {
                val (name, bytes) = multipartFile(ex, body)
                val stored = "${UUID.randomUUID()}_$name"
                uploads[stored] = bytes
                send(ex, 200, buildJsonObject { put("filename", stored) })
            }
            path == "/api/download" -> {
                val bytes = uploads[query["filePath"]]
                if (bytes == null) send(ex, 404, buildJsonObject { put("message", "no such file") })
                else {
                    ex.responseHeaders.add("Content-Type", "application/octet-stream")
                    ex.sendResponseHeaders(200, bytes.size.toLong())
                    ex.responseBody.write(bytes)
                }
            }
            path == "/api/recordEvent" || path == "/api/mobile/logger" || path == "/api/instrumentation" -> {
                events += body.decodeToString()
                send(ex, 200, buildJsonObject {})
            }
            path.startsWith("/v1/auth/") -> auth(ex, path.removePrefix("/v1/auth/"), query, body)
            path == "/api/user/getCountry" && country != null -> country!!.toByteArray().let { ex.sendResponseHeaders(200, it.size.toLong()); ex.responseBody.write(it) }
            else -> send(ex, 404, buildJsonObject { put("message", "unknown path $path") })
        }
    }

    /**
     * Answers a question as server-sent events: title, an agent step with a sub-step, sources, the answer
     * in tokens, done. A research agent first asks a clarifying question and answers once it has the responses.
     */
    private fun stream(ex: HttpExchange, query: Map<String, String>, body: ByteArray) {
        val post = body.takeIf { it.isNotEmpty() }?.let { json.parseToJsonElement(it.decodeToString()).jsonObject }
        var question = query["q"] ?: post?.str("query")?.let { URLDecoder.decode(it, "UTF-8") } ?: ""
        val cached = query["cachedChatId"]?.substringAfter('_')
        val chatId = cached ?: query["chatId"] ?: UUID.randomUUID().toString()
        ex.responseHeaders.add("Content-Type", "text/event-stream")
        ex.sendResponseHeaders(200, 0)
        val out = ex.responseBody
        fun event(name: String, data: JsonElement) {
            out.write("event: $name\ndata: $data\n\n".toByteArray())
            out.flush()
        }
        if (cached != null) {
            val thread = threads[cached]
            event("youChatCachedChat", buildJsonObject {
                put("chat_id", cached)
                put("chat_title", thread?.title ?: "")
                putJsonArray("chat") {
                    thread?.turns?.forEach { t -> add(buildJsonObject { put("question", t.question); put("answer", t.answer); t.renderedOutput?.let { put("rendered_output", it) } }) }
                }
                if (thread == null) put("error_msg", "chat not found")
            })
            event("done", buildJsonObject { put("done", true) })
            return
        }
        freemiumUsed.incrementAndGet()
        if (freemiumByCaller.getOrPut(caller(ex)) { AtomicInteger() }.incrementAndGet() > freemiumMaxCalls) {
            event("error", buildJsonObject { put("status", 429); put("errorCode", "rate_limited"); put("message", "Free queries used up") })
            return
        }
        val thread = threads.getOrPut(chatId) { Thread(chatId, titleOf(question), owner = caller(ex)) }
        event("youChatTitle", buildJsonObject { put("title", thread.title); put("chatId", chatId) })
        // Answers to clarifying questions: a follow-up without a question of its own answers the one asked before.
        val chosen = query["clarificationResponses"]?.let { r ->
            json.parseToJsonElement(if (r.startsWith("%")) URLDecoder.decode(r, "UTF-8") else r).jsonObject["responses"]?.jsonArray
                ?.flatMap { it.jsonObject["selectedOptions"]?.jsonArray.orEmpty().map { o -> o.jsonPrimitive.content } }
        }
        if (chosen != null && question.isBlank()) question = thread.turns.removeLastOrNull()?.question.orEmpty()
        val words = wordsOf(question)
        // A research agent asks first which of the question's words matters most, and answers once told.
        if (chosen == null && query["enable_agent_clarification_questions"] == "true" && query["selectedChatMode"].orEmpty().startsWith("research")) {
            event("youChatClarificationQuestions", buildJsonObject {
                putJsonObject("clarificationQuestions") {
                    putJsonArray("questions") {
                        add(buildJsonObject {
                            put("question", "Which word of \"${question.trim()}\" matters most?")
                            put("answer_type", "single_choice")
                            putJsonArray("suggestions") { words.forEach { add(it) } }
                        })
                    }
                }
            })
            thread.turns += Turn(question, "")
            event("done", buildJsonObject { put("done", true) })
            return
        }
        event("youChatUpdate", buildJsonObject { put("i", 0); put("msg", "Reading the question"); put("defaultExpanded", false) })
        // A sub-step of that step (parentId 0); its details are the words it found.
        event("youChatUpdate", buildJsonObject { put("i", 1); put("parentId", 0); put("msg", "Listing the words") })
        event("youChatUpdate", buildJsonObject { put("i", 1); put("t", "**${words.size}** words: ${words.joinToString(", ")}"); put("done", true) })
        event("youChatUpdate", buildJsonObject { put("i", 0); put("t", "${words.size} distinct words."); put("done", true) })
        // Web search off (search_additional_sources=false): the answer comes without web sources.
        if (query["search_additional_sources"] != "false") event("thirdPartySearchResults", buildJsonObject {
            putJsonObject("search") {
                putJsonArray("third_party_search_results") {
                    words.take(3).forEach { w ->
                        add(buildJsonObject {
                            put("url", "$baseUrl/source/$w")
                            put("name", "About $w")
                            put("snippet", "What the question says about \"$w\".")
                        })
                    }
                }
            }
        })
        val answer = answerTo(question) + chosen?.let { "\n\nYou chose: **${it.joinToString(", ")}**." }.orEmpty()
        answer.split(Regex("(?<= )")).forEach { token ->
            if (tokenDelayMs > 0) java.lang.Thread.sleep(tokenDelayMs)
            event("youChatToken", buildJsonObject { put("youChatToken", token) })
        }
        val made = madeFor(question)
        made.forEach { (name, data) -> event(name, data) }
        // The turn keeps all it streamed: a picture's token after the answer's text, and the rendered report.
        thread.turns += Turn(question, answer + made.filter { it.first == "youChatToken" }.joinToString("") { it.second.jsonObject.str("youChatToken").orEmpty() },
            made.firstOrNull { it.first == "youChatRenderedOutput" }?.second)
        thread.updated = Instant.now()
        event("done", buildJsonObject { put("done", true) })
    }

    private fun updateThread(ex: HttpExchange, id: String, body: ByteArray) {
        val thread = threads[id] ?: return send(ex, 404, buildJsonObject { put("message", "no such thread") })
        val attributes = json.parseToJsonElement(body.decodeToString()).jsonObject["data"]?.jsonObject?.get("attributes")?.jsonObject
        attributes?.get("starred")?.jsonPrimitive?.content?.toBooleanStrictOrNull()?.let { thread.starred = it }
        attributes?.str("title")?.let { thread.title = it }
        send(ex, 200, buildJsonObject {
            put("_id", thread.chatId); put("chat_id", thread.chatId); put("title", thread.title)
            put("date_updated", thread.updated.toString()); put("starred", thread.starred)
        })
    }

    /**
     * Email one-time code: asked for, printed, then checked once; refresh and logout by token.
     * OAuth sends the browser straight back to the redirect URL with a code for "<provider>.user@example.com";
     * no email has an SSO tenant.
     */
    private fun auth(ex: HttpExchange, op: String, query: Map<String, String>, body: ByteArray) {
        val req = body.takeIf { it.isNotEmpty() }?.let { json.parseToJsonElement(it.decodeToString()).jsonObject } ?: JsonObject(emptyMap())
        when (op) {
            "otp/signup-in/email" -> {
                val email = req.str("loginId").orEmpty()
                val code = (100000 + java.security.SecureRandom().nextInt(900000)).toString()
                pendingCodes[email] = code
                println("StubServer: one-time code for $email is $code")
                send(ex, 200, buildJsonObject { put("maskedEmail", email.replace(Regex("(?<=.).(?=[^@]*@)"), "*")) })
            }
            "otp/verify/email" -> {
                val email = req.str("loginId").orEmpty()
                if (pendingCodes[email] == null || pendingCodes[email] != req.str("code")) {
                    send(ex, 401, buildJsonObject { put("errorCode", "E061102"); put("errorDescription", "Wrong or expired code") })
                } else {
                    pendingCodes.remove(email)
                    send(ex, 200, session(email))
                }
            }
            "oauth/authorize" -> {
                val code = UUID.randomUUID().toString()
                pendingCodes[code] = "${query["provider"]}.user@example.com"
                send(ex, 200, buildJsonObject { put("url", "${query["redirectURL"]}?code=$code") })
            }
            "oauth/exchange" -> {
                val email = pendingCodes.remove(req.str("code").orEmpty())
                if (email == null) send(ex, 401, buildJsonObject { put("errorCode", "E061102"); put("errorDescription", "Wrong or expired code") })
                else send(ex, 200, session(email))
            }
            "saml/authorize" -> send(ex, 400, buildJsonObject { put("errorCode", "E062108"); put("errorDescription", "No SSO tenant for this user") })
            "refresh" -> {
                val email = sessions[bearer(ex)]
                if (email == null) send(ex, 401, buildJsonObject { put("errorDescription", "Unknown refresh token") })
                else send(ex, 200, session(email))
            }
            "logout" -> {
                sessions.remove(bearer(ex))
                send(ex, 200, buildJsonObject {})
            }
            else -> send(ex, 404, buildJsonObject { put("errorDescription", "unknown auth call $op") })
        }
    }

    private fun session(email: String) = buildJsonObject {
        val userId = "user-${email.hashCode().toUInt()}"
        val refresh = jwt(userId, 30L * 24 * 3600)
        sessions[refresh] = email
        put("sessionJwt", jwt(userId, 600))
        put("refreshJwt", refresh)
        putJsonObject("user") { put("userId", userId); put("email", email); put("createdTime", createdTimes.getOrPut(email) { Instant.now().epochSecond }); putJsonArray("loginIds") { add(kotlinx.serialization.json.JsonPrimitive(email)) } }
        put("firstSeen", false)
    }

    /** An unsigned JWT for [subject] that expires in [seconds]; the app only reads `sub` and `exp`. */
    private fun jwt(subject: String, seconds: Long): String {
        val encoder = java.util.Base64.getUrlEncoder().withoutPadding()
        val now = Instant.now().epochSecond
        val claims = buildJsonObject { put("sub", subject); put("iat", now); put("exp", now + seconds); put("jti", UUID.randomUUID().toString()) }
        // Joins the header and claims in base64url with the fixed text "stub" in place of a
        // signature, so any check of the signature fails; a real sign-in service issues signed
        // tokens, and the JWT standard gives an unsecured token an empty third part.
        return listOf("""{"alg":"none","typ":"JWT"}""", claims.toString()).joinToString(".") { encoder.encodeToString(it.toByteArray()) } + ".stub"
    }

    private fun bearer(ex: HttpExchange) = ex.requestHeaders.getFirst("Authorization").orEmpty().substringAfterLast(':').substringAfterLast(' ')

    /** Who calls: the user of the DS session cookie, else the uuid_guest cookie. */
    private fun caller(ex: HttpExchange): String {
        val cookies = ex.requestHeaders["Cookie"].orEmpty().flatMap { it.split(';') }
            .associate { it.trim().substringBefore('=') to it.trim().substringAfter('=') }
        val claims = cookies["DS"]?.split('.')?.getOrNull(1)
            ?.let { json.parseToJsonElement(java.util.Base64.getUrlDecoder().decode(it).decodeToString()).jsonObject }
        return claims?.str("sub") ?: cookies["uuid_guest"].orEmpty()
    }

    /** The threads of [owner], newest first. */
    private fun sortedThreads(owner: String, favoritesOnly: Boolean) =
        threads.values.filter { it.owner == owner && (!favoritesOnly || it.starred) }.sortedByDescending { it.updated }

    private fun entry(t: Thread) = buildJsonObject {
        put("id", t.chatId)
        put("type", "threads")
        putJsonObject("attributes") {
            put("_id", t.chatId); put("user_id", "user"); put("title", t.title); put("starred", t.starred)
            put("date_updated", t.updated.toString()); put("published", false); put("chat_id", t.chatId)
        }
        putJsonObject("relationships") {
            t.turns.lastOrNull()?.let { last ->
                putJsonObject("question") { put("type", "question"); putJsonObject("attributes") { put("body", last.question) } }
                putJsonObject("answer") { put("type", "answer"); putJsonObject("attributes") { put("body", last.answer) } }
            }
        }
    }

    private fun send(ex: HttpExchange, status: Int, body: JsonElement) {
        val bytes = body.toString().toByteArray()
        ex.responseHeaders.add("Content-Type", "application/json")
        ex.sendResponseHeaders(status, bytes.size.toLong())
        ex.responseBody.write(bytes)
    }

    private fun multipartFile(ex: HttpExchange, body: ByteArray): Pair<String, ByteArray> {
        val boundary = ex.requestHeaders.getFirst("Content-Type").orEmpty().substringAfter("boundary=").trim('"')
        val text = String(body, Charsets.ISO_8859_1)
        val part = text.split("--$boundary").first { it.contains("filename=") }
        val name = Regex("filename=\"([^\"]*)\"").find(part)?.groupValues?.get(1) ?: "file"
        val content = part.substringAfter("\r\n\r\n").removeSuffix("\r\n")
        return name to content.toByteArray(Charsets.ISO_8859_1)
    }

    /**
     * What the answer makes when the question asks for it, as extra events after its text: a PDF
     * report of the question, its file and thumbnail stored as uploads (served by /api/download);
     * a picture (the PNG [pictureOf] the question, stored the same way) as a markdown image token.
     */
    private fun madeFor(question: String): List<Pair<String, JsonElement>> {
        val words = wordsOf(question)
        fun store(name: String, bytes: ByteArray) = "${UUID.randomUUID()}_$name".also { uploads[it] = bytes }
        fun file(name: String, stored: String, type: String) = buildJsonObject {
            put("user_filename", name); put("filename", stored); put("original_filename", name)
            put("file_extension", name.substringAfterLast('.')); put("file_content_type", type); put("file_size", uploads.getValue(stored).size)
        }
        val made = mutableListOf<Pair<String, JsonElement>>()
        if ("pdf" in words || "report" in words) {
            val name = "${words.lastOrNull() ?: "chat"}-report.pdf"
            val pdf = store(name, pdfOf("You asked: ${question.trim()} (${words.size} distinct words)"))
            val thumbnail = store("thumbnail.png", pictureOf(question))
            made += "youChatRenderedOutput" to buildJsonObject {
                put("pdf_file", file(name, pdf, "application/pdf"))
                put("pdf_introduction", "A report on ${words.size} words.")
                put("pdf_thumbnail", file("thumbnail.png", thumbnail, "image/png"))
            }
        }
        if (words.any { it in setOf("picture", "image", "photo") }) {
            val picture = store("picture.png", pictureOf(question))
            made += "youChatToken" to buildJsonObject { put("youChatToken", "\n\n![A picture of ${words.last()}]($baseUrl/api/download?filePath=$picture)") }
        }
        return made
    }

    private fun JsonObject.str(key: String) = this[key]?.jsonPrimitive?.content

    companion object {
        /** The one server on the port the settings point at (127.0.0.1:8787), shared by all tests. */
        val local: StubServer by lazy { StubServer(8787).start() }

        fun params(raw: String?): Map<String, String> = raw.orEmpty().split('&').filter { it.isNotEmpty() }.associate {
            URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('=', ""), "UTF-8")
        }

        fun wordsOf(question: String) = Regex("[\\p{L}\\p{N}]+").findAll(question).map { it.value.lowercase() }.distinct().toList()

        /** A 16x16 PNG (a thumbnail) filled with the colour the question's hash gives. */
        fun pictureOf(question: String): ByteArray {
            val image = java.awt.image.BufferedImage(16, 16, java.awt.image.BufferedImage.TYPE_INT_RGB)
            for (x in 0 until 16) for (y in 0 until 16) image.setRGB(x, y, question.trim().hashCode() and 0xFFFFFF)
            return java.io.ByteArrayOutputStream().also { javax.imageio.ImageIO.write(image, "png", it) }.toByteArray()
        }

        /** A one-page PDF that shows [text]. */
        fun pdfOf(text: String): ByteArray {
            val line = text.replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)")
            val content = "BT /F1 12 Tf 40 760 Td ($line) Tj ET"
            val objects = listOf(
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 612 792] /Resources << /Font << /F1 5 0 R >> >> /Contents 4 0 R >>",
                "<< /Length ${content.length} >>\nstream\n$content\nendstream",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>",
            )
            val out = StringBuilder("%PDF-1.4\n")
            val offsets = objects.mapIndexed { i, o -> out.length.also { out.append("${i + 1} 0 obj\n$o\nendobj\n") } }
            val xref = out.length
            out.append("xref\n0 ${objects.size + 1}\n0000000000 65535 f \n")
            offsets.forEach { out.append("%010d 00000 n \n".format(it)) }
            out.append("trailer\n<< /Size ${objects.size + 1} /Root 1 0 R >>\nstartxref\n$xref\n%%EOF\n")
            return out.toString().toByteArray(Charsets.ISO_8859_1)
        }

        fun titleOf(question: String) = question.trim().split(Regex("\\s+")).take(6).joinToString(" ").ifEmpty { "New chat" }

        /** A markdown answer made from the question itself: its words, counted and tabled. */
        fun answerTo(question: String): String {
            val words = wordsOf(question)
            return buildString {
                append("You asked: **${question.trim()}**\n\n")
                append("Your question has ${words.size} distinct words.\n\n")
                append("| word | letters |\n|---|---|\n")
                words.forEach { append("| $it | ${it.length} |\n") }
                words.maxByOrNull { it.length }?.let { append("\nThe longest word is `$it`.") }
            }
        }

        @JvmStatic
        fun main(args: Array<String>) {
            val server = StubServer(args.firstOrNull()?.toInt() ?: 8787).start()
            println("StubServer listening on ${server.baseUrl}")
            java.lang.Thread.currentThread().join()
        }
    }
}
