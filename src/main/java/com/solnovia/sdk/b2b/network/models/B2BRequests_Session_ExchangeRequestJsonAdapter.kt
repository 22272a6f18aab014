/*
 * Converts B2BRequests.Session.ExchangeRequest to and from JSON: organization_id is required,
 * while locale and session_duration_minutes are optional. fromJson records in a bit mask which
 * optional keys appeared. When both appeared it calls the Kotlin constructor directly; otherwise
 * it calls the synthetic constructor through reflection, which fills in the class's default values
 * for the bits still set. That reflective constructor is looked up once and kept in constructorRef
 * for later calls. toJson always writes all three keys.
 */
package com.solnovia.sdk.b2b.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import com.solnovia.sdk.common.network.StringDecoder

class B2BRequests_Session_ExchangeRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<B2BRequests.Session.ExchangeRequest>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("organization_id", "locale", "session_duration_minutes")

    private val organizationIdAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "organizationId",
        )

    /**
     * This is a nullable String adapter, so a JSON null locale is accepted and stored as null.
     */
    private val localeAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "locale",
        )

    /**
     * The boxed Int type lets the adapter return null for a JSON null instead of failing.
     */
    private val sessionDurationMinutesAdapter: JsonAdapter<Int?> =
        moshi.adapter(
            Int::class.javaObjectType,
            emptySet(),
            "sessionDurationMinutes",
        )

    /**
     * Set after the first reflective lookup. Volatile makes the stored reference visible to other
     * threads; if two threads race, each performs the lookup and stores an equivalent constructor.
     */
    @Volatile
    private var constructorRef: Constructor<B2BRequests.Session.ExchangeRequest>? = null

    override fun fromJson(reader: JsonReader): B2BRequests.Session.ExchangeRequest {
        var organizationId: String? = null
        var locale: String? = null
        var sessionDurationMinutes: Int? = null
        reader.beginObject()
        // Each optional field read clears its bit; the mask is passed to the defaults constructor
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    organizationId =
                        organizationIdAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "organizationId",
                                "organization_id",
                                reader,
                            )
                }
                1 -> {
                    locale = localeAdapter.fromJson(reader)
                    // The bit is cleared even when the value is JSON null, so an explicit null
                    // replaces the default instead of falling back to it.
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    sessionDurationMinutes = sessionDurationMinutesAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
            }
        }
        reader.endObject()
        // -1 with bits 1 and 2 cleared (values 2 and 4) is -7, meaning both optional keys were
        // present and no defaults are needed. For example, an object with only organization_id
        // leaves mask0 at -1 and takes the reflective path.
        return if (mask0 == -7) {
            B2BRequests.Session.ExchangeRequest(
                organizationId =
                    organizationId ?: throw Util.missingProperty(
                        "organizationId",
                        "organization_id",
                        reader,
                    ),
                locale = locale,
                sessionDurationMinutes = sessionDurationMinutes,
            )
        } else {
            // The parameter list is the three properties, followed by the Int mask and the marker
            // type that Kotlin appends to default-argument constructors.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<B2BRequests.Session.ExchangeRequest> =
                this.constructorRef ?: B2BRequests.Session.ExchangeRequest::class.java.getDeclaredConstructor(
                    *arrayOf(String::class.java, String::class.java, Int::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER),
                ).also {
                    this.constructorRef = it
                }
            // organization_id is still checked here. mask0 tells the constructor which arguments
            // to replace with defaults, and the trailing null fills the marker parameter.
            localConstructor.newInstance(
                organizationId ?: throw Util.missingProperty("organizationId", "organization_id", reader),
                locale,
                sessionDurationMinutes,
                mask0,
                null,
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value_: B2BRequests.Session.ExchangeRequest?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("organization_id")
        organizationIdAdapter.toJson(writer, value_.organizationId)
        writer.name("locale")
        // When locale is null, whether the key appears in the output depends on the writer's
        // serializeNulls setting.
        localeAdapter.toJson(writer, value_.locale)
        writer.name("session_duration_minutes")
        sessionDurationMinutesAdapter.toJson(writer, value_.sessionDurationMinutes)
        writer.endObject()
    }

    override fun toString(): String =
        StringDecoder.build(57, "GeneratedJsonAdapter(B2BRequests.Session.ExchangeRequest)")
}
