/*
 * Converts an EmailFactor to and from a JSON object holding two required strings, email_id and
 * email_address. fromJson walks the keys with a precomputed option list, skips unknown ones and
 * builds the object after endObject. toJson writes both keys back in the same order.
 */
package com.solnovia.sdk.common.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

class AuthenticationFactor_EmailFactorJsonAdapter(moshi: Moshi) : JsonAdapter<AuthenticationFactor.EmailFactor>() {
    /**
     * Index 0 is email_id and index 1 is email_address, matching the branches in fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "email_id", "email_address"
        )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "emailId")

    override fun toString(): String = "GeneratedJsonAdapter(AuthenticationFactor.EmailFactor)"

    override fun fromJson(reader: JsonReader): AuthenticationFactor.EmailFactor {
        var emailId: String? = null
        var emailAddress: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A later duplicate key overwrites an earlier value. An explicit JSON null throws
                // here rather than waiting for the missing-property check.
                0 -> emailId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("emailId", "email_id", reader)

                1 -> emailAddress = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("emailAddress", "email_address", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Either field missing from the object throws here, after the reader has already consumed
        // the whole object.
        return AuthenticationFactor.EmailFactor(
            emailId = emailId
                ?: throw Util.missingProperty("emailId", "email_id", reader),
            emailAddress = emailAddress
                ?: throw Util.missingProperty("emailAddress", "email_address", reader)
        )
    }

    /**
     * A null value_ is rejected; otherwise both keys are always written, even when a string is
     * empty.
     */
    override fun toJson(writer: JsonWriter, value_: AuthenticationFactor.EmailFactor?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("email_id")
        stringAdapter.toJson(writer, value_.emailId)
        writer.name("email_address")
        stringAdapter.toJson(writer, value_.emailAddress)
        writer.endObject()
    }
}
