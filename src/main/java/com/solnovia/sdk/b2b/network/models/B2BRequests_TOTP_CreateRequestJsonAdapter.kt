/*
 * Converts between a JSON object keyed organization_id, member_id, expiration_minutes and
 * intermediate_session_token and a B2BRequests.TOTP.CreateRequest, using Moshi. fromJson reads the
 * keys in any order and skips unknown ones. It also records in an integer mask which of the two
 * optional properties appeared. When both appeared it calls the constructor directly; otherwise it
 * calls the synthetic defaults constructor, found by reflection once and cached, so absent
 * properties take their declared defaults.
 */
package com.solnovia.sdk.b2b.network.models

import java.lang.reflect.Constructor

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class B2BRequests_TOTP_CreateRequestJsonAdapter(moshi: Moshi) : JsonAdapter<B2BRequests.TOTP.CreateRequest>() {
    /**
     * Index order here is what selectName returns, and it must match branches 0 to 3 in fromJson;
     * an unlisted name yields -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("organization_id", "member_id",
        "expiration_minutes", "intermediate_session_token")

    /**
     * Shared by organization_id and member_id; a null it returns becomes an exception in fromJson
     * instead of being stored.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "organizationId")

    /**
     * The boxed Integer type lets expiration_minutes stay null and matches the Integer parameter
     * in the reflective constructor lookup.
     */
    private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "expirationMinutes")

    private val intermediateSessionTokenAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "intermediateSessionToken")

    /**
     * Filled lazily on the first read that lacks an optional key; volatile so a stored constructor
     * is visible to other threads sharing this adapter.
     */
    @Volatile
    private var constructorRef: Constructor<B2BRequests.TOTP.CreateRequest>? = null

    override fun toString(): String = "GeneratedJsonAdapter(B2BRequests.TOTP.CreateRequest)"

    override fun fromJson(reader: JsonReader): B2BRequests.TOTP.CreateRequest {
        var organizationId: String? = null
        var memberId: String? = null
        var expirationMinutes: Int? = null
        var intermediateSessionToken: String? = null
        // Starts with every bit set; bit 2 stands for expirationMinutes and bit 3 for
        // intermediateSessionToken, each cleared once its key is read.
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                 -1 -> {
                     // Unknown name, skip it.
                     reader.skipName()
                     reader.skipValue()
                 }

                 0 -> {
                     // organization_id was null but it is a non-null property. Throw early.
                     organizationId = stringAdapter.fromJson(reader) ?:
                         throw Util.unexpectedNull("organizationId",
                             "organization_id", reader)
                 }

                 1 -> {
                     // member_id was null but it is a non-null property. Throw early.
                     memberId = stringAdapter.fromJson(reader) ?:
                         throw Util.unexpectedNull("memberId",
                             "member_id", reader)
                 }

                 2 -> {
                     expirationMinutes = integerAdapter.fromJson(reader)
                     // Clears bit 2 (value 4) even when the JSON value is null, so an explicit
                     // null is passed on in place of the default.
                     mask = mask and 0xffff_fffb.toInt()
                 }

                 3 -> {
                     intermediateSessionToken = intermediateSessionTokenAdapter.fromJson(reader)
                     mask = mask and 0xffff_fff7.toInt()
                 }
            }
        }
        reader.endObject()
        // 0xfffffff3 is -1 with bits 2 and 3 cleared, so this holds only when both optional keys
        // were seen; a body with just the two required keys leaves the mask at -1 and takes the
        // reflective path.
        if (mask == 0xffff_fff3.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return B2BRequests.TOTP.CreateRequest(
                organizationId = organizationId ?: throw Util.missingProperty("organizationId",
                    "organization_id", reader),
                memberId = memberId ?: throw Util.missingProperty("memberId", "member_id",
                    reader),
                expirationMinutes = expirationMinutes,
                intermediateSessionToken = intermediateSessionToken,
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<B2BRequests.TOTP.CreateRequest> = this.constructorRef.let {
                it ?: B2BRequests.TOTP.CreateRequest::class.java.getDeclaredConstructor(String::class.java, String::class.java, Int::class.javaObjectType, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            }
            // Missing required keys raise missingProperty before construction; the mask tells the
            // constructor which arguments to replace with defaults, and the trailing null fills
            // the marker slot.
            return localConstructor.newInstance(
                organizationId ?: throw Util.missingProperty("organizationId",
                    "organization_id", reader),
                memberId ?: throw Util.missingProperty("memberId", "member_id", reader),
                expirationMinutes,
                intermediateSessionToken,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: B2BRequests.TOTP.CreateRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in the same order as options; whether the two nullable fields appear
        // when null is left to the writer's null settings.
        writer.beginObject()
        writer.name("organization_id")
        stringAdapter.toJson(writer, value_.organizationId)
        writer.name("member_id")
        stringAdapter.toJson(writer, value_.memberId)
        writer.name("expiration_minutes")
        integerAdapter.toJson(writer, value_.expirationMinutes)
        writer.name("intermediate_session_token")
        intermediateSessionTokenAdapter.toJson(writer, value_.intermediateSessionToken)
        writer.endObject()
    }
}
