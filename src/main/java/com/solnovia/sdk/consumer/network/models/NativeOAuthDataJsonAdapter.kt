/*
 * Converts NativeOAuthData to and from a JSON object with the keys session, session_jwt,
 * session_token, user and user_created. Reading matches each key against a fixed option list,
 * hands its value to the adapter for that field's type, and keeps the result in a local variable.
 * After the object closes, every field must be present and non-null. Writing emits all five keys
 * in one fixed order, using the same adapters.
 */
package com.solnovia.sdk.consumer.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

class NativeOAuthDataJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<NativeOAuthData>() {
    /**
     * The position of each name here must match the branch numbers in fromJson, because selectName
     * returns the index of the matched name, or -1 for any other name.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "session",
            "session_jwt",
            "session_token",
            "user",
            "user_created",
        )

    private val sessionDataAdapter: JsonAdapter<SessionData> =
        moshi.adapter(
            SessionData::class.java,
            emptySet(),
            "session",
        )

    /**
     * This one adapter reads and writes both session_jwt and session_token.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "sessionJwt",
        )

    private val userDataAdapter: JsonAdapter<UserData> =
        moshi.adapter(
            UserData::class.java,
            emptySet(),
            "user",
        )

    /**
     * This adapter is built for the primitive boolean type, and a JSON null for user_created is
     * rejected by the check in fromJson.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(
            Boolean::class.javaPrimitiveType!!,
            emptySet(),
            "userCreated",
        )

    override fun fromJson(reader: JsonReader): NativeOAuthData {
        // Each field starts as null so that a key absent from the JSON can be detected after the
        // loop.
        var session: SessionData? = null
        var sessionJwt: String? = null
        var sessionToken: String? = null
        var user: UserData? = null
        var userCreated: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // If a key appears twice, the later value overwrites the earlier one.
            when (reader.selectName(options)) {
                // A key that is present with a JSON null value throws at once, and the error names
                // both the Kotlin property and the JSON key.
                0 ->
                    session =
                        sessionDataAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "session",
                            "session",
                            reader,
                        )

                1 ->
                    sessionJwt =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "sessionJwt",
                            "session_jwt",
                            reader,
                        )

                2 ->
                    sessionToken =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "sessionToken",
                            "session_token",
                            reader,
                        )

                3 ->
                    user =
                        userDataAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "user",
                            "user",
                            reader,
                        )

                4 ->
                    userCreated =
                        booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "userCreated",
                            "user_created",
                            reader,
                        )

                -1 -> {
                    // Unknown name: skip it and its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // All five fields are required and are checked in this order, so only the first missing
        // one is reported. For example, an object holding only session and user fails on
        // sessionJwt.
        return NativeOAuthData(
            session = session ?: throw Util.missingProperty("session", "session", reader),
            sessionJwt = sessionJwt ?: throw Util.missingProperty("sessionJwt", "session_jwt", reader),
            sessionToken = sessionToken ?: throw Util.missingProperty("sessionToken", "session_token", reader),
            user = user ?: throw Util.missingProperty("user", "user", reader),
            userCreated = userCreated ?: throw Util.missingProperty("userCreated", "user_created", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: NativeOAuthData?,
    ) {
        // Null input cannot be written as a bare object, so the nullSafe wrapper must handle
        // nulls.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written under the same names that options reads, so the output can be read back
        // by fromJson.
        writer.beginObject()
        writer.name("session")
        sessionDataAdapter.toJson(writer, value.session)
        writer.name("session_jwt")
        stringAdapter.toJson(writer, value.sessionJwt)
        writer.name("session_token")
        stringAdapter.toJson(writer, value.sessionToken)
        writer.name("user")
        userDataAdapter.toJson(writer, value.user)
        writer.name("user_created")
        booleanAdapter.toJson(writer, value.userCreated)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(NativeOAuthData)"
}
