/*
 * Converts an OAuthFactor to and from a JSON object with required id and provider_subject strings
 * and an optional email_id. fromJson records in a bitmask whether email_id appeared. If it did,
 * the plain constructor is called; otherwise a constructor that takes the mask is found by
 * reflection, so the class's own default for emailId applies. That constructor is looked up once
 * and cached in a field shared across calls. toJson always names all three keys and passes a null
 * emailId through the nullable adapter.
 */
package com.solnovia.sdk.common.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

class AuthenticationFactor_OAuthFactorJsonAdapter(moshi: Moshi) : JsonAdapter<AuthenticationFactor.OAuthFactor>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "id", "email_id",
            "provider_subject",
        )

    /**
     * Used for id and provider_subject, which must not be null.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    /**
     * email_id accepts JSON null, so it gets its own adapter that returns null instead of
     * throwing.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "emailId")

    @Volatile
    private var constructorRef: Constructor<AuthenticationFactor.OAuthFactor>? = null

    override fun toString(): String = "GeneratedJsonAdapter(AuthenticationFactor.OAuthFactor)"

    override fun fromJson(reader: JsonReader): AuthenticationFactor.OAuthFactor {
        // Bit 1 is cleared once email_id has been read; if it stays set, the default emailId applies.
        var mask0 = -1
        var id: String? = null
        var emailId: String? = null
        var providerSubject: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 ->
                    id =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> {
                    emailId = nullableStringAdapter.fromJson(reader)
                    // An explicit JSON null also clears the bit, so "email_id": null gives emailId
                    // = null rather than the default.
                    mask0 = mask0 and (1 shl 1).inv()
                }
                2 ->
                    providerSubject =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "providerSubject", "provider_subject", reader,
                            )
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Starting from -1 (all bits set) and clearing bit 1 gives ...11111101 in binary, which is
        // -3. This value means email_id was present, so every argument is known.
        if (mask0 == -3) {
            return AuthenticationFactor.OAuthFactor(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                emailId = emailId,
                providerSubject = providerSubject ?: throw Util.missingProperty("providerSubject", "provider_subject", reader),
            )
        }
        // emailId was absent: use the synthetic constructor so its default value is applied.
        val localConstructor: Constructor<AuthenticationFactor.OAuthFactor> =
            this.constructorRef
                ?: AuthenticationFactor.OAuthFactor::class.java
                    .getDeclaredConstructor(
                        String::class.java, String::class.java, String::class.java,
                        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER,
                    ).also { this.constructorRef = it }
        // The mask passes with bit 1 still set, which tells the constructor to replace the null
        // emailId with its default; the final argument fills the marker parameter with null.
        return localConstructor.newInstance(
            id ?: throw Util.missingProperty("id", "id", reader),
            emailId,
            providerSubject ?: throw Util.missingProperty("providerSubject", "provider_subject", reader),
            mask0,
            null,
        )
    }

    override fun toJson(writer: JsonWriter, value_: AuthenticationFactor.OAuthFactor?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("email_id")
        // A null emailId is written as JSON null; whether the email_id pair then appears in the
        // output depends on the writer's serializeNulls setting.
        nullableStringAdapter.toJson(writer, value_.emailId)
        writer.name("provider_subject")
        stringAdapter.toJson(writer, value_.providerSubject)
        writer.endObject()
    }
}
