/*
 * Converts between WebAuthnAuthenticateStartData and a JSON object whose one required member,
 * public_key_credential_request_options, holds a string. fromJson matches member names against a
 * prebuilt options table, hands the value to a Moshi String adapter and skips any other member. It
 * fails if the member is null or absent. toJson writes that same single member back.
 */
package com.solnovia.sdk.consumer.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class WebAuthnAuthenticateStartDataJsonAdapter(moshi: Moshi) :
    JsonAdapter<WebAuthnAuthenticateStartData>() {
    /**
     * selectName returns 0 for this name and -1 for any name not in the table, and those are the
     * only cases fromJson handles.
     */
    private val options: JsonReader.Options =
        JsonReader.Options
            .of("public_key_credential_request_options")

    private val publicKeyCredentialRequestOptionsAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "publicKeyCredentialRequestOptions",
        )

    override fun toString(): String = "GeneratedJsonAdapter(" + "WebAuthnAuthenticateStartData" + ")"

    override fun fromJson(reader: JsonReader): WebAuthnAuthenticateStartData {
        // Stays null until the member is read, so absence can still be detected after the loop; if
        // the member appears twice, the later value wins.
        var publicKeyCredentialRequestOptions: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null throws at once, so
                    // {"public_key_credential_request_options": null} never reaches the
                    // constructor.
                    publicKeyCredentialRequestOptions =
                        publicKeyCredentialRequestOptionsAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "publicKeyCredentialRequestOptions",
                                "public_key_credential_request_options",
                                reader,
                            )
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping both the name and its value keeps the reader positioned on the next
                    // name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Only checked after endObject, so an empty object {} is fully consumed and then fails
        // with a missing-property error for this member.
        return WebAuthnAuthenticateStartData(
            publicKeyCredentialRequestOptions = publicKeyCredentialRequestOptions ?: throw Util.missingProperty(
                "publicKeyCredentialRequestOptions", "public_key_credential_request_options",
                reader
            ),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        data: WebAuthnAuthenticateStartData?,
    ) {
        // Rejects a null value instead of writing a JSON null.
        if (data == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("public_key_credential_request_options")
        publicKeyCredentialRequestOptionsAdapter.toJson(writer, data.publicKeyCredentialRequestOptions)
        writer.endObject()
    }
}
