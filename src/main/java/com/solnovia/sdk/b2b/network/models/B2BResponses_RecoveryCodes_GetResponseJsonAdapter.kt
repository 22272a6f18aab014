/*
 * Moshi adapter that turns JSON objects into RecoveryCodes.GetResponse and back. Its only field,
 * "data", is handled by a RecoveryCodeGetResponseData adapter taken from moshi. fromJson ignores
 * unrecognized keys and throws when "data" is absent or null; toJson writes an object containing
 * just that key.
 */
package com.solnovia.sdk.b2b.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.solnovia.sdk.common.network.StringDecoder

public class B2BResponses_RecoveryCodes_GetResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<B2BResponses.RecoveryCodes.GetResponse>() {
    /**
     * selectName matches "data" as 0; any other name gives -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("data")

    private val dataAdapter: JsonAdapter<RecoveryCodeGetResponseData> =
        moshi.adapter(RecoveryCodeGetResponseData::class.java, emptySet(), "data")

    override fun fromJson(reader: JsonReader): B2BResponses.RecoveryCodes.GetResponse {
        reader.beginObject()

        var data: RecoveryCodeGetResponseData? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Skips an unknown key together with its value, so {"data":{...},"meta":[1]}
                    // still parses.
                    reader.skipName()
                    reader.skipValue()
                    continue
                }
                // A null from the nested adapter is rejected by unexpectedNull rather than
                // accepted.
                0 ->
                    data =
                        dataAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("data_", "data", reader)
            }
        }
        reader.endObject()
        // If data is left null after the loop, the key never appeared, so missingProperty throws.
        return B2BResponses.RecoveryCodes.GetResponse(
            data =
                data
                    ?: throw Util.missingProperty("data_", "data", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: B2BResponses.RecoveryCodes.GetResponse?,
    ) {
        // Null is refused here; wrapping with nullSafe() lets null through as JSON null.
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

    override fun toString(): String = StringDecoder.build(60, "GeneratedJsonAdapter(B2BResponses.RecoveryCodes.GetResponse)")
}
