package com.solnovia.sdk.b2b.network.models

import java.lang.reflect.Constructor
import oc.JsonAdapter
import oc.JsonReader
import oc.JsonWriter
import oc.Moshi
import oc.Options
import pc.Util
import qf.StringDecoder
import sk.MoshiAdapterLookup

class ResultsMetadataJsonAdapter(moshi: Moshi) : JsonAdapter<ResultsMetadata>() {
    /**
     * The index of each name here is the branch number matched in fromJson, so order matters.
     */
    val options: Options = Options.of("total", "next_cursor")

    val totalAdapter: JsonAdapter<Int> = MoshiAdapterLookup.build(
        moshi,
        Int::class.javaPrimitiveType!!,
        "total",
        "moshi.adapter(Int::class\u2026ava, emptySet(), \"total\")",
    )

    val nextCursorAdapter: JsonAdapter<String?> = MoshiAdapterLookup.build(
        moshi,
        String::class.java,
        "nextCursor",
        "moshi.adapter(String::cl\u2026emptySet(), \"nextCursor\")",
    )

    @Volatile
    var constructorRef: Constructor<ResultsMetadata>? = null

    override fun toString(): String = StringDecoder.build(37, "GeneratedJsonAdapter(ResultsMetadata)")

    override fun fromJson(reader: JsonReader): ResultsMetadata {
        var total: Int? = null
        var nextCursor: String? = null
        // Starts with all bits set; reading next_cursor clears bit 1, giving -1 and ~2 = -3
        // (0xFFFFFFFD).
        var localMask = -1
        reader.g()
        while (reader.x()) {
            when (reader.f0(options)) {
                -1 -> {
                    reader.n0()
                    reader.p0()
                }

                0 -> {
                    // An explicit JSON null for total fails here instead of counting as absent.
                    total = totalAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "total",
                        "total",
                        reader,
                    )
                }

                1 -> {
                    nextCursor = nextCursorAdapter.fromJson(reader)
                    // An explicit null still clears the bit, so the default value is not applied.
                    localMask = localMask and 2.inv()
                }
            }
        }
        reader.n()
        // A cleared bit 1 means next_cursor was read; otherwise the synthetic
        // constructor fills in its default value.
        val localtotal = if (localMask == 0xFFFFFFFD.toInt()) {
            ResultsMetadata(
                total = total ?: throw Util.missingProperty("total", "total", reader),
                nextCursor = nextCursor,
            )
        } else {
            // The reflective lookup is cached; a race between threads only repeats it.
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
            // The mask tells the synthetic constructor which arguments to replace with defaults.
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
        writer.g()
        writer.y("total")
        totalAdapter.toJson(writer, value.total)
        writer.y("next_cursor")
        nextCursorAdapter.toJson(writer, value.nextCursor)
        writer.u()
    }
}
