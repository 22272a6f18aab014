/*
 * Converts a RecoveryCodeFactor to and from a JSON object whose only known key is
 * totp_recovery_code_id, a required string. Other keys are skipped while reading, and writing
 * emits just that key.
 */
package com.solnovia.sdk.common.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

class AuthenticationFactor_RecoveryCodeFactorJsonAdapter(moshi: Moshi) :
    JsonAdapter<AuthenticationFactor.RecoveryCodeFactor>() {
    /**
     * With a single option, selectName yields 0 for totp_recovery_code_id and -1 for every other
     * key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("totp_recovery_code_id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "totpRecoveryCodeId")

    override fun toString(): String = "GeneratedJsonAdapter(AuthenticationFactor.RecoveryCodeFactor)"

    /**
     * For {} this reads nothing and throws missingProperty. For {"totp_recovery_code_id":null} it
     * throws unexpectedNull inside the loop. For {"x":1,"totp_recovery_code_id":"c"} it skips x
     * and returns a factor holding "c".
     */
    override fun fromJson(reader: JsonReader): AuthenticationFactor.RecoveryCodeFactor {
        var totpRecoveryCodeId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 ->
                    totpRecoveryCodeId = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("totpRecoveryCodeId", "totp_recovery_code_id", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return AuthenticationFactor.RecoveryCodeFactor(
            totpRecoveryCodeId = totpRecoveryCodeId ?: throw Util.missingProperty("totpRecoveryCodeId", "totp_recovery_code_id", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: AuthenticationFactor.RecoveryCodeFactor?) {
        // Wrapping with nullSafe() makes the wrapper write JSON null itself, so this branch is
        // reached only when the adapter is used unwrapped.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("totp_recovery_code_id")
        stringAdapter.toJson(writer, value_.totpRecoveryCodeId)
        writer.endObject()
    }
}
