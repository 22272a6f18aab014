/*
 * Translates an SMS one-time-passcode send response between JSON and
 * B2BResponses.OTP.SMS.SendResponse. The payload type, OTPSendResponseData, comes from the common
 * models package, and a nested adapter for it parses and writes whatever sits under "data". Keys
 * other than "data" are ignored on read. A null or absent "data" is an error. Output is an object
 * with that one key.
 */
package com.solnovia.sdk.b2b.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.solnovia.sdk.common.network.models.OTPSendResponseData

class B2BResponses_OTP_SMS_SendResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<B2BResponses.OTP.SMS.SendResponse>() {
    /**
     * Only "data" is listed, so it is index 0 and every other key maps to -1.
     */
    @JvmField
    val options: JsonReader.Options = JsonReader.Options.of("data")

    /**
     * The nested adapter is resolved once in the constructor and reused for every read and write.
     */
    @JvmField
    val dataAdapter: JsonAdapter<OTPSendResponseData> =
        moshi.adapter(
            OTPSendResponseData::class.java,
            emptySet(),
            "data",
        )

    override fun toString(): String {
        // 55 equals 21 for "GeneratedJsonAdapter(", 33 for "B2BResponses.OTP.SMS.SendResponse" and
        // 1 for ")".
        return buildString(55) {
            append("GeneratedJsonAdapter(")
            append("B2BResponses.OTP.SMS.SendResponse")
            append(')')
        }
    }

    override fun fromJson(reader: JsonReader): B2BResponses.OTP.SMS.SendResponse {
        var data: OTPSendResponseData? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Each loop turn handles one key of the object. When "data" is repeated, the final
            // value is kept.
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null under "data" raises an unexpected-null error on the spot.
                    data =
                        dataAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "data_",
                                "data",
                                reader
                            )
                }
                -1 -> {
                    // An unknown key and its value, however deeply nested, are consumed as a unit
                    // and dropped.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing-property error is raised when the object closed without a "data" key.
        return B2BResponses.OTP.SMS.SendResponse(
            data = data
                ?: throw Util.missingProperty("data_", "data", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: B2BResponses.OTP.SMS.SendResponse?,
    ) {
        // Only non-null values are written. nullSafe() is the wrapper that turns null into JSON
        // null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        dataAdapter.toJson(writer, value.data)
        writer.endObject()
    }
}
