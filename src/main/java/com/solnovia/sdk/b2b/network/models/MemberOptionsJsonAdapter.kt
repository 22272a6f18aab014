/*
 * Reads and writes MemberOptions as a JSON object with the single key mfa_phone_number, using a
 * String adapter taken from Moshi at construction. fromJson skips every other key and fails if the
 * phone number is null or never appears; toJson writes exactly that one key.
 */
package com.solnovia.sdk.b2b.network.models

import com.solnovia.sdk.common.network.MoshiAdapterLookup
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.solnovia.sdk.common.network.StringDecoder

class MemberOptionsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MemberOptions>() {
    private val options: JsonReader.Options = JsonReader.Options.of("mfa_phone_number")

    private val mfaPhoneNumberAdapter: JsonAdapter<String> = MoshiAdapterLookup.adapter(
        moshi, String::class.java,
        "mfaPhoneNumber", "moshi.adapter(String::cl\u2026,\n      \"mfaPhoneNumber\")"
    )

    override fun toString(): String = StringDecoder.build(35, "GeneratedJsonAdapter(MemberOptions)")

    override fun fromJson(reader: JsonReader): MemberOptions {
        var mfaPhoneNumber: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns 0 for mfa_phone_number and -1 for any other name; if the key
            // repeats, the last value wins.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    mfaPhoneNumber = mfaPhoneNumberAdapter.fromJson(reader)
                    if (mfaPhoneNumber == null) {
                        throw Util.unexpectedNull(
                            "mfaPhoneNumber", "mfa_phone_number",
                            reader
                        )
                    }
                }
            }
        }

        reader.endObject()
        // The elvis throws missingProperty when the key never appeared, as for an empty object {};
        // an explicit null has already failed inside the loop.
        return MemberOptions(
            mfaPhoneNumber ?: throw Util.missingProperty(
                "mfaPhoneNumber", "mfa_phone_number",
                reader
            )
        )
    }

    @Override
    override fun toJson(writer: JsonWriter, value_: MemberOptions?) {
        // Null input throws; callers that need JSON null must use the nullSafe() wrapper.
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        } else {
            writer.beginObject()
            writer.name("mfa_phone_number")
            mfaPhoneNumberAdapter.toJson(writer, value_.mfaPhoneNumber)
            writer.endObject()
        }
    }
}
