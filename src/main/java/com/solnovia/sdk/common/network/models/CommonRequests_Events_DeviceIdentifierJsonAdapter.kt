/*
 * Converts DeviceIdentifier to and from a JSON object with the keys "model" and "screen_size"
 * using Moshi. While reading, a bitmask records which keys appeared. That mask decides between the
 * plain constructor and the defaults constructor. The defaults constructor is found by reflection
 * and then kept in constructorRef. Writing always emits both keys in the same order.
 */
package com.solnovia.sdk.common.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CommonRequests_Events_DeviceIdentifierJsonAdapter(moshi: Moshi) :
    JsonAdapter<CommonRequests.Events.DeviceIdentifier>() {
    /**
     * The index order must match the when branches below: 0 is model and 1 is screen_size.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("model", "screen_size")

    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "model")

    @Volatile
    private var constructorRef: Constructor<CommonRequests.Events.DeviceIdentifier>? = null

    override fun fromJson(reader: JsonReader): CommonRequests.Events.DeviceIdentifier {
        // All bits start set. Reading a key clears its bit, and any bit still set tells the
        // defaults constructor to use that parameter's default.
        var mask0 = -1
        var model: String? = null
        var screenSize: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // If a key repeats, the later value overwrites the earlier one.
                    model = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }

                1 -> {
                    screenSize = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
            }
        }
        reader.endObject()
        // The mask equals -4 only when bits 0 and 1 were both cleared, meaning both keys were
        // present. With only "model", the mask is -2, so screenSize takes its default.
        if (mask0 == 0xfffffffc.toInt()) {
            return CommonRequests.Events.DeviceIdentifier(
                model = model,
                screenSize = screenSize,
            )
        } else {
            val localConstructor: Constructor<CommonRequests.Events.DeviceIdentifier> =
                constructorRef ?: CommonRequests.Events.DeviceIdentifier::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { constructorRef = it }
            return localConstructor.newInstance(
                model,
                screenSize,
                mask0,
                null,
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value_: CommonRequests.Events.DeviceIdentifier?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("model")
        stringAdapter.toJson(writer, value_.model)
        writer.name("screen_size")
        stringAdapter.toJson(writer, value_.screenSize)
        writer.endObject()
    }

    override fun toString(): String =
        buildString(60) {
            append("GeneratedJsonAdapter(").append("CommonRequests.Events.DeviceIdentifier").append(")")
        }
}
