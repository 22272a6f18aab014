/*
 * Converts between JSON objects and TOTP values with Moshi. fromJson collects "totp_id" and
 * "verified" in any order, ignores unknown keys and builds the TOTP only after the object is
 * closed, while toJson writes both fields back under the same JSON names. Both properties are
 * required: a JSON null fails at once, and a missing key fails at the end, each with a Moshi data
 * exception naming the property and its JSON key.
 */
package com.solnovia.sdk.common.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

import com.solnovia.sdk.common.network.StringDecoder

class TOTPJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<TOTP>() {
    /**
     * selectName returns each key's index in this list, 0 for "totp_id" and 1 for "verified",
     * which must match the branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("totp_id", "verified")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "id")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "verified")

    override fun toString(): String = StringDecoder.build(26, "GeneratedJsonAdapter(TOTP)")

    override fun fromJson(reader: JsonReader): TOTP {
        // Both locals stay null until their key is read; if a key appears twice, the later value
        // overwrites the earlier one.
        var id: String? = null
        var verified: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "id",
                            "totp_id",
                            reader,
                        )
                }

                1 -> {
                    verified =
                        booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "verified",
                            "verified",
                            reader,
                        )
                }

                -1 -> {
                    // -1 means the name matched no option, so the name and its whole value, even a
                    // nested object or array, are skipped.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return TOTP(
            id = id ?: throw Util.missingProperty("id", "totp_id", reader),
            verified = verified
                ?: throw Util.missingProperty("verified", "verified", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: TOTP?,
    ) {
        // The adapter does not accept nulls itself; callers that need null handling wrap it with
        // nullSafe.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("totp_id")
        stringAdapter.toJson(writer, value.id)
        writer.name("verified")
        booleanAdapter.toJson(writer, value.verified)
        writer.endObject()
    }
}
