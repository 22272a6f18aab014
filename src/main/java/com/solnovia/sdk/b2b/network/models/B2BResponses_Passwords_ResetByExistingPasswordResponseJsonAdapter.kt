/*
 * Serializes and parses ResetByExistingPasswordResponse for Moshi as an object with one required
 * "data" key, whose value goes through the PasswordResetByExistingPasswordResponseData adapter.
 * fromJson loops over the keys, keeps the last "data" value and skips the rest. toJson writes only
 * "data", taken from the value's property.
 */
package com.solnovia.sdk.b2b.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.solnovia.sdk.common.network.StringDecoder

public class B2BResponses_Passwords_ResetByExistingPasswordResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<B2BResponses.Passwords.ResetByExistingPasswordResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("data")

    /**
     * Resolved from moshi once at construction, then shared by fromJson and toJson.
     */
    private val dataAdapter: JsonAdapter<PasswordResetByExistingPasswordResponseData> =
        moshi.adapter(PasswordResetByExistingPasswordResponseData::class.java, emptySet(), "data")

    override fun fromJson(reader: JsonReader): B2BResponses.Passwords.ResetByExistingPasswordResponse {
        reader.beginObject()

        // Holds the latest "data" value; when the key is duplicated, the last one wins.
        var data: PasswordResetByExistingPasswordResponseData? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Skipping both the name and the value leaves the reader at the next key when
                    // a field is unknown.
                    reader.skipName()
                    reader.skipValue()
                    continue
                }
                0 ->
                    data =
                        dataAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("data_", "data", reader)
            }
        }
        reader.endObject()
        // With {} as input, data is still null, so missingProperty throws instead of returning.
        return B2BResponses.Passwords.ResetByExistingPasswordResponse(
            data =
                data
                    ?: throw Util.missingProperty("data_", "data", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: B2BResponses.Passwords.ResetByExistingPasswordResponse?,
    ) {
        // A null value throws here; wrapping the adapter with nullSafe() writes JSON null instead.
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }
        writer.beginObject()
        writer.name("data")
        dataAdapter.toJson(writer, value_.data)
        writer.endObject()
    }

    override fun toString(): String = StringDecoder.build(76, "GeneratedJsonAdapter(B2BResponses.Passwords.ResetByExistingPasswordResponse)")
}
