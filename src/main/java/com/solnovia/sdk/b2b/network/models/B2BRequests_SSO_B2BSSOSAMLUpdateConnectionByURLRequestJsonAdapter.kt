/*
 * Reads and writes B2BRequests.SSO.B2BSSOSAMLUpdateConnectionByURLRequest as a JSON object with
 * the keys connection_id and metadata_url. Both are required strings. Keys outside the options
 * table are skipped. The object is built with its primary constructor once both values are known.
 * Serialization writes both keys back in the same order.
 */
package com.solnovia.sdk.b2b.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class B2BRequests_SSO_B2BSSOSAMLUpdateConnectionByURLRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<B2BRequests.SSO.B2BSSOSAMLUpdateConnectionByURLRequest>() {
    /**
     * Index 0 is connection_id and index 1 is metadata_url; reordering these names would swap
     * which branch reads which value.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("connection_id", "metadata_url")

    /**
     * Shared by both fields, which are plain non-null strings.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "connectionId")

    override fun fromJson(reader: JsonReader): B2BRequests.SSO.B2BSSOSAMLUpdateConnectionByURLRequest? {
        var connectionId: String? = null
        var metadataUrl: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null is an error here rather than a missing value; it is
                    // reported by unexpectedNull, not missingProperty.
                    connectionId = stringAdapter.fromJson(reader)
                    if (connectionId == null) {
                        throw Util.unexpectedNull("connectionId", "connection_id", reader)
                    }
                }
                1 -> {
                    // Any string is accepted as the metadata URL; no format check happens in this
                    // adapter.
                    metadataUrl = stringAdapter.fromJson(reader)
                    if (metadataUrl == null) {
                        throw Util.unexpectedNull("metadataUrl", "metadata_url", reader)
                    }
                }

            }

        }
        reader.endObject()
        // Evaluated after endObject, so an absent key is reported only once the whole object has
        // been consumed.
        return B2BRequests.SSO.B2BSSOSAMLUpdateConnectionByURLRequest(
            connectionId = connectionId ?:
            throw Util.missingProperty("connectionId", "connection_id", reader) ,
            metadataUrl = metadataUrl ?:
            throw Util.missingProperty("metadataUrl", "metadata_url", reader)
        )
    }

    override fun toJson(writer: JsonWriter,
            `value_`: B2BRequests.SSO.B2BSSOSAMLUpdateConnectionByURLRequest?) {
        // The nullSafe() wrapper deals with null requests before this method is called.
        if (`value_` == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("connection_id")
        stringAdapter.toJson(writer, `value_`.connectionId)
        writer.name("metadata_url")
        stringAdapter.toJson(writer, `value_`.metadataUrl)
        writer.endObject()
    }

    override fun toString(): String {
        // 76 is the exact result length: 21 + 54 characters of type name + 1.
        return buildString(76) {
            append("GeneratedJsonAdapter(").append("B2BRequests.SSO.B2BSSOSAMLUpdateConnectionByURLRequest")
            append(')')
        }
    }
}
