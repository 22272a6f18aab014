/*
 * Converts a password reset-by-session request to and from a JSON object whose two keys,
 * organization_id and password, are both required strings. fromJson reads the keys in any order
 * into local nullable slots and builds the request only after the object closes. toJson writes
 * both keys in a fixed order. The options table and stringAdapter are built once per adapter and
 * used in both directions.
 */
package com.solnovia.sdk.b2b.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.solnovia.sdk.common.network.MoshiAdapterLookup

public class B2BRequests_Passwords_ResetBySessionRequestJsonAdapter(moshi: Moshi) : JsonAdapter<B2BRequests.Passwords.ResetBySessionRequest>() {
    /**
     * The order here sets the indices that selectName returns: 0 is organization_id, 1 is password
     * and -1 is any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("organization_id", "password")

    private val stringAdapter: JsonAdapter<String> = MoshiAdapterLookup.adapter(moshi, String::class.java,
        "organizationId", "moshi.adapter(String::cl\u2026,\n      \"organizationId\")")

    public override fun toString(): String = buildString {
        append("GeneratedJsonAdapter(").append("B2BRequests.Passwords.ResetBySessionRequest")
        append(')')
    }

    /**
     * If a key appears twice, its last value is kept. A key that is present with a JSON null fails
     * at once through unexpectedNull. A key that never appears fails after endObject through
     * missingProperty.
     */
    public override fun fromJson(reader: JsonReader): B2BRequests.Passwords.ResetBySessionRequest {
        var organizationId: String? = null
        var password: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unknown key is dropped together with its whole value, so extra fields
                    // don't stop parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> organizationId = stringAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("organizationId", "organization_id", reader)
                1 -> password = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("password", "password",
                    reader)
            }
        }
        reader.endObject()
        // Presence is checked here rather than inside the loop because the keys may arrive in any
        // order.
        return B2BRequests.Passwords.ResetBySessionRequest(
            organizationId = organizationId ?: throw Util.missingProperty("organizationId", "organization_id",
                reader),
            password = password ?: throw Util.missingProperty("password", "password", reader)
        )
    }

    public override fun toJson(writer: JsonWriter,
            value_: B2BRequests.Passwords.ResetBySessionRequest?) {
        // This adapter always writes an object, so a null value is rejected here instead of being
        // written.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("organization_id")
        stringAdapter.toJson(writer, value_.organizationId)
        writer.name("password")
        stringAdapter.toJson(writer, value_.password)
        writer.endObject()
    }
}
