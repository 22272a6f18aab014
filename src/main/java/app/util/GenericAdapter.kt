package app.util

import app.logging.LogMessage
import app.bundle.BundleHolder
import app.frame.FrameValueProvider
import app.sink.LogSink
import app.context.ContextProvider
import app.crypto.MacProvider
import app.extras.ProfileStatusListener
import app.factory.ObjectFactory
import app.bignumber.BigInt
import app.bignumber.ProcessingException
import app.json.JsonUtils2
import app.markdown.list.ListState
import app.promotion.ChatKeyedEntry
import app.promotion.Source
import app.request.RequestFlags
import app.sdk.HttpResponse
import com.google.gson.internal.ObjectConstructor
import com.newrelic.agent.android.instrumentation.JSONObjectInstrumentation
import com.newrelic.agent.android.instrumentation.URLConnectionInstrumentation
import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.IOException
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.io.Serializable
import java.math.BigInteger
import java.net.URL
import java.security.Provider
import java.util.ArrayDeque
import java.util.LinkedHashMap
import java.util.TreeSet
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentSkipListMap
import java.util.concurrent.Executors
import javax.crypto.Cipher
import javax.net.ssl.HttpsURLConnection
import org.json.JSONException
import app.text.CharsetConstants

class GenericAdapter(
    val kind: Int
) : ObjectFactory, BundleHolder, FrameValueProvider, LogSink,
    ContextProvider, MacProvider, ProfileStatusListener, ObjectConstructor<Any> {
    /**
     * Radix parse errors surface as ProcessingException with the original message, or an empty
     * message if there was none.
     */
    fun parseBigInteger(radix: Int, text: String): BigInt {
        return try {
            BigInt(BigInteger(text, radix))
        } catch (e: NumberFormatException) {
            throw ProcessingException(e.message.orEmpty())
        }
    }

    fun parseNumber(text: String): BigInt {
        val parseIntegerPart: (String, Int) -> BigInt = { digits, radix -> parseBigInteger(radix, digits) }

        // The sign is checked before the prefixes, so "-0x1f" gives -31. Prefixes are lowercase
        // only, so "0X1f" is read as base 10 and fails.
        return when {
            text.startsWith("-") -> {
                // Recursing lets signs stack: "--5" parses as 5.
                val positive = parseNumber(text.substring(1))
                BigInt((positive.value).negate())
            }
            text.startsWith("0x") -> {
                // A bare "0x" leaves an empty string, which BigInteger rejects, so it ends in
                // ProcessingException.
                parseIntegerPart(text.substring(2), 16)
            }
            text.startsWith("0o") -> {
                parseIntegerPart(text.substring(2), 8)
            }
            text.startsWith("0b") -> {
                parseIntegerPart(text.substring(2), 2)
            }
            else -> {
                parseIntegerPart(text, 10)
            }
        }
    }

    override fun invoke() = LogMessage(1, Executors.newSingleThreadExecutor())
    override fun getExtras() = null

    override fun invoke(config: Map<*, *>) {
        // NOOP
    }

    override fun flush() {
        // NOOP
    }

    override fun clear() {
        // NOOP
    }


    /**
     * Kind 17 matches against Source names and returns null for unknown ones. Any other kind looks
     * up the raw string in stickyMap.
     */
    fun parseFlag(flagString: String): Enum<*>? {
        return when (kind) {
            17 -> {
                val normalized = RequestFlags.normalize(flagString)
                try {
                    Source.valueOf(normalized)
                } catch (e: IllegalArgumentException) {
                    null
                }
            }

            else -> ChatKeyedEntry.stickyMap[flagString]
        }
    }

    override fun getCipher(algorithm: String?, provider: Provider?): Any {
        // With a null provider, Cipher picks the first installed provider that supports the
        // algorithm.
        return if (provider == null) {
            Cipher.getInstance(algorithm);
        } else {
            Cipher.getInstance(algorithm, provider);
        }
    }


    override fun construct(): Any {
        // Kinds other than 25-28 all fall back to ConcurrentSkipListMap. TreeSet and the skip-list
        // map need mutually comparable elements.
        return when (kind) {
            25 -> ConcurrentHashMap<Any, Any>()
            26 -> LinkedHashMap<Any, Any>()
            27 -> TreeSet<Any>()
            28 -> ArrayDeque<Any>()
            else -> ConcurrentSkipListMap<Any, Any>()
        }
    }

    override fun now(): Long {
        return System.currentTimeMillis()
    }

    override fun put(code: Int, value: Serializable?) {
        // NOOP
    }


    companion object {
        @JvmStatic
        @Throws(IOException::class, JSONException::class)
        fun postJson(
            baseUrl: URL, body: Map<*, *>?,
            headers: LinkedHashMap<*, *>

        ): HttpResponse {
            val connection =
                URLConnectionInstrumentation.openConnection(baseUrl.openConnection()) as HttpsURLConnection
            try {
                connection.setRequestMethod("POST")
                connection.setRequestProperty("Accept", "application/json")

                for ((key, value) in headers) {
                    // Every header key and value must be a String, or the cast throws
                    // ClassCastException.
                    connection.setRequestProperty(key as String, value as String)
                }

                // Content-Type and output are set only when there is a body, so a null body sends
                // a POST with no content.
                if (body != null) {
                    connection.setRequestProperty("Content-Type", "application/json")
                    connection.setDoOutput(true)
                    val os = connection.getOutputStream()
                    BufferedWriter(
                        OutputStreamWriter(
                            os,
                            CharsetConstants.DEFAULT
                        ), 8192
                    ).use { writer ->
                        writer.write(JSONObjectInstrumentation.toString(JsonUtils2.toJsonObject(body)))
                        writer.flush()
                    }
                }

                // Reading the status code commits the request, so the body must already be written
                // above.
                val statusCode = connection.responseCode
                // Only 200 reads the input stream. Every other status, including other 2xx codes,
                // reads the error stream.
                val stream = if (statusCode == HttpsURLConnection.HTTP_OK) {
                    connection.getInputStream()
                } else {
                    connection.errorStream
                }
                val responseBody =
                    BufferedReader(InputStreamReader(stream, CharsetConstants.DEFAULT), 8192).use {
                        bufferedReader ->
                        bufferedReader.readText()
                    }
                val responseHeaders = buildMap {
                    for ((key, values) in connection.headerFields) {
                        // HttpURLConnection reports the status line under a null key, so that
                        // entry is skipped.
                        if (key.isNullOrEmpty()) {
                            continue
                        }
                        put(key, values)
                    }
                }

                return HttpResponse(statusCode, responseBody, responseHeaders)
            } finally {
                // The connection is disconnected even when writing or reading throws.
                connection.disconnect()
            }
        }


        @JvmStatic
        fun  append(
            state: ListState,
            offset: Int,
            char: Char,
            flag: Boolean,
            extra: Int
        ): ListState {
            val empty = ListState.EMPTY
            val ints = state.ints
            val length = ints.size
            val newSize = length + 1
            // The copies are one element longer, so the given state's arrays stay unchanged. With
            // 2 entries, the new one goes at index 2.
            val iArrCopyOf = ints.copyOf(newSize)
            val cArrCopyOf = state.chars.copyOf(newSize)
            val zArrCopyOf = state.flags.copyOf(newSize)
            // The stored value is relative to the current depth: depth 3 with offset 1 stores 4.
            iArrCopyOf[length] = state.depth() + offset
            cArrCopyOf[length] = char
            zArrCopyOf[length] = flag
            return state.withArrays(iArrCopyOf, cArrCopyOf, zArrCopyOf, extra)
        }

    }

}
