/*
 * Converts B2BRequests.Passwords.AuthenticateRequest to and from a snake_case JSON object with
 * Moshi. fromJson matches each key by its position in options and decodes the value with one of
 * three delegate adapters. mask0 records whether the optional intermediate_session_token key
 * appeared, which decides whether the object is built by a direct call or through a reflected
 * defaults constructor cached in constructorRef. toJson writes all five keys in a fixed order. A
 * required field given as JSON null fails at once, while a required key that is absent fails only
 * after the object closes.
 */
package com.solnovia.sdk.b2b.network.models

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class B2BRequests_Passwords_AuthenticateRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<B2BRequests.Passwords.AuthenticateRequest>() {
    /**
     * Order matters: selectName returns the index of the matched key, and the numbered branches of
     * the when in fromJson follow this list.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "organization_id",
            "email_address",
            "password",
            "session_duration_minutes",
            "intermediate_session_token",
        )

    /**
     * One adapter serves organization_id, email_address and password, and fromJson null-checks
     * each result itself.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "organizationId",
        )
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter<Int>(
            Int::class.javaPrimitiveType!!,
            emptySet(),
            "sessionDurationMinutes",
        )
    /**
     * A separate nullable adapter, so a JSON null for the token is stored as null instead of
     * throwing.
     */
    private val intermediateSessionTokenAdapter: JsonAdapter<String?> =
        moshi.adapter<String?>(
            String::class.java,
            emptySet(),
            "intermediateSessionToken",
        )

    @Volatile
    private var constructorRef: Constructor<B2BRequests.Passwords.AuthenticateRequest>? = null

    override fun fromJson(reader: JsonReader): B2BRequests.Passwords.AuthenticateRequest {
        var organizationId: String? = null
        var emailAddress: String? = null
        var password: String? = null
        var sessionDurationMinutes: kotlin.Int? = null
        var intermediateSessionToken: String? = null
        // One bit per constructor parameter, all set at the start; a set bit asks the defaults
        // constructor for that parameter's declared default, and only bit 4 (the token) is ever
        // cleared.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Unknown keys are skipped together with their values, so extra fields never
                    // make parsing fail.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // A repeated key overwrites the earlier value; an explicit null throws here,
                    // whereas a missing key is reported only after endObject.
                    organizationId = this.stringAdapter.fromJson(reader)
                    if (organizationId == null) {
                        throw Util.unexpectedNull("organizationId", "organization_id", reader)
                    }
                }

                1 ->
                    emailAddress =
                        this.stringAdapter.fromJson(
                            reader,
                        ) ?: throw Util.unexpectedNull("emailAddress", "email_address", reader)

                2 -> {
                    password = this.stringAdapter.fromJson(reader)
                    if (password == null) {
                        throw Util.unexpectedNull("password", "password", reader)
                    }
                }

                3 -> {
                    sessionDurationMinutes = this.intAdapter.fromJson(reader)
                    if (sessionDurationMinutes == null) {
                        throw Util.unexpectedNull("sessionDurationMinutes", "session_duration_minutes", reader)
                    }
                }

                4 -> {
                    intermediateSessionToken = this.intermediateSessionTokenAdapter.fromJson(reader)
                    // Worked value: -1 and 0x10.inv(), which is 0xffffffef, gives 0xffffffef, or
                    // -17. The bit is cleared even when the token is JSON null, so an explicit
                    // null is kept rather than replaced by the default.
                    mask0 = mask0 and 0x00000010.inv()
                }
            }
        }
        reader.endObject()
        // Only the optional token was read: call the primary constructor, otherwise the one that fills defaults.
        if (mask0 == 0xffffffef.toInt()) {
            return B2BRequests.Passwords.AuthenticateRequest(
                organizationId = organizationId ?: throw Util.missingProperty("organizationId", "organization_id", reader),
                emailAddress = emailAddress ?: throw Util.missingProperty("emailAddress", "email_address", reader),
                password = password ?: throw Util.missingProperty("password", "password", reader),
                sessionDurationMinutes = sessionDurationMinutes ?: throw Util.missingProperty("sessionDurationMinutes", "session_duration_minutes", reader),
                intermediateSessionToken = intermediateSessionToken,
            )
        } else {
            // Synthetic constructor: the five fields in declaration order, then the mask, then the
            // marker type that keeps its signature apart from the primary constructor.
            val localConstructor: Constructor<B2BRequests.Passwords.AuthenticateRequest> =
                this.constructorRef ?:
                    B2BRequests.Passwords.AuthenticateRequest::class.java.getDeclaredConstructor(
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        Int::class.javaPrimitiveType,
                        String::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER,
                    ).also { this.constructorRef = it }
            // Reached when the token key was absent, so mask0 is still -1 and parameter 4 takes
            // its default; the trailing null fills the marker slot.
            return localConstructor.newInstance(
                organizationId ?: throw Util.missingProperty("organizationId", "organization_id", reader),
                emailAddress ?: throw Util.missingProperty("emailAddress", "email_address", reader),
                password ?: throw Util.missingProperty("password", "password", reader),
                sessionDurationMinutes ?: throw Util.missingProperty("sessionDurationMinutes", "session_duration_minutes", reader),
                intermediateSessionToken,
                mask0,
                null,
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value_: B2BRequests.Passwords.AuthenticateRequest?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Keys go out in the same order as options, each through the same adapter that reads it.
        writer.beginObject()
        writer.name("organization_id")
        this.stringAdapter.toJson(writer, value_.organizationId)
        writer.name("email_address")
        this.stringAdapter.toJson(writer, value_.emailAddress)
        writer.name("password")
        this.stringAdapter.toJson(writer, value_.password)
        writer.name("session_duration_minutes")
        this.intAdapter.toJson(writer, value_.sessionDurationMinutes)
        writer.name("intermediate_session_token")
        this.intermediateSessionTokenAdapter.toJson(writer, value_.intermediateSessionToken)
        writer.endObject()
    }

    /**
     * Yields GeneratedJsonAdapter(B2BRequests.Passwords.AuthenticateRequest); 63 is only the
     * builder's initial capacity.
     */
    override fun toString(): String =
        buildString(63) {
            append("GeneratedJsonAdapter(")
            append("B2BRequests.Passwords.AuthenticateRequest")
            append(')')
        }
}
