/*
 * Converts an AuthenticateRequest to and from a JSON object with three snake_case keys, using
 * Moshi. fromJson matches each key by its position in the options list and hands its value to a
 * shared String or Int adapter. It builds the request only after the whole object is read, so all
 * three keys must be present and non-null. toJson writes the same three keys in a fixed order and
 * refuses a null value.
 */
package com.solnovia.sdk.consumer.network.models

import com.solnovia.sdk.consumer.network.models.ConsumerRequests.Biometrics.AuthenticateRequest
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ConsumerRequests_Biometrics_AuthenticateRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AuthenticateRequest>() {
    /**
     * The order of these names fixes the indices 0, 1 and 2 matched in fromJson, so reordering
     * them without changing the when branches would put values into the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("signature",
        "biometric_registration_id", "session_duration_minutes")

    /**
     * This one String adapter is shared by both string keys, signature and
     * biometric_registration_id.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "signature")

    private val integerAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "sessionDurationMinutes")

    override fun fromJson(reader: JsonReader): AuthenticateRequest {
        reader.beginObject()
        var signature: String? = null
        var biometricRegistrationId: String? = null
        var sessionDurationMinutes: Int? = null
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for any other key; a repeated
            // key simply overwrites its earlier value.
            when (reader.selectName(options)) {
                // An explicit JSON null fails here at once, while an absent key is only caught
                // after the loop.
                0 -> signature = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("signature",
                    "signature", reader)
                1 -> biometricRegistrationId = stringAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("biometricRegistrationId", "biometric_registration_id", reader)
                2 -> sessionDurationMinutes = integerAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("sessionDurationMinutes", "session_duration_minutes",
                        reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A value still null here means its key never appeared, e.g.
        // {"signature":"a","biometric_registration_id":"b"} throws missingProperty for
        // session_duration_minutes.
        return AuthenticateRequest(
            signature = signature ?: throw Util.missingProperty("signature", "signature", reader),
            biometricRegistrationId =
                biometricRegistrationId ?:
                    throw Util.missingProperty("biometricRegistrationId", "biometric_registration_id", reader),
            sessionDurationMinutes =
                sessionDurationMinutes ?:
                    throw Util.missingProperty("sessionDurationMinutes", "session_duration_minutes", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: AuthenticateRequest?) {
        // Null is refused rather than written as JSON null, so callers that need null must wrap
        // this adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys always come out in this order, whatever order they had in the JSON that was read.
        writer.beginObject()
        writer.name("signature")
        stringAdapter.toJson(writer, value_.signature)
        writer.name("biometric_registration_id")
        stringAdapter.toJson(writer, value_.biometricRegistrationId)
        writer.name("session_duration_minutes")
        integerAdapter.toJson(writer, value_.sessionDurationMinutes)
        writer.endObject()
    }

    /**
     * 69 only presizes the builder.
     */
    override fun toString(): String = buildString(69) {
        append("GeneratedJsonAdapter(").append("ConsumerRequests.Biometrics.AuthenticateRequest")
            .append(')')
    }
}
