/*
 * Reads and writes a PasswordResetByExistingPasswordRequest as a JSON object with four keys, three
 * strings and one int, using Moshi. Both directions share the options table and the two delegate
 * adapters, which are resolved once when the adapter is constructed. fromJson fills four local
 * nullables while it walks the object and builds the request only after endObject. Any JSON null,
 * or any of the four keys missing, makes it throw. toJson emits the keys in the same order as the
 * options table.
 */
package com.solnovia.sdk.consumer.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

public class
ConsumerRequests_Passwords_PasswordResetByExistingPasswordRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<ConsumerRequests.Passwords.PasswordResetByExistingPasswordRequest>() {
    // Four names give indices 0 to 3. existing_password is 1 and new_password is 2, and the when
    // branches in fromJson route the two passwords by these indices alone.
    @JvmField
    public val options: JsonReader.Options = JsonReader.Options.of(
        "email",
        "existing_password",
        "new_password",
        "session_duration_minutes",
    )

    // One String adapter serves email, existing_password and new_password, since none has
    // qualifier annotations.
    @JvmField
    public val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(
        String::class.java,
        emptySet(),
        "email",
    )

    @JvmField
    public val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(),
        "sessionDurationMinutes")

    public override fun fromJson(reader: JsonReader):
            ConsumerRequests.Passwords.PasswordResetByExistingPasswordRequest {
        reader.beginObject()
        var email: String? = null
        var existingPassword: String? = null
        var newPassword: String? = null
        var sessionDurationMinutes: Int? = null
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> email = this.stringAdapter.fromJson(reader) ?: throw unexpectedNull("email", "email",
                        reader)

                // The same stringAdapter reads both password fields, so only the selectName index
                // decides which local receives the value.
                1 -> existingPassword = this.stringAdapter.fromJson(reader) ?:
                        throw unexpectedNull("existingPassword", "existing_password", reader)

                2 -> newPassword = this.stringAdapter.fromJson(reader) ?: throw unexpectedNull("newPassword",
                        "new_password", reader)

                3 -> sessionDurationMinutes = this.intAdapter.fromJson(reader) ?:
                        throw unexpectedNull("sessionDurationMinutes", "session_duration_minutes", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue consumes the entire value, including nested objects or arrays, so
                    // reading carries on at the next key.
                    reader.skipValue()
                }
            }
        }
        // endObject must come after the loop has used up every name; only then is the request
        // built from the locals.
        reader.endObject()
        // If for example new_password is missing, construction stops with
        // missingProperty("newPassword", "new_password") and no partial request is returned.
        return ConsumerRequests.Passwords.PasswordResetByExistingPasswordRequest(
            email = email ?: throw missingProperty("email", "email", reader),
            existingPassword = existingPassword ?: throw missingProperty("existingPassword",
                    "existing_password", reader),
            newPassword = newPassword ?: throw missingProperty("newPassword", "new_password", reader),
            sessionDurationMinutes = sessionDurationMinutes ?: throw
            missingProperty("sessionDurationMinutes", "session_duration_minutes", reader),
        )
    }

    public override fun toJson(writer: JsonWriter,
            value_: ConsumerRequests.Passwords.PasswordResetByExistingPasswordRequest?) {
        // Null is rejected; use nullSafe() to allow it.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("email")
        this.stringAdapter.toJson(writer, value_.email)
        writer.name("existing_password")
        this.stringAdapter.toJson(writer, value_.existingPassword)
        writer.name("new_password")
        this.stringAdapter.toJson(writer, value_.newPassword)
        writer.name("session_duration_minutes")
        this.intAdapter.toJson(writer, value_.sessionDurationMinutes)
        writer.endObject()
    }

    // 87 is the exact result length: 21 for the prefix, 65 for the type name and 1 for the closing
    // parenthesis.
    public override fun toString(): String = buildString(87) {
        append("GeneratedJsonAdapter(").append("ConsumerRequests.Passwords." +
                "PasswordResetByExistingPasswordRequest")
        append(')')
    }
}
