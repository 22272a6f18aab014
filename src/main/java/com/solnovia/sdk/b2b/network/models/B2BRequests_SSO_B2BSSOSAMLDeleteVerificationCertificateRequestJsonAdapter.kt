/*
 * Reads and writes B2BRequests.SSO.B2BSSOSAMLDeleteVerificationCertificateRequest as a JSON object
 * with the keys connection_id and certificate_id. Both values are required, non-null strings.
 * fromJson fills two locals in one pass over the object and then calls the constructor directly,
 * because no field has a default. toJson emits the same two keys in a fixed order.
 */
package com.solnovia.sdk.b2b.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class B2BRequests_SSO_B2BSSOSAMLDeleteVerificationCertificateRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<B2BRequests.SSO.B2BSSOSAMLDeleteVerificationCertificateRequest>() {
    /**
     * selectName returns 0 for connection_id and 1 for certificate_id, and the when branches below
     * follow that order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("connection_id",
            "certificate_id")

    /**
     * One string adapter serves both keys; the label passed to it is connectionId even when it
     * reads certificate_id.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "connectionId")

    override fun fromJson(reader: JsonReader): B2BRequests.SSO.B2BSSOSAMLDeleteVerificationCertificateRequest? {
        var connectionId: String? = null
        var certificateId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // JSON null fails at once with unexpectedNull; a key given twice keeps the
                    // last value.
                    connectionId = stringAdapter.fromJson(reader)
                    if (connectionId == null) {
                        throw Util.unexpectedNull("connectionId", "connection_id", reader)
                    }
                }
                1 -> {
                    certificateId = stringAdapter.fromJson(reader)
                    if (certificateId == null) {
                        throw Util.unexpectedNull("certificateId", "certificate_id", reader)
                    }
                }

            }

        }
        reader.endObject()
        // A key that never appeared becomes a missingProperty error, with connection_id checked
        // before certificate_id.
        return B2BRequests.SSO.B2BSSOSAMLDeleteVerificationCertificateRequest(
            connectionId = connectionId ?:
            throw Util.missingProperty("connectionId", "connection_id", reader) ,
            certificateId = certificateId ?:
            throw Util.missingProperty("certificateId", "certificate_id", reader)
        )
    }

    override fun toJson(writer: JsonWriter,
            `value_`: B2BRequests.SSO.B2BSSOSAMLDeleteVerificationCertificateRequest?) {
        // A null request cannot be written by this adapter; nullSafe() is the wrapper that turns
        // it into JSON null.
        if (`value_` == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("connection_id")
        stringAdapter.toJson(writer, `value_`.connectionId)
        writer.name("certificate_id")
        stringAdapter.toJson(writer, `value_`.certificateId)
        writer.endObject()
    }

    /**
     * 84 = 21 prefix characters + 62 for the type name + 1 parenthesis, so the builder never
     * grows.
     */
    override fun toString(): String {
        return buildString(84) {
            append("GeneratedJsonAdapter(").append("B2BRequests.SSO.B2BSSOSAMLDeleteVerificationCertificateRequest")
            append(')')
        }
    }
}
