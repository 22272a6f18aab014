/*
 * Converts B2BRequests.TOTP.AuthenticateRequest to and from JSON with seven snake_case keys. On
 * read, organization_id, member_id, code and session_duration_minutes are required and must be
 * non-null, while set_mfa_enrollment, set_default_mfa and intermediate_session_token are optional
 * and nullable. fromJson accepts the keys in any order and records in a bit mask which optional
 * keys appeared. If all of them did, it calls the constructor directly; if any was absent, it
 * invokes the defaults-aware constructor found by reflection and cached in constructorRef. toJson
 * writes every key in a fixed order.
 */
package com.solnovia.sdk.b2b.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import com.solnovia.sdk.common.network.StringDecoder

class B2BRequests_TOTP_AuthenticateRequestJsonAdapter(moshi: Moshi) : JsonAdapter<B2BRequests.TOTP.AuthenticateRequest>() {
    /**
     * Positions in this list drive the when branches in fromJson. Note that set_default_mfa maps
     * to setDefaultMfaMethod.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("organization_id", "member_id", "code", "set_mfa_enrollment", "set_default_mfa", "session_duration_minutes", "intermediate_session_token")

    /**
     * One String adapter serves organizationId, memberId and code alike, though it is requested
     * under the organizationId name.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "organizationId"
    )

    private val setMfaEnrollmentAdapter: JsonAdapter<SetMFAEnrollment?> = moshi.adapter(
        SetMFAEnrollment::class.java,
        emptySet(),
        "setMFAEnrollment"
    )

    private val setDefaultMfaMethodAdapter: JsonAdapter<Boolean?> = moshi.adapter(
        Boolean::class.javaObjectType,
        emptySet(),
        "setDefaultMfaMethod"
    )

    /**
     * Requested as a primitive int because the property is a non-null Int; fromJson treats a null
     * result as an error.
     */
    private val sessionDurationMinutesAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType!!,
        emptySet(),
        "sessionDurationMinutes"
    )

    private val intermediateSessionTokenAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "intermediateSessionToken"
    )

    @Volatile
    private var constructorRef: Constructor<B2BRequests.TOTP.AuthenticateRequest>? = null

    override fun fromJson(reader: JsonReader): B2BRequests.TOTP.AuthenticateRequest {
        var organizationId: String? = null
        var memberId: String? = null
        var code: String? = null
        var setMfaEnrollment: SetMFAEnrollment? = null
        var setDefaultMfaMethod: Boolean? = null
        var sessionDurationMinutes: Int? = null
        var intermediateSessionToken: String? = null
        reader.beginObject()
        // Each optional field read clears its bit; the mask is passed to the defaults constructor
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A repeated key overwrites the earlier value, and an explicit null fails at
                    // once.
                    organizationId = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "organizationId",
                            "organization_id",
                            reader
                        )
                }
                1 -> {
                    memberId = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "memberId",
                            "member_id",
                            reader
                        )
                }
                2 -> {
                    code = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "code",
                            "code",
                            reader
                        )
                }
                3 -> {
                    setMfaEnrollment = setMfaEnrollmentAdapter.fromJson(reader)
                    // 0xfffffff7 is -1 without bit 3 (value 8). As with every optional key here, a
                    // JSON null still clears the bit, so null overrides the default.
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    setDefaultMfaMethod = setDefaultMfaMethodAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    // A JSON null is rejected here, so this field is required on read even though
                    // it sits among the optional ones.
                    sessionDurationMinutes = sessionDurationMinutesAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "sessionDurationMinutes",
                            "session_duration_minutes",
                            reader
                        )
                }
                6 -> {
                    intermediateSessionToken =
                        intermediateSessionTokenAdapter.fromJson(reader)
                    // Clears bit 6 (value 64).
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
            }
        }
        reader.endObject()
        // -1 minus 8, 16 and 64 is -89, meaning all three optional keys were seen and the plain
        // constructor receives them as read. For example, omitting set_default_mfa leaves mask0 at
        // -73 and takes the reflective path.
        return if (mask0 == -89) {
            B2BRequests.TOTP.AuthenticateRequest(
                organizationId = organizationId ?: throw Util.missingProperty("organizationId", "organization_id", reader),
                memberId = memberId ?: throw Util.missingProperty("memberId", "member_id", reader),
                code = code ?: throw Util.missingProperty("code", "code", reader),
                setMFAEnrollment = setMfaEnrollment,
                setDefaultMfaMethod = setDefaultMfaMethod,
                sessionDurationMinutes = sessionDurationMinutes ?: throw Util.missingProperty("sessionDurationMinutes", "session_duration_minutes", reader),
                intermediateSessionToken = intermediateSessionToken
            )
        } else {
            // The types mirror the seven properties, with sessionDurationMinutes as a primitive
            // int, followed by the int mask and Kotlin's default-constructor marker. The
            // constructor is stored after the first lookup.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<B2BRequests.TOTP.AuthenticateRequest> = constructorRef ?:
                B2BRequests.TOTP.AuthenticateRequest::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    SetMFAEnrollment::class.java,
                    Boolean::class.javaObjectType,
                    Int::class.javaPrimitiveType,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { this.constructorRef = it }
            // Required values are checked again here, so a missing organization_id fails before
            // the constructor runs. mask0 selects which optional arguments the constructor
            // replaces with its defaults.
            localConstructor.newInstance(
                organizationId ?: throw Util.missingProperty("organizationId", "organization_id", reader),
                memberId ?: throw Util.missingProperty("memberId", "member_id", reader),
                code ?: throw Util.missingProperty("code", "code", reader),
                setMfaEnrollment,
                setDefaultMfaMethod,
                sessionDurationMinutes ?: throw Util.missingProperty("sessionDurationMinutes", "session_duration_minutes", reader),
                intermediateSessionToken,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: B2BRequests.TOTP.AuthenticateRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("organization_id")
        stringAdapter.toJson(writer, value_.organizationId)
        writer.name("member_id")
        stringAdapter.toJson(writer, value_.memberId)
        writer.name("code")
        stringAdapter.toJson(writer, value_.code)
        // Optional fields are written even when null; the writer's serializeNulls setting decides
        // whether those keys appear in the output.
        writer.name("set_mfa_enrollment")
        setMfaEnrollmentAdapter.toJson(writer, value_.setMFAEnrollment)
        writer.name("set_default_mfa")
        setDefaultMfaMethodAdapter.toJson(writer, value_.setDefaultMfaMethod)
        writer.name("session_duration_minutes")
        sessionDurationMinutesAdapter.toJson(writer, value_.sessionDurationMinutes)
        writer.name("intermediate_session_token")
        intermediateSessionTokenAdapter.toJson(writer, value_.intermediateSessionToken)
        writer.endObject()
    }

    override fun toString(): String = StringDecoder.build(58, "GeneratedJsonAdapter(B2BRequests.TOTP.AuthenticateRequest)")
}
