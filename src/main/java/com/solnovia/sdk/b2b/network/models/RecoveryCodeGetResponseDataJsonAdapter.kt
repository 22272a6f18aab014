/*
 * Converts RecoveryCodeGetResponseData to and from JSON with Moshi, mapping the snake_case keys
 * onto the three properties. Reading stores each field in a nullable local as its key appears. The
 * object is built only after the whole JSON object has been read, so key order in the input does
 * not matter. Writing emits all three keys in a fixed order and passes each value to a per-type
 * adapter that is obtained from the Moshi instance when the adapter is constructed.
 */
package com.solnovia.sdk.b2b.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class RecoveryCodeGetResponseDataJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RecoveryCodeGetResponseData>() {
    /**
     * selectName returns an index into these names, so the when branches 0, 1 and 2 rely on this
     * order.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "status_code",
            "request_id",
            "recovery_codes",
        )

    private val statusCodeAdapter: JsonAdapter<Int> =
        moshi.adapter(
            Int::class.java,
            emptySet(),
            "statusCode",
        )

    private val requestIdAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "requestId",
        )

    private val recoveryCodesAdapter: JsonAdapter<List<String>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                String::class.java,
            ),
            emptySet(),
            "recoveryCodes",
        )

    override fun fromJson(reader: JsonReader): RecoveryCodeGetResponseData {
        var statusCode: Int? = null
        var requestId: String? = null
        var recoveryCodes: List<String>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped rather than rejected, together with their values of
                    // any shape.
                    reader.skipName()
                    reader.skipValue()
                }

                // An explicit JSON null for a key that is present fails here with unexpectedNull.
                // A repeated key overwrites the earlier value.
                0 ->
                    statusCode =
                        statusCodeAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("statusCode", "status_code", reader)

                1 ->
                    requestId =
                        requestIdAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("requestId", "request_id", reader)

                2 ->
                    recoveryCodes =
                        recoveryCodesAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("recoveryCodes", "recovery_codes", reader)
            }
        }
        reader.endObject()

        // A key that never appeared leaves its local null and fails with missingProperty. For
        // example, {"status_code":200} on its own fails on requestId, the first missing field
        // checked.
        return RecoveryCodeGetResponseData(
            statusCode =
                statusCode
                    ?: throw Util.missingProperty("statusCode", "status_code", reader),
            requestId =
                requestId
                    ?: throw Util.missingProperty("requestId", "request_id", reader),
            recoveryCodes =
                recoveryCodes
                    ?: throw Util.missingProperty("recoveryCodes", "recovery_codes", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: RecoveryCodeGetResponseData?,
    ) {
        // Only non-null values are written. Callers who want null output need a nullSafe wrapper
        // around this adapter.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("status_code")
        statusCodeAdapter.toJson(
            writer,
            value.statusCode,
        )
        writer.name("request_id")
        requestIdAdapter.toJson(
            writer,
            value.requestId,
        )
        writer.name("recovery_codes")
        recoveryCodesAdapter.toJson(
            writer,
            value.recoveryCodes,
        )
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(RecoveryCodeGetResponseData)"
}
