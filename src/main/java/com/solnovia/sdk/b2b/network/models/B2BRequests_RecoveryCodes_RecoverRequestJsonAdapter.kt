/*
 * Converts a recovery-code recover request to and from JSON with five keys. Four of the values are
 * required, and intermediate_session_token is optional because its constructor parameter has a
 * default. fromJson records which keys it has seen in a bit mask that starts at -1 with all bits
 * set, and it clears bit 4 when the token key appears. If the token was seen, it calls the normal
 * constructor. Otherwise it uses reflection to call the constructor that takes the mask and a
 * marker, so the declared default is applied. That reflective constructor is cached in
 * constructorRef after the first lookup.
 */
package com.solnovia.sdk.b2b.network.models

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.solnovia.sdk.common.network.MoshiAdapterLookup

public class B2BRequests_RecoveryCodes_RecoverRequestJsonAdapter(moshi: Moshi) : JsonAdapter<B2BRequests.RecoveryCodes.RecoverRequest>() {
    /**
     * selectName indices follow this list: 0 organization_id, 1 member_id, 2
     * session_duration_minutes, 3 recovery_code, 4 intermediate_session_token.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("organization_id", "member_id",
        "session_duration_minutes", "recovery_code", "intermediate_session_token")

    private val stringAdapter: JsonAdapter<String> = MoshiAdapterLookup.adapter(moshi, String::class.java,
        "organizationId", "moshi.adapter(String::cl\u2026,\n      \"organizationId\")")

    private val intAdapter: JsonAdapter<Int> = MoshiAdapterLookup.adapter(moshi, Int::class.java,
        "sessionDurationMinutes", "moshi.adapter(Int::class\u2026\"sessionDurationMinutes\")")

    private val nullableStringAdapter: JsonAdapter<String?> = MoshiAdapterLookup.adapter(moshi, String::class.java,
        "intermediateSessionToken", "moshi.adapter(String::cl\u2026ntermediateSessionToken\")")

    /**
     * The field is volatile, so a constructor cached by one thread is visible to the others. Until
     * the first write lands, calls running at the same time may each repeat the reflective lookup.
     */
    @Volatile
    private var constructorRef:
            Constructor<B2BRequests.RecoveryCodes.RecoverRequest>? = null

    public override fun toString(): String = buildString {
        append("GeneratedJsonAdapter(").append("B2BRequests.RecoveryCodes.RecoverRequest")
        append(')')
    }

    public override fun fromJson(reader: JsonReader): B2BRequests.RecoveryCodes.RecoverRequest {
        var organizationId: String? = null
        var memberId: String? = null
        var sessionDurationMinutes: Int? = null
        var recoveryCode: String? = null
        var intermediateSessionToken: String? = null
        // Bit n of mask0 stands for the parameter at position n. Only bit 4 is ever cleared, so
        // after the loop the mask is either -1 or -17.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> organizationId = stringAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("organizationId", "organization_id", reader)
                1 -> memberId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("memberId", "member_id",
                    reader)
                2 -> {
                    sessionDurationMinutes = intAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("sessionDurationMinutes", "session_duration_minutes", reader)
                }
                3 -> recoveryCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("recoveryCode",
                    "recovery_code", reader)
                4 -> {
                    // An explicit JSON null is accepted here and still counts as present, so a
                    // null value takes the place of the default.
                    intermediateSessionToken =
                            nullableStringAdapter.fromJson(reader)
                    // Clear bit 4 so the default for intermediateSessionToken is not applied
                    mask0 = mask0 and (0x10.inv())
                }
            }
        }
        reader.endObject()
        // -1 with bit 4 (0x10) cleared is -17, so this branch runs only when the token key
        // appeared, even with a null value. The four required fields are still checked for missing
        // keys.
        if (mask0 == -17) {
            return B2BRequests.RecoveryCodes.RecoverRequest(
                organizationId = organizationId ?: throw Util.missingProperty("organizationId", "organization_id",
                    reader),
                memberId = memberId ?: throw Util.missingProperty("memberId", "member_id", reader),
                sessionDurationMinutes =
                    sessionDurationMinutes ?: throw Util.missingProperty("sessionDurationMinutes",
                        "session_duration_minutes", reader),
                recoveryCode = recoveryCode ?: throw Util.missingProperty("recoveryCode", "recovery_code", reader),
                intermediateSessionToken = intermediateSessionToken
            )
        }
        // A defaulted property was absent: use the synthetic constructor that applies defaults by mask
        val localConstructor: Constructor<B2BRequests.RecoveryCodes.RecoverRequest> = constructorRef ?:
            B2BRequests.RecoveryCodes.RecoverRequest::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).apply {
                // The constructor is stored here so that later calls skip getDeclaredConstructor.
                constructorRef = this
            }
        // The arguments follow the looked-up signature: the four required values, then the token
        // (null here because its key was absent), then mask0, still -1, so bit 4 asks for the
        // default, then null for the marker. A missing required key still throws before
        // newInstance runs.
        return localConstructor.newInstance(
            organizationId ?: throw Util.missingProperty("organizationId", "organization_id", reader),
            memberId ?: throw Util.missingProperty("memberId", "member_id", reader),
            sessionDurationMinutes ?: throw Util.missingProperty("sessionDurationMinutes",
                "session_duration_minutes", reader),
            recoveryCode ?: throw Util.missingProperty("recoveryCode", "recovery_code", reader),
            intermediateSessionToken,
            mask0,
            null
        )
    }

    public override fun toJson(writer: JsonWriter,
            value_: B2BRequests.RecoveryCodes.RecoverRequest?) {
        // This adapter always writes an object, so a null request is rejected here.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("organization_id")
        stringAdapter.toJson(writer, value_.organizationId)
        writer.name("member_id")
        stringAdapter.toJson(writer, value_.memberId)
        writer.name("session_duration_minutes")
        intAdapter.toJson(writer, value_.sessionDurationMinutes)
        writer.name("recovery_code")
        stringAdapter.toJson(writer, value_.recoveryCode)
        writer.name("intermediate_session_token")
        // The token key is always written, even when its value is null, and the nullable adapter
        // handles that null.
        nullableStringAdapter.toJson(writer, value_.intermediateSessionToken)
        writer.endObject()
    }
}
