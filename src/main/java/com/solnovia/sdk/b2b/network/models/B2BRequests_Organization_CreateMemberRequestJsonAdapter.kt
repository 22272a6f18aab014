/*
 * Converts the JSON body of a create-member request to and from
 * B2BRequests.Organization.CreateMemberRequest with Moshi. fromJson reads keys by their index in
 * options, sends each value to a string, Boolean, map or list adapter, and records in mask0 which
 * of the seven optional keys appeared. Only email_address is required. When all optional keys are
 * present, the ordinary constructor is called. Otherwise the default-arguments constructor is
 * looked up by reflection once and cached in constructorRef. toJson writes all eight keys back in
 * the same order.
 */
package com.solnovia.sdk.b2b.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class B2BRequests_Organization_CreateMemberRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<B2BRequests.Organization.CreateMemberRequest>() {
    /**
     * The index of each key, from 0 for email_address to 7 for roles, picks the branch in fromJson
     * and matches the bit 1 shl index that the branch clears.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "email_address",
            "name",
            "is_breakglass",
            "mfa_enrolled",
            "mfa_phone_number",
            "untrusted_metadata",
            "create_member_as_pending",
            "roles",
        )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "emailAddress",
        )

    /**
     * Shared by name and mfa_phone_number.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "name",
        )

    /**
     * The boxed Boolean type lets an absent or null value stay null instead of becoming false; it
     * is shared by is_breakglass, mfa_enrolled and create_member_as_pending.
     */
    private val booleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(
            Boolean::class.javaObjectType,
            emptySet(),
            "isBreakGlass",
        )

    /**
     * Reads untrusted_metadata as a map whose values may be any JSON type, including null.
     */
    private val mapAdapter: JsonAdapter<Map<String, Any?>?> =
        moshi.adapter(
            Types.newParameterizedType(
                Map::class.java,
                String::class.java,
                Any::class.java,
            ),
            emptySet(),
            "untrustedMetadata",
        )

    /**
     * Reads the roles array as a list of strings.
     */
    private val listAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                String::class.java,
            ),
            emptySet(),
            "roles",
        )

    @Volatile
    private var constructorRef: Constructor<B2BRequests.Organization.CreateMemberRequest>? = null

    override fun fromJson(reader: JsonReader): B2BRequests.Organization.CreateMemberRequest {
        reader.beginObject()
        var emailAddress: String? = null
        var name: String? = null
        var isBreakGlass: Boolean? = null
        var mfaEnrolled: Boolean? = null
        var mfaPhoneNumber: String? = null
        var untrustedMetadata: Map<String, Any?>? = null
        var createMemberAsPending: Boolean? = null
        var roles: List<String>? = null
        // Bit 0 belongs to email_address and is never cleared. Bits 0x2 to 0x80 are cleared when
        // their keys appear, and bits still set select Kotlin constructor defaults.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unknown key is skipped by both name and value, so extra server fields do
                    // not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }

                // An explicit null throws at once, and if the key appears twice the later value
                // wins.
                0 ->
                    emailAddress =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("emailAddress", "email_address", reader)

                1 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000002.inv()
                }

                2 -> {
                    // A JSON null still clears the bit, so null replaces the declared default for
                    // this field.
                    isBreakGlass = booleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000004.inv()
                }

                3 -> {
                    mfaEnrolled = booleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000008.inv()
                }

                4 -> {
                    mfaPhoneNumber = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000010.inv()
                }

                5 -> {
                    // The map is passed on to the model as it was read.
                    untrustedMetadata = mapAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000020.inv()
                }

                6 -> {
                    createMemberAsPending = booleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000040.inv()
                }

                7 -> {
                    roles = listAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000080.inv()
                }
            }
        }
        reader.endObject()
        // 0xffffff01 is -1 with bits 0x2 through 0x80 cleared, meaning all seven optional keys
        // were seen. Example: a body with only email_address and roles gives mask0 = -1 and not
        // 0x80 = 0xffffff7f, so the else branch runs and the other six fields take their defaults.
        return if (mask0 == 0xffffff01.toInt()) {
            B2BRequests.Organization.CreateMemberRequest(
                emailAddress = emailAddress ?: throw Util.missingProperty("emailAddress", "email_address", reader),
                name = name,
                isBreakGlass = isBreakGlass,
                mfaEnrolled = mfaEnrolled,
                mfaPhoneNumber = mfaPhoneNumber,
                untrustedMetadata = untrustedMetadata,
                createMemberAsPending = createMemberAsPending,
                roles = roles,
            )
        } else {
            @Suppress("UNCHECKED_CAST")
            var constructorRef = this.constructorRef
            if (constructorRef == null) {
                // The parameter types must match the constructor exactly, including boxed Booleans
                // and the raw Map and List classes, or the lookup throws NoSuchMethodException.
                constructorRef =
                    B2BRequests.Organization.CreateMemberRequest::class.java.getDeclaredConstructor(
                        String::class.java,
                        String::class.java,
                        Boolean::class.javaObjectType,
                        Boolean::class.javaObjectType,
                        String::class.java,
                        Map::class.java,
                        Boolean::class.javaObjectType,
                        List::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER,
                    )
                this.constructorRef = constructorRef
            }
            // An absent email_address throws here, after the whole object has been read; the mask
            // goes next, followed by null for the marker.
            constructorRef.newInstance(
                emailAddress ?: throw Util.missingProperty("emailAddress", "email_address", reader),
                name,
                isBreakGlass,
                mfaEnrolled,
                mfaPhoneNumber,
                untrustedMetadata,
                createMemberAsPending,
                roles,
                mask0,
                null,
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value: B2BRequests.Organization.CreateMemberRequest?,
    ) {
        // A null value throws here, so callers must wrap the adapter with nullSafe to write nulls.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written even when its value is null; the writer's serializeNulls setting
        // decides whether those null pairs reach the output.
        writer.beginObject()
        writer.name("email_address")
        stringAdapter.toJson(writer, value.emailAddress)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value.name)
        writer.name("is_breakglass")
        booleanAdapter.toJson(writer, value.isBreakGlass)
        writer.name("mfa_enrolled")
        booleanAdapter.toJson(writer, value.mfaEnrolled)
        writer.name("mfa_phone_number")
        nullableStringAdapter.toJson(writer, value.mfaPhoneNumber)
        writer.name("untrusted_metadata")
        mapAdapter.toJson(writer, value.untrustedMetadata)
        writer.name("create_member_as_pending")
        booleanAdapter.toJson(writer, value.createMemberAsPending)
        writer.name("roles")
        listAdapter.toJson(writer, value.roles)
        writer.endObject()
    }

    /**
     * A capacity of 66 matches the length of the appended text exactly.
     */
    override fun toString(): String =
        buildString(66) { append("GeneratedJsonAdapter(B2BRequests.Organization.CreateMemberRequest)") }
}
