/*
 * Converts between JSON objects and WebAuthNRegistrations with Moshi. fromJson reads five fields
 * in any order and skips unknown keys. domain, verified and webauthn_registration_id must be
 * present and non-null, while userAgent and name may be null or missing. A bit mask records which
 * defaulted parameters appeared. When both appear, the primary constructor is called directly.
 * Otherwise a cached reflective call to the Kotlin default-argument constructor lets the missing
 * fields take their declared defaults. toJson writes the fields in a fixed order.
 */
package com.solnovia.sdk.common.network.models

import java.lang.reflect.Constructor

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

import com.solnovia.sdk.common.network.StringDecoder

class WebAuthNRegistrationsJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<WebAuthNRegistrations>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("domain", "userAgent", "verified", "webauthn_registration_id", "name")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "domain")

    /**
     * Unlike stringAdapter, whose null result is turned into an exception, this adapter's result
     * is kept even when null, so it serves the two optional fields.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "userAgent")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "verified")

    /**
     * Caches the reflective constructor lookup across calls. Volatile makes a stored reference
     * visible to other threads, and a race only repeats the same lookup.
     */
    @Volatile
    private var constructorRef: Constructor<WebAuthNRegistrations>? = null

    override fun toString(): String =
        StringDecoder.build(
            43,
            "GeneratedJsonAdapter(WebAuthNRegistrations)",
        )

    override fun fromJson(reader: JsonReader): WebAuthNRegistrations {
        var domain: String? = null
        var userAgent: String? = null
        var verified: Boolean? = null
        var id: String? = null
        var name: String? = null

        reader.beginObject()
        // Each cleared bit marks a parameter with a default value that was present in the JSON
        var mask = -1

        // The mask starts at -1, with every bit set. Bit n stands for constructor parameter n, so
        // userAgent (index 1) clears 0x2 and name (index 4) clears 0x10.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    domain =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "domain",
                                "domain",
                                reader,
                            )
                }

                1 -> {
                    userAgent = nullableStringAdapter.fromJson(reader)
                    // An explicit JSON null still clears the bit, so the null is passed on rather
                    // than replaced by the default.
                    mask = mask and 0xfffffffd.toInt()
                }

                2 -> {
                    verified =
                        booleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "verified",
                                "verified",
                                reader,
                            )
                }

                3 -> {
                    id =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "id",
                                "webauthn_registration_id",
                                reader,
                            )
                }

                4 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xffffffef.toInt()
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // 0xffffffed is -1 with both 0x2 and 0x10 cleared, which means both optional keys appeared
        // and no default is needed. For example, with only "userAgent" present the mask is
        // 0xfffffffd, this test fails and the slow path runs.
        if (mask == 0xffffffed.toInt()) {
            return WebAuthNRegistrations(
                domain =
                    domain ?: throw Util.missingProperty("domain", "domain", reader),
                userAgent = userAgent,
                verified =
                    verified ?: throw Util.missingProperty("verified", "verified", reader),
                id =
                    id
                        ?: throw Util.missingProperty(
                            "id",
                            "webauthn_registration_id",
                            reader,
                        ),
                name = name,
            )
        }

        // slow path
        val constructor =
            constructorRef ?: WebAuthNRegistrations::class.java
                .getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    Boolean::class.javaPrimitiveType,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also {
                    constructorRef = it
                }

        // Required fields are checked before the call, so the mask never stands in for them. The
        // synthetic constructor takes the five values plus the mask and a marker argument (null
        // here), and for each still-set bit it uses the declared default instead of the value
        // passed, so an absent name becomes null through its "= null" default.
        val result =
            constructor.newInstance(
                domain ?: throw Util.missingProperty("domain", "domain", reader),
                userAgent,
                verified ?: throw Util.missingProperty("verified", "verified", reader),
                id
                    ?: throw Util.missingProperty(
                        "id",
                        "webauthn_registration_id",
                        reader,
                    ),
                name,
                mask,
                null,
            )

        return result
    }

    override fun toJson(
        writer: JsonWriter,
        value: WebAuthNRegistrations?,
    ) {
        if (value == null) {
            // A null value is rejected here rather than written as JSON null.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("domain")
        stringAdapter.toJson(writer, value.domain)
        writer.name("userAgent")
        // For a null userAgent or name, whether the key appears in the output depends on the
        // writer's serializeNulls setting.
        nullableStringAdapter.toJson(writer, value.userAgent)
        writer.name("verified")
        booleanAdapter.toJson(writer, value.verified)
        writer.name("webauthn_registration_id")
        stringAdapter.toJson(writer, value.id)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value.name)
        writer.endObject()
    }
}
