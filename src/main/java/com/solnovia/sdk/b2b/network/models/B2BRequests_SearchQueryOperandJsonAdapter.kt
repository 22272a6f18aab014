/*
 * Reads and writes B2BRequests.SearchQueryOperand as a JSON object with the keys "filter_name" and
 * "filter_value", mapped to filterName and filterValue. The name goes through Moshi's String
 * adapter and the value through its adapter for Any, so the value may be any JSON type that
 * adapter accepts, such as a string, number, boolean, list or map. When reading, both keys must be
 * present and non-null.
 */
package com.solnovia.sdk.b2b.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.solnovia.sdk.common.network.StringDecoder

class B2BRequests_SearchQueryOperandJsonAdapter(moshi: Moshi) : JsonAdapter<B2BRequests.SearchQueryOperand>() {
    private val options: JsonReader.Options = JsonReader.Options.of("filter_name", "filter_value")

    private val filterNameAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "filterName"
    )

    /**
     * With Moshi's standard Object adapter, a JSON number such as 5 comes back as the Double 5.0,
     * so code reading filterValue gets a Double, not an Int.
     */
    private val filterValueAdapter: JsonAdapter<Any> = moshi.adapter(
        Any::class.java,
        emptySet(),
        "filterValue"
    )

    override fun fromJson(reader: JsonReader): B2BRequests.SearchQueryOperand {
        var filterName: String? = null
        var filterValue: Any? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys and their values are skipped without error.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    filterName = filterNameAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "filterName",
                            "filter_name",
                            reader
                        )
                }
                1 -> {
                    // A JSON null is rejected here because filterValue must be non-null, even
                    // though the Any adapter would return null for it.
                    filterValue = filterValueAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "filterValue",
                            "filter_value",
                            reader
                        )
                }
            }
        }
        reader.endObject()
        // Missing keys are detected only after the whole object is read. filterName is checked
        // first, so if both keys are absent the error names filter_name.
        return B2BRequests.SearchQueryOperand(
            filterName = filterName ?: throw Util.missingProperty("filterName", "filter_name", reader),
            filterValue = filterValue ?: throw Util.missingProperty(
                "filterValue",
                "filter_value",
                reader
            )
        )
    }

    override fun toJson(writer: JsonWriter, value_: B2BRequests.SearchQueryOperand?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("filter_name")
        filterNameAdapter.toJson(writer, value_.filterName)
        writer.name("filter_value")
        // On writing, the Any adapter picks a serializer from the runtime class of filterValue.
        filterValueAdapter.toJson(writer, value_.filterValue)
        writer.endObject()
    }

    override fun toString(): String = StringDecoder.build(52, "GeneratedJsonAdapter(B2BRequests.SearchQueryOperand)")
}
