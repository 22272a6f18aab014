/*
 * Converts an AuthenticateStartRequest to and from a JSON object with the single key public_key.
 * fromJson skips every other key, rejects an explicit null at once and a missing key once the
 * object is closed. toJson writes the single key and refuses a null request.
 */
package com.solnovia.sdk.consumer.network.models

import com.solnovia.sdk.consumer.network.models.ConsumerRequests.Biometrics.AuthenticateStartRequest
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ConsumerRequests_Biometrics_AuthenticateStartRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AuthenticateStartRequest>() {
    /**
     * Index 0 of this list is the only branch fromJson matches; every other key gives -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("public_key")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "publicKey")

    override fun fromJson(reader: JsonReader): AuthenticateStartRequest {
        reader.beginObject()
        var publicKey: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // If public_key appears twice, the later value wins.
                0 -> publicKey = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("publicKey",
                    "public_key", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipName and then skipValue drop an unknown key together with its whole
                    // value, nested objects included.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For input {} the loop never sets publicKey, so this throws missingProperty for
        // public_key.
        return AuthenticateStartRequest(
            publicKey = publicKey ?: throw Util.missingProperty("publicKey", "public_key", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: AuthenticateStartRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("public_key")
        stringAdapter.toJson(writer, value_.publicKey)
        writer.endObject()
    }

    /**
     * 74 only presizes the builder.
     */
    override fun toString(): String = buildString(74) {
        append("GeneratedJsonAdapter(").append("ConsumerRequests.Biometrics.AuthenticateStartRequest")
            .append(')')
    }
}
