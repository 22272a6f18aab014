/*
 * Maps the JSON body of an SMS one-time-passcode authenticate response onto
 * B2BResponses.OTP.SMS.AuthenticateResponse and back. Parsing opens the object and sends the
 * "data" value to a nested SMSAuthenticateResponseData adapter. Any other key is skipped. The
 * result is built only once the object is closed, and it requires "data" to have appeared with a
 * non-null value. Writing emits an object containing "data" alone.
 */
package com.solnovia.sdk.b2b.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class B2BResponses_OTP_SMS_AuthenticateResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<B2BResponses.OTP.SMS.AuthenticateResponse>() {
    /**
     * Position 0 corresponds to "data". Unmatched keys yield -1 from selectName.
     */
    @JvmField
    val options: JsonReader.Options = JsonReader.Options.of("data")

    /**
     * Delegating here keeps the payload's own fields out of this adapter, which only handles the
     * wrapping object.
     */
    @JvmField
    val dataAdapter: JsonAdapter<SMSAuthenticateResponseData> =
        moshi.adapter(
            SMSAuthenticateResponseData::class.java,
            emptySet(),
            "data",
        )

    override fun toString(): String {
        // 63 characters exactly: 21 for "GeneratedJsonAdapter(", 41 for the type name and 1 for
        // the closing parenthesis.
        return buildString(63) {
            append("GeneratedJsonAdapter(")
            append("B2BResponses.OTP.SMS.AuthenticateResponse")
            append(')')
        }
    }

    override fun fromJson(reader: JsonReader): B2BResponses.OTP.SMS.AuthenticateResponse {
        var data: SMSAuthenticateResponseData? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // There is no else branch, because with one option selectName can only return 0 or -1.
            when (reader.selectName(options)) {
                0 -> {
                    // Rejects {"data": null} at once, rather than letting a null reach the
                    // constructor.
                    data =
                        dataAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "data_",
                                "data",
                                reader
                            )
                }
                -1 -> {
                    // Skipping both parts of an unknown pair is what lets newer response fields
                    // pass without breaking the parse.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Both the end of the object and the presence of data must hold before a response is
        // returned. An input of {} fails here.
        return B2BResponses.OTP.SMS.AuthenticateResponse(
            data = data
                ?: throw Util.missingProperty("data_", "data", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: B2BResponses.OTP.SMS.AuthenticateResponse?,
    ) {
        // Throws for a null value. Wrapping the adapter in nullSafe() makes it write JSON null
        // instead.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        dataAdapter.toJson(writer, value.data)
        writer.endObject()
    }
}
