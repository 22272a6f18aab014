/*
 * Converts JSON objects to and from AuthenticateRequest using Moshi. fromJson collects id_token,
 * nonce and session_duration_minutes into nullable locals and then calls the primary constructor
 * directly, since every property is required and no default needs signalling. toJson writes the
 * same three keys back in the same order.
 */
package com.solnovia.sdk.consumer.network.models

import com.solnovia.sdk.consumer.network.models.ConsumerRequests.OAuth.Google.AuthenticateRequest
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.solnovia.sdk.common.network.StringDecoder
import com.solnovia.sdk.common.network.MoshiAdapterLookup

public class ConsumerRequests_OAuth_Google_AuthenticateRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<AuthenticateRequest>() {
    /**
     * These positions are the branch numbers matched in fromJson, so key order and branches must
     * change together.
     */
    @JvmField
    public val options: JsonReader.Options = JsonReader.Options.of(
        "id_token", "nonce",
        "session_duration_minutes"
    )

    @JvmField
    public val stringAdapter: JsonAdapter<String> = MoshiAdapterLookup.adapter(
        moshi, String::class.java,
        "idToken", "moshi.adapter(String::cl\u2026tySet(),\n      \"idToken\")"
    )

    @JvmField
    public val intAdapter: JsonAdapter<Int> = MoshiAdapterLookup.adapter(
        moshi, Int::class.java,
        "sessionDurationMinutes", "moshi.adapter(Int::class\u2026\"sessionDurationMinutes\")"
    )

    public override fun toString(): String {
        return StringDecoder.build(71, "GeneratedJsonAdapter(ConsumerRequests.OAuth.Google.AuthenticateRequest)")
    }

    /**
     * An explicit JSON null for any of the three keys fails at once with unexpectedNull, while a
     * missing key fails with missingProperty once the object is closed. Unknown keys are skipped,
     * and a repeated key keeps its last value.
     */
    public override fun fromJson(reader: JsonReader): AuthenticateRequest {
        var idToken: String? = null
        var nonce: String? = null
        var sessionDurationMinutes: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    idToken = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("idToken", "id_token", reader)
                }
                1 -> {
                    nonce = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("nonce", "nonce", reader)
                }
                2 -> {
                    sessionDurationMinutes = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "sessionDurationMinutes", "session_duration_minutes",
                            reader
                        )
                }
            }
        }
        reader.endObject()
        // The elvis checks turn each local back into a non-null argument. For example, an object
        // holding only id_token and nonce throws missingProperty for sessionDurationMinutes here.
        return AuthenticateRequest(
            idToken ?: throw Util.missingProperty("idToken", "id_token", reader),
            nonce ?: throw Util.missingProperty("nonce", "nonce", reader),
            sessionDurationMinutes ?: throw Util.missingProperty(
                "sessionDurationMinutes",
                "session_duration_minutes", reader
            )
        )
    }

    /**
     * All three properties are non-null, so each written object holds exactly these three keys
     * whatever the writer's null settings.
     */
    public override fun toJson(writer: JsonWriter, value_: AuthenticateRequest?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("id_token")
        stringAdapter.toJson(writer, value_.idToken)
        writer.name("nonce")
        stringAdapter.toJson(writer, value_.nonce)
        writer.name("session_duration_minutes")
        intAdapter.toJson(writer, value_.sessionDurationMinutes)
        writer.endObject()
    }
}
