/*
 * Converts B2BRequests.SearchQuery to and from a JSON object with the keys "operator" and
 * "operands". Each value is handed to an adapter Moshi supplies: one for SearchOperator and one
 * for a list of SearchQueryOperand. fromJson collects both fields in a single pass and builds the
 * query only after the object is closed, so key order in the input does not matter. toJson writes
 * both keys back in a fixed order.
 */
package com.solnovia.sdk.b2b.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.solnovia.sdk.common.network.StringDecoder

class B2BRequests_SearchQueryJsonAdapter(moshi: Moshi) : JsonAdapter<B2BRequests.SearchQuery>() {
    /**
     * selectName returns a key's position in this list, so this order must match the 0 and 1
     * branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("operator", "operands")

    private val operatorAdapter: JsonAdapter<SearchOperator> = moshi.adapter(
        SearchOperator::class.java,
        emptySet(),
        "operator"
    )

    /**
     * The list type is built with Types so that Moshi resolves an adapter for the
     * SearchQueryOperand elements, not a raw List.
     */
    private val operandsAdapter: JsonAdapter<List<B2BRequests.SearchQueryOperand>> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            B2BRequests.SearchQueryOperand::class.java
        ),
        emptySet(),
        "operands"
    )

    override fun fromJson(reader: JsonReader): B2BRequests.SearchQuery {
        var operator_: SearchOperator? = null
        var operands: List<B2BRequests.SearchQueryOperand>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Keys not in options are dropped together with their values, so extra fields
                    // in the input are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null fails at once. If the key repeats, the later value
                    // overwrites the earlier one.
                    operator_ = operatorAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "operator_",
                            "operator",
                            reader
                        )
                }
                1 -> {
                    operands = operandsAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "operands",
                            "operands",
                            reader
                        )
                }
            }
        }
        reader.endObject()
        // A key absent from the object leaves its local null, and the missing-property error is
        // raised here rather than inside the loop.
        return B2BRequests.SearchQuery(
            operator = operator_ ?: throw Util.missingProperty("operator_", "operator", reader),
            operands = operands ?: throw Util.missingProperty("operands", "operands", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: B2BRequests.SearchQuery?) {
        // Null is rejected rather than written as JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("operator")
        operatorAdapter.toJson(writer, value_.operator)
        writer.name("operands")
        operandsAdapter.toJson(writer, value_.operands)
        writer.endObject()
    }

    override fun toString(): String = StringDecoder.build(45, "GeneratedJsonAdapter(B2BRequests.SearchQuery)")
}
