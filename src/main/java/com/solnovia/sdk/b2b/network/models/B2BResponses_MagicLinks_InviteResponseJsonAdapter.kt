/*
 * Encodes and decodes B2BResponses.MagicLinks.InviteResponse as JSON for Moshi. Its one property,
 * data, is a MemberResponseData handled by a delegate adapter. This class handles the surrounding
 * object: it skips unrecognized keys, requires data to be present and non-null, and writes it back
 * as the only key.
 */
package com.solnovia.sdk.b2b.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class B2BResponses_MagicLinks_InviteResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<B2BResponses.MagicLinks.InviteResponse>() {
    /**
     * With a single entry, selectName returns 0 for data and -1 for anything else.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("data")

    private val dataAdapter: JsonAdapter<MemberResponseData> = moshi.adapter(MemberResponseData::class.java,
        emptySet(), "data")

    override fun toString(): String = "GeneratedJsonAdapter(B2BResponses.MagicLinks.InviteResponse)"

    override fun fromJson(reader: JsonReader): B2BResponses.MagicLinks.InviteResponse {
        var data_: MemberResponseData? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                 -1 -> {
                     // Unknown name, skip it.
                     reader.skipName()
                     reader.skipValue()
                 }

                 0 -> {
                     // data_ was null but it is a non-null property. Throw early.
                     data_ = dataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_",
                         "data", reader)
                 }
            }
        }
        reader.endObject()
        // A missing data key ends here with missingProperty; a repeated one simply overwrites the
        // earlier value.
        return B2BResponses.MagicLinks.InviteResponse(
            data_ ?: throw Util.missingProperty("data_", "data", reader),
        )
    }

    /**
     * Writes the data key and its nested value, then closes the object; nothing else is emitted.
     */
    override fun toJson(writer: JsonWriter, value_: B2BResponses.MagicLinks.InviteResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        dataAdapter.toJson(writer, value_.data)
        writer.endObject()
    }
}
