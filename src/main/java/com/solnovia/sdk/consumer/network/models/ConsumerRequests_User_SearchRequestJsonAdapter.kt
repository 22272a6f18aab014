/*
 * Converts a user search request to and from a JSON object whose single required key is email. The
 * value is read and written through one shared string adapter, and any other keys are ignored.
 */
package com.solnovia.sdk.consumer.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.solnovia.sdk.common.network.MoshiAdapterLookup

class ConsumerRequests_User_SearchRequestJsonAdapter(moshi: Moshi) : JsonAdapter<ConsumerRequests.User.SearchRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("email")

    private val emailAdapter: JsonAdapter<String> = MoshiAdapterLookup.adapter<String>(
        moshi, String::class.java, "email", "moshi.adapter(String::cl\u2026mptySet(),\n      \"email\")"
    )

    override fun fromJson(reader: JsonReader): ConsumerRequests.User.SearchRequest {
        var email: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // A present but null email throws unexpectedNull; if the key is repeated, the last
                // value read wins.
                0 -> email = emailAdapter.fromJson(reader) ?: throw Util.unexpectedNull("email", "email", reader)
            }
        }
        reader.endObject()
        // A missing email key is reported only here, after the whole object has been consumed.
        return ConsumerRequests.User.SearchRequest(
            email = email ?: throw Util.missingProperty("email", "email", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ConsumerRequests.User.SearchRequest?) {
        // A null request is rejected rather than written as JSON null; callers that need that must
        // wrap the adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("email")
        emailAdapter.toJson(writer, value_.email)
        writer.endObject()
    }

    /**
     * 57 = 21 prefix characters + 35 for the type name + 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(57) {
        append("GeneratedJsonAdapter(")
        append("ConsumerRequests.User.SearchRequest")
        append(')')
    }
}
