/*
 * Reads and writes B2BRequests.OTP.SMS.AuthenticateRequest as JSON with Moshi. fromJson reads six
 * keys into locals and requires organization_id, member_id, code and session_duration_minutes. It
 * records in mask0 whether the two nullable properties, set_mfa_enrollment and
 * intermediate_session_token, appeared. When both appeared it calls the primary constructor;
 * otherwise it calls a reflectively found default-arguments constructor, cached in constructorRef,
 * and passes mask0 so the missing ones get their defaults. toJson writes all six keys in option
 * order.
 */
package com.solnovia.sdk.b2b.network.models

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull
import com.solnovia.sdk.common.network.StringDecoder

internal class B2BRequests_OTP_SMS_AuthenticateRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<B2BRequests.OTP.SMS.AuthenticateRequest>() {
    /**
     * selectName returns these positions; the case labels in fromJson use them, and mask bits 3
     * and 5 match the positions of the two nullable constructor parameters.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "organization_id",
        "member_id",
        "code",
        "set_mfa_enrollment",
        "session_duration_minutes",
        "intermediate_session_token",
    )

    /**
     * A single non-null String adapter serves all three required String keys in both directions.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "organizationId",
    )

    /**
     * Nullable adapter, so an explicit JSON null for set_mfa_enrollment is stored rather than
     * rejected.
     */
    private val setMFAEnrollmentAdapter: JsonAdapter<SetMFAEnrollment?> = moshi.adapter(
        SetMFAEnrollment::class.java,
        emptySet(),
        "setMFAEnrollment",
    )

    private val sessionDurationMinutesAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType,
        emptySet(),
        "sessionDurationMinutes",
    )

    /**
     * Separate nullable String adapter, because the shared stringAdapter is non-null and its null
     * results are treated as errors.
     */
    private val intermediateSessionTokenAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "intermediateSessionToken",
    )

    @Volatile
    private var constructorRef: Constructor<B2BRequests.OTP.SMS.AuthenticateRequest>? = null

    override fun fromJson(reader: JsonReader): B2BRequests.OTP.SMS.AuthenticateRequest {
        var organizationId: String? = null
        var memberId: String? = null
        var code: String? = null
        var setMFAEnrollment: SetMFAEnrollment? = null
        var sessionDurationMinutes: Int? = null
        var intermediateSessionToken: String? = null
        // All bits set means "use the default" for every parameter; bit 3 is setMFAEnrollment and
        // bit 5 is intermediateSessionToken.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unmatched keys give -1, and both the name and the value are skipped.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    organizationId = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "organizationId",
                        "organization_id",
                        reader,
                    )
                }
                1 -> {
                    // Required Strings reject an explicit null immediately, while an absent key is
                    // caught after endObject.
                    memberId = stringAdapter.fromJson(reader) ?: throw unexpectedNull("memberId", "member_id", reader)
                }
                2 -> {
                    code = stringAdapter.fromJson(reader) ?: throw unexpectedNull("code", "code", reader)
                }
                3 -> {
                    setMFAEnrollment = setMFAEnrollmentAdapter.fromJson(reader)
                    // 0xfffffff7 is ~0x8 and clears bit 3; a JSON null still clears it, so null is
                    // passed instead of the default.
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    sessionDurationMinutes = sessionDurationMinutesAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "sessionDurationMinutes",
                        "session_duration_minutes",
                        reader,
                    )
                }
                5 -> {
                    intermediateSessionToken = intermediateSessionTokenAdapter.fromJson(reader)
                    // 0xffffffdf is ~0x20 and clears bit 5, even for a JSON null.
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
            }
        }
        reader.endObject()
        // Every optional property was read, so the primary constructor can be used
        if (mask0 == 0xffffffd7.toInt()) {
            // 0xffffffd7 is ~0x28. With both optional keys present, -1 and ~0x8 and ~0x20 gives
            // exactly this value, so no defaults are needed.
            return B2BRequests.OTP.SMS.AuthenticateRequest(
                organizationId = organizationId ?: throw missingProperty(
                    "organizationId",
                    "organization_id",
                    reader,
                ),
                memberId = memberId ?: throw missingProperty("memberId", "member_id", reader),
                code = code ?: throw missingProperty("code", "code", reader),
                setMFAEnrollment = setMFAEnrollment,
                sessionDurationMinutes = sessionDurationMinutes
                    ?: throw missingProperty("sessionDurationMinutes", "session_duration_minutes", reader),
                intermediateSessionToken = intermediateSessionToken,
            )
        } else {
            // The synthetic constructor fills in defaults for the properties that were not read
            val localConstructor = this.constructorRef ?: B2BRequests.OTP.SMS.AuthenticateRequest::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                SetMFAEnrollment::class.java,
                Int::class.javaPrimitiveType,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { this.constructorRef = it }
            // Arguments follow the getDeclaredConstructor types: six properties, mask0, then null
            // for the marker. For example, if only set_mfa_enrollment appeared, mask0 is
            // 0xFFFFFFDF and intermediateSessionToken takes its default.
            return localConstructor.newInstance(
                organizationId ?: throw missingProperty("organizationId", "organization_id", reader),
                memberId ?: throw missingProperty("memberId", "member_id", reader),
                code ?: throw missingProperty("code", "code", reader),
                setMFAEnrollment,
                sessionDurationMinutes
                    ?: throw missingProperty("sessionDurationMinutes", "session_duration_minutes", reader),
                intermediateSessionToken,
                mask0,
                null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: B2BRequests.OTP.SMS.AuthenticateRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All six keys are written; null optional values reach the writer as JSON null and are
        // dropped unless the writer serializes nulls.
        writer.beginObject()
        writer.name("organization_id")
        stringAdapter.toJson(writer, value_.organizationId)
        writer.name("member_id")
        stringAdapter.toJson(writer, value_.memberId)
        writer.name("code")
        stringAdapter.toJson(writer, value_.code)
        writer.name("set_mfa_enrollment")
        setMFAEnrollmentAdapter.toJson(writer, value_.setMFAEnrollment)
        writer.name("session_duration_minutes")
        sessionDurationMinutesAdapter.toJson(writer, value_.sessionDurationMinutes)
        writer.name("intermediate_session_token")
        intermediateSessionTokenAdapter.toJson(writer, value_.intermediateSessionToken)
        writer.endObject()
    }

    override fun toString(): String = StringDecoder.build(61, "GeneratedJsonAdapter(B2BRequests.OTP.SMS.AuthenticateRequest)")
}
