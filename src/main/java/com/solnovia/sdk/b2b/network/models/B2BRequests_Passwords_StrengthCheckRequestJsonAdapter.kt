/*
 * Converts a password strength check request to and from a JSON object that holds an optional
 * email and a required password. Reading collects both keys in any order and builds the request
 * once the object closes. Writing emits email and then password. The two adapters split the rules:
 * email goes through the nullable adapter, so a JSON null or a missing key both leave it null,
 * while password must be present and non-null.
 */
package com.solnovia.sdk.b2b.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.solnovia.sdk.common.network.MoshiAdapterLookup

public class B2BRequests_Passwords_StrengthCheckRequestJsonAdapter(moshi: Moshi) : JsonAdapter<B2BRequests.Passwords.StrengthCheckRequest>() {
    /**
     * selectName returns indices in this order: 0 is email, 1 is password and -1 is any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("email", "password")

    private val nullableStringAdapter: JsonAdapter<String?> = MoshiAdapterLookup.adapter(moshi, String::class.java,
        "email", "moshi.adapter(String::cl\u2026     emptySet(), \"email\")")

    private val stringAdapter: JsonAdapter<String> = MoshiAdapterLookup.adapter(moshi, String::class.java,
        "password", "moshi.adapter(String::cl\u2026ySet(),\n      \"password\")")

    public override fun toString(): String = buildString {
        append("GeneratedJsonAdapter(").append("B2BRequests.Passwords.StrengthCheckRequest")
        append(')')
    }

    public override fun fromJson(reader: JsonReader): B2BRequests.Passwords.StrengthCheckRequest {
        var email: String? = null
        var password: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // There is no null check here, so an explicit null and an absent email give the
                // same result.
                0 -> email = nullableStringAdapter.fromJson(reader)
                // For example, {"password": null} throws unexpectedNull here. {"email": "x"} with
                // no password throws missingProperty after the loop instead.
                1 -> password = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("password", "password",
                    reader)
            }
        }
        reader.endObject()
        return B2BRequests.Passwords.StrengthCheckRequest(
            email = email,
            password = password ?: throw Util.missingProperty("password", "password", reader)
        )
    }

    public override fun toJson(writer: JsonWriter,
            value_: B2BRequests.Passwords.StrengthCheckRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("email")
        // The nullable adapter accepts a null email, so the value is passed to the writer rather
        // than failing.
        nullableStringAdapter.toJson(writer, value_.email)
        writer.name("password")
        stringAdapter.toJson(writer, value_.password)
        writer.endObject()
    }
}
