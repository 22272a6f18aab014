/*
 * Converts between WebAuthnRegisterData and a JSON object with seven required members, using Moshi
 * adapters for Int, String, SessionData and UserData. fromJson keeps one nullable local per member
 * and fills it when selectName returns that member's index in the options table. It skips unknown
 * members and throws at once on an explicit JSON null. After endObject it builds the result,
 * throwing for the first member in constructor order that never arrived. toJson writes all seven
 * members in the same order as the options table.
 */
package com.solnovia.sdk.consumer.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class WebAuthnRegisterDataJsonAdapter(moshi: Moshi) : JsonAdapter<WebAuthnRegisterData>() {
    /**
     * Positions 0 to 6 in this list are the case labels in fromJson, so reordering or inserting a
     * name means renumbering those cases or values land in the wrong field.
     */
    private val options: JsonReader.Options =
        JsonReader.Options
            .of(
                "status_code",
                "request_id",
                "session",
                "session_jwt",
                "session_token",
                "user",
                "webauthn_registration_id",
            )

    private val statusCodeAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "statusCode")

    /**
     * This single String adapter serves request_id, session_jwt, session_token and
     * webauthn_registration_id, even though it was requested under the requestId name.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "requestId")

    private val sessionAdapter: JsonAdapter<SessionData> =
        moshi.adapter(SessionData::class.java, emptySet(), "session")

    private val userAdapter: JsonAdapter<UserData> =
        moshi.adapter(UserData::class.java, emptySet(), "user")

    override fun toString(): String = "GeneratedJsonAdapter(" + "WebAuthnRegisterData" + ")"

    override fun fromJson(reader: JsonReader): WebAuthnRegisterData {
        // All seven locals start null, meaning the member has not been seen; a repeated member
        // simply overwrites the earlier value.
        var statusCode: Int? = null
        var requestId: String? = null
        var session: SessionData? = null
        var sessionJwt: String? = null
        var sessionToken: String? = null
        var user: UserData? = null
        var webauthnRegistrationId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // The Int adapter is used for status_code, so a non-numeric value fails inside
                    // the adapter, while null fails here.
                    statusCode = statusCodeAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("statusCode", "status_code", reader)
                }
                1 -> {
                    requestId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "requestId",
                        "request_id",
                        reader,
                    )
                }
                2 -> {
                    session = sessionAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "session",
                        "session",
                        reader,
                    )
                }
                3 -> {
                    sessionJwt = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "sessionJwt",
                        "session_jwt",
                        reader,
                    )
                }
                4 -> {
                    sessionToken = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "sessionToken",
                        "session_token",
                        reader,
                    )
                }
                5 -> {
                    user = userAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "user",
                        "user",
                        reader,
                    )
                }
                6 -> {
                    webauthnRegistrationId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "webauthnRegistrationId",
                        "webauthn_registration_id",
                        reader,
                    )
                }
                -1 -> {
                    // Skipping the value as well as the name is required; otherwise the value
                    // would be left unread and the next selectName would be positioned wrongly.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing members are checked in argument order. For example, an object lacking both user
        // and session_jwt reports session_jwt, because it is checked first.
        return WebAuthnRegisterData(
            statusCode = statusCode ?: throw Util.missingProperty("statusCode", "status_code", reader),
            requestId = requestId ?: throw Util.missingProperty("requestId", "request_id", reader),
            session = session ?: throw Util.missingProperty("session", "session", reader),
            sessionJwt = sessionJwt ?: throw Util.missingProperty("sessionJwt", "session_jwt", reader),
            sessionToken =
                sessionToken
                    ?: throw Util.missingProperty("sessionToken", "session_token", reader),
            user = user ?: throw Util.missingProperty("user", "user", reader),
            webauthnRegistrationId =
                webauthnRegistrationId
                    ?: throw Util.missingProperty("webauthnRegistrationId", "webauthn_registration_id", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        data: WebAuthnRegisterData?,
    ) {
        // A null value is rejected rather than written as JSON null.
        if (data == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every member is always written, including the nested session and user objects, which are
        // delegated to their own adapters.
        writer.beginObject()
        writer.name("status_code")
        statusCodeAdapter.toJson(writer, data.statusCode)
        writer.name("request_id")
        stringAdapter.toJson(writer, data.requestId)
        writer.name("session")
        sessionAdapter.toJson(writer, data.session)
        writer.name("session_jwt")
        stringAdapter.toJson(writer, data.sessionJwt)
        writer.name("session_token")
        stringAdapter.toJson(writer, data.sessionToken)
        writer.name("user")
        userAdapter.toJson(writer, data.user)
        writer.name("webauthn_registration_id")
        stringAdapter.toJson(writer, data.webauthnRegistrationId)
        writer.endObject()
    }
}
