/*
 * Converts ResultsMetadata to and from a JSON object with the keys total and next_cursor, using
 * Moshi's streaming reader and writer. fromJson matches each name against the prebuilt options,
 * hands the value to that field's adapter, and tracks in a bit mask whether next_cursor appeared.
 * If it did, the Kotlin constructor is called directly; if not, a reflective constructor taking
 * the mask is looked up once, cached in constructorRef and reused. toJson writes both keys in a
 * fixed order.
 */
package com.solnovia.sdk.b2b.network.models

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.internal.Util
import com.solnovia.sdk.common.network.StringDecoder
import com.solnovia.sdk.common.network.MoshiAdapterLookup

class ResultsMetadataJsonAdapter(moshi: Moshi) : JsonAdapter<ResultsMetadata>() {
    /**
     * The position in this list is what selectName returns: 0 for total, 1 for next_cursor, and -1
     * for any other name.
     */
    val options: Options = Options.of("total", "next_cursor")

    val totalAdapter: JsonAdapter<Int> = MoshiAdapterLookup.adapter(
        moshi,
        Int::class.javaPrimitiveType!!,
        "total",
        "moshi.adapter(Int::class\u2026ava, emptySet(), \"total\")",
    )

    val nextCursorAdapter: JsonAdapter<String?> = MoshiAdapterLookup.adapter(
        moshi,
        String::class.java,
        "nextCursor",
        "moshi.adapter(String::cl\u2026emptySet(), \"nextCursor\")",
    )

    /**
     * Volatile so a constructor cached by one thread is visible to others; concurrent first calls
     * may each look it up and store the same constructor.
     */
    @Volatile
    var constructorRef: Constructor<ResultsMetadata>? = null

    override fun toString(): String = StringDecoder.build(37, "GeneratedJsonAdapter(ResultsMetadata)")

    override fun fromJson(reader: JsonReader): ResultsMetadata {
        var total: Int? = null
        var nextCursor: String? = null
        var localMask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped, so extra fields in the response do not fail
                    // parsing.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // An explicit JSON null for total throws here; if a key repeats, its last
                    // value wins.
                    total = totalAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "total",
                        "total",
                        reader,
                    )
                }

                1 -> {
                    nextCursor = nextCursorAdapter.fromJson(reader)
                    // -1 and ~2 gives -3, which is 0xFFFFFFFD, the value tested below.
                    localMask = localMask and 2.inv()
                }
            }
        }
        reader.endObject()
        // A cleared bit 1 means next_cursor was read; otherwise the synthetic
        // constructor fills in its default value.
        val localtotal = if (localMask == 0xFFFFFFFD.toInt()) {
            ResultsMetadata(
                total = total ?: throw Util.missingProperty("total", "total", reader),
                nextCursor = nextCursor,
            )
        } else {
            val localConstructor: Constructor<ResultsMetadata> = this.constructorRef
                ?: ResultsMetadata::class.java.getDeclaredConstructor(
                    Int::class.javaPrimitiveType,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { this.constructorRef = it }
            if (total == null) {
                throw Util.missingProperty("total", "total", reader)
            }
            // The mask arrives here as -1; its set bit 1 makes the constructor use nextCursor's
            // default, and null fills the marker slot.
            localConstructor.newInstance(total, nextCursor, localMask, null)
        }
        return localtotal
    }

    override fun toJson(
        writer: JsonWriter,
        value: ResultsMetadata?,
    ) {
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }
        writer.beginObject()
        writer.name("total")
        totalAdapter.toJson(writer, value.total)
        writer.name("next_cursor")
        nextCursorAdapter.toJson(writer, value.nextCursor)
        writer.endObject()
    }
}
