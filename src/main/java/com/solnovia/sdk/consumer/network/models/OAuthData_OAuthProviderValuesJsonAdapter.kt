/*
 * Converts OAuthData.OAuthProviderValues to and from a JSON object keyed access_token,
 * refresh_token, id_token and scopes. The constructor obtains a String adapter and a List<String>
 * adapter from the given Moshi. fromJson gathers each key into a nullable local and then builds
 * the object. toJson writes all four keys in a fixed order. Every field is required and must be
 * non-null when read.
 */
package com.solnovia.sdk.consumer.network.models

import com.squareup.moshi.Types
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class OAuthData_OAuthProviderValuesJsonAdapter(
    moshi: Moshi
) : JsonAdapter<OAuthData.OAuthProviderValues>() {
    /**
     * Each name's position here is the index selectName returns, so it must match branches 0 to 3
     * in fromJson; reordering only one side assigns values to the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("access_token", "refresh_token",
            "id_token", "scopes")

    /**
     * One adapter instance serves all three token fields.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "accessToken")

    private val listOfStringAdapter: JsonAdapter<List<String>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(), "scopes")

    override fun toString(): String = buildString(51) {
            append("GeneratedJsonAdapter(").append("OAuthData.OAuthProviderValues")
            append(')') }

    override fun fromJson(reader: JsonReader): OAuthData.OAuthProviderValues {
        var accessToken: String? = null
        var refreshToken: String? = null
        var idToken: String? = null
        var scopes: List<String>? = null

        reader.beginObject()
        // A JSON null for a known key throws at once, and a repeated key keeps its last value.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> accessToken = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "accessToken", "access_token", reader)
                1 -> refreshToken = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "refreshToken", "refresh_token", reader)
                2 -> idToken = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("idToken",
                        "id_token", reader)
                3 -> scopes = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "scopes", "scopes", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Absent keys are caught only after the whole object is read, so
        // {"access_token":"a","refresh_token":"r","id_token":"i"} fails here on scopes.
        return OAuthData.OAuthProviderValues(
            accessToken = accessToken ?: throw Util.missingProperty("accessToken", "access_token",
                    reader),
            refreshToken = refreshToken ?: throw Util.missingProperty("refreshToken",
                    "refresh_token", reader),
            idToken = idToken ?: throw Util.missingProperty("idToken", "id_token", reader),
            scopes = scopes ?: throw Util.missingProperty("scopes", "scopes", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: OAuthData.OAuthProviderValues?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Output key order is fixed here, whatever order the input used.
        writer.beginObject()
        writer.name("access_token")
        stringAdapter.toJson(writer, value_.accessToken)
        writer.name("refresh_token")
        stringAdapter.toJson(writer, value_.refreshToken)
        writer.name("id_token")
        stringAdapter.toJson(writer, value_.idToken)
        writer.name("scopes")
        listOfStringAdapter.toJson(writer, value_.scopes)
        writer.endObject()
    }
}
