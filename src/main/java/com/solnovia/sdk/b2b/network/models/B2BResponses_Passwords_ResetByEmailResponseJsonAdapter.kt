/*
 * Converts JSON objects to and from ResetByEmailResponse for Moshi, routing the single "data" key
 * through a nested EmailResetResponseData adapter. Reading skips all other keys and throws when
 * "data" is absent or decodes to null. Writing emits an object that holds only "data".
 */
package com.solnovia.sdk.b2b.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.solnovia.sdk.common.network.StringDecoder

public class B2BResponses_Passwords_ResetByEmailResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<B2BResponses.Passwords.ResetByEmailResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("data")

    private val dataAdapter: JsonAdapter<EmailResetResponseData> =
        moshi.adapter(EmailResetResponseData::class.java, emptySet(), "data")

    override fun fromJson(reader: JsonReader): B2BResponses.Passwords.ResetByEmailResponse {
        reader.beginObject()

        // Stays null until a "data" key is read; a repeated key overwrites the earlier value, so
        // {"data":A,"data":B} keeps B.
        var data: EmailResetResponseData? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unknown key is dropped along with its value, so extra fields in the
                    // payload do not fail the read.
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
        // If data is still null here, no "data" key appeared (as in {}), so missingProperty's
        // exception is thrown instead of building the response.
        return B2BResponses.Passwords.ResetByEmailResponse(
            data =
                data
                    ?: throw Util.missingProperty("data_", "data", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: B2BResponses.Passwords.ResetByEmailResponse?,
    ) {
        // A null value is not written as JSON null; callers that need that wrap this adapter with
        // nullSafe().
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

    override fun toString(): String = StringDecoder.build(65, "GeneratedJsonAdapter(B2BResponses.Passwords.ResetByEmailResponse)")
}
