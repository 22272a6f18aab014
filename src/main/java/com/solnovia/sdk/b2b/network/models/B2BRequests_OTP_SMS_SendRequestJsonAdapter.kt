/*
 * Converts the JSON body of an SMS passcode send request to and from
 * B2BRequests.OTP.SMS.SendRequest with Moshi. fromJson matches each key by its index in options,
 * reads the value with the matching string adapter, and records in mask0 which optional keys
 * appeared. toJson writes all five keys in a fixed order. If every optional key was present, the
 * plain constructor is called. Otherwise a default-arguments constructor is looked up by
 * reflection once and kept in constructorRef for later calls.
 */
package com.solnovia.sdk.b2b.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class B2BRequests_OTP_SMS_SendRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<B2BRequests.OTP.SMS.SendRequest>() {
    /**
     * The order of these keys fixes the indices that selectName returns, from 0 for
     * organization_id to 4 for intermediate_session_token, and the when branches in fromJson
     * depend on those indices.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "organization_id",
            "member_id",
            "mfa_phone_number",
            "locale",
            "intermediate_session_token",
        )

    /**
     * Reads the two required fields; the name passed here is used only in Moshi's error messages.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "organizationId",
        )

    /**
     * One instance is shared by the three optional string fields, and an explicit JSON null comes
     * back as null and is kept.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "mfaPhoneNumber",
        )

    @Volatile
    private var constructorRef: Constructor<B2BRequests.OTP.SMS.SendRequest>? = null

    override fun fromJson(reader: JsonReader): B2BRequests.OTP.SMS.SendRequest {
        reader.beginObject()
        var organizationId: String? = null
        var memberId: String? = null
        var mfaPhoneNumber: String? = null
        var locale: String? = null
        var intermediateSessionToken: String? = null
        // All 32 bits start set, and each optional key that appears clears its bit: 0x4, 0x8 and
        // 0x10 for the third to fifth parameters. In Kotlin's default-arguments constructor, a bit
        // still set means that parameter takes its declared default.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName returns -1 without consuming an unknown name, so the name and its
                    // value must both be skipped to keep the reader in step.
                    reader.skipName()
                    reader.skipValue()
                }

                // If the key appears twice, the later value wins; an explicit null throws at once
                // and names both the property and the JSON key.
                0 ->
                    organizationId =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("organizationId", "organization_id", reader)

                1 ->
                    memberId =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("memberId", "member_id", reader)

                2 -> {
                    // The bit is cleared even when the value is null, so a key that is present but
                    // null passes null instead of the default.
                    mfaPhoneNumber = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000004.inv()
                }

                3 -> {
                    locale = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000008.inv()
                }

                4 -> {
                    intermediateSessionToken = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000010.inv()
                }
            }
        }
        reader.endObject()
        // 0xffffffe3 is -1 with only 0x4, 0x8 and 0x10 cleared, which means all three optional
        // keys were seen and no default is needed. Example: if only locale is present, mask0
        // becomes 0xfffffff7, so the else branch runs and leaves mfa_phone_number and
        // intermediate_session_token to their defaults.
        return if (mask0 == 0xffffffe3.toInt()) {
            B2BRequests.OTP.SMS.SendRequest(
                organizationId = organizationId ?: throw Util.missingProperty("organizationId", "organization_id", reader),
                memberId = memberId ?: throw Util.missingProperty("memberId", "member_id", reader),
                mfaPhoneNumber = mfaPhoneNumber,
                locale = locale,
                intermediateSessionToken = intermediateSessionToken,
            )
        } else {
            @Suppress("UNCHECKED_CAST")
            var constructorRef = this.constructorRef
            // The reflective lookup is costly, so it runs only while no constructor has been
            // stored yet.
            if (constructorRef == null) {
                constructorRef =
                    B2BRequests.OTP.SMS.SendRequest::class.java.getDeclaredConstructor(
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER,
                    )
                this.constructorRef = constructorRef
            }
            // The arguments follow the looked-up signature: the five values, then the mask, then
            // null for the marker parameter. A missing required key still throws here before the
            // call is made.
            constructorRef.newInstance(
                organizationId ?: throw Util.missingProperty("organizationId", "organization_id", reader),
                memberId ?: throw Util.missingProperty("memberId", "member_id", reader),
                mfaPhoneNumber,
                locale,
                intermediateSessionToken,
                mask0,
                null,
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value: B2BRequests.OTP.SMS.SendRequest?,
    ) {
        // This adapter cannot write a null object; nullSafe handles null before this method is
        // reached.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All five keys are always written in this order; whether null optional values appear in
        // the output depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("organization_id")
        stringAdapter.toJson(writer, value.organizationId)
        writer.name("member_id")
        stringAdapter.toJson(writer, value.memberId)
        writer.name("mfa_phone_number")
        nullableStringAdapter.toJson(writer, value.mfaPhoneNumber)
        writer.name("locale")
        nullableStringAdapter.toJson(writer, value.locale)
        writer.name("intermediate_session_token")
        nullableStringAdapter.toJson(writer, value.intermediateSessionToken)
        writer.endObject()
    }

    /**
     * A capacity of 53 matches the length of the appended text exactly.
     */
    override fun toString(): String = buildString(53) { append("GeneratedJsonAdapter(B2BRequests.OTP.SMS.SendRequest)") }
}
