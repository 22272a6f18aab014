/*
 * Implements Gson's ObjectConstructor, with the kind number fixed at creation deciding which empty
 * collection construct returns. The same class also parses signed integers with radix prefixes,
 * looks up flag enums and obtains ciphers. Only construct and parseFlag read kind.
 */
package app.util

import app.bignumber.BigInt
import app.bignumber.ProcessingException
import app.promotion.ChatKeyedEntry
import app.promotion.Source
import app.request.RequestFlags
import com.google.gson.internal.ObjectConstructor
import java.io.Serializable
import java.math.BigInteger
import java.security.Provider
import java.util.ArrayDeque
import java.util.LinkedHashMap
import java.util.TreeSet
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentSkipListMap
import javax.crypto.Cipher

class GenericAdapter(
    val kind: Int
) : ObjectConstructor<Any> {
    /**
     * Bad digits surface as ProcessingException carrying the parser's message, or an empty one if
     * it has none.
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

        return when {
            // A leading minus is stripped, the rest parsed recursively and then negated, so
            // "-0x1F" gives -31. Prefixes are case-sensitive, and any other text is read as
            // decimal.
            text.startsWith("-") -> {
                val positive = parseNumber(text.substring(1))
                BigInt((positive.value).negate())
            }
            text.startsWith("0x") -> {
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

    fun getExtras() = null

    fun invoke(config: Map<*, *>) {
        // NOOP
    }

    fun flush() {
        // NOOP
    }

    fun clear() {
        // NOOP
    }


    /**
     * Kind 17 normalizes the text through RequestFlags and maps it to a Source constant, giving
     * null for unknown names; any other kind reads stickyMap with the raw text.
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

    /**
     * A null provider uses the default provider lookup for the algorithm.
     */
    fun getCipher(algorithm: String?, provider: Provider?): Any {
        return if (provider == null) {
            Cipher.getInstance(algorithm);
        } else {
            Cipher.getInstance(algorithm, provider);
        }
    }


    /**
     * Kinds 25 to 28 give a concurrent map, insertion-ordered map, sorted set or deque; any other
     * kind yields a ConcurrentSkipListMap.
     */
    override fun construct(): Any {
        return when (kind) {
            25 -> ConcurrentHashMap<Any, Any>()
            26 -> LinkedHashMap<Any, Any>()
            27 -> TreeSet<Any>()
            28 -> ArrayDeque<Any>()
            else -> ConcurrentSkipListMap<Any, Any>()
        }
    }

    fun now(): Long {
        return System.currentTimeMillis()
    }

    fun put(code: Int, value: Serializable?) {
        // NOOP
    }


}
