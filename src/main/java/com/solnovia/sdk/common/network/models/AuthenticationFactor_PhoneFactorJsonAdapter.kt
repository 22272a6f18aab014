/*
 * Converts a PhoneFactor to and from a JSON object with two required strings, phone_id and
 * phone_number. fromJson matches keys by their position in a precomputed option list, skips
 * anything else and builds the object after endObject. toJson writes the two keys back in the same
 * order.
 */
package com.solnovia.sdk.common.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

class AuthenticationFactor_PhoneFactorJsonAdapter(moshi: Moshi) : JsonAdapter<AuthenticationFactor.PhoneFactor>() {
    /**
     * Position 0 is phone_id and position 1 is phone_number; reordering this list would swap which
     * variable each value lands in.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "phone_id", "phone_number"
        )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "phoneId")

    override fun toString(): String = "GeneratedJsonAdapter(AuthenticationFactor.PhoneFactor)"

    override fun fromJson(reader: JsonReader): AuthenticationFactor.PhoneFactor {
        var phoneId: String? = null
        var phoneNumber: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Duplicate keys overwrite earlier values. A JSON null throws immediately, naming
                // both the property and the key.
                0 ->
                    phoneId =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("phoneId", "phone_id", reader)

                1 ->
                    phoneNumber =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("phoneNumber", "phone_number", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared is still null here and throws via missingProperty; for
        // example, {"phone_id":"p"} fails on phoneNumber.
        return AuthenticationFactor.PhoneFactor(
            phoneId = phoneId ?: throw Util.missingProperty("phoneId", "phone_id", reader),
            phoneNumber = phoneNumber ?: throw Util.missingProperty("phoneNumber", "phone_number", reader)
        )
    }

    /**
     * A null value_ throws; nullSafe() handles null before this method is reached.
     */
    override fun toJson(writer: JsonWriter, value_: AuthenticationFactor.PhoneFactor?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("phone_id")
        stringAdapter.toJson(writer, value_.phoneId)
        writer.name("phone_number")
        stringAdapter.toJson(writer, value_.phoneNumber)
        writer.endObject()
    }
}
