/*
 * Converts a user update request to and from JSON with two optional keys, name and
 * untrusted_metadata; the metadata is read as a map from strings to arbitrary values. Reading
 * records in a bit mask which keys appeared. If both did, the public constructor is called.
 * Otherwise a reflectively found constructor receives the mask so that absent properties take
 * their declared defaults. That constructor is looked up once and cached across calls, and writing
 * always emits both keys.
 */
package com.solnovia.sdk.consumer.network.models

import com.squareup.moshi.Types
import com.solnovia.sdk.common.network.models.NameData
import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.solnovia.sdk.common.network.MoshiAdapterLookup

class ConsumerRequests_User_UpdateRequestJsonAdapter(moshi: Moshi) : JsonAdapter<ConsumerRequests.User.UpdateRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("name", "untrusted_metadata")

    private val nameAdapter: JsonAdapter<NameData?> = MoshiAdapterLookup.adapter<NameData?>(
        moshi, NameData::class.java, "name", "moshi.adapter(NameData::\u2026      emptySet(), \"name\")"
    )

    /**
     * The map type is built at runtime because a parameterized type cannot be written as a plain
     * class literal.
     */
    private val untrustedMetadataAdapter: JsonAdapter<Map<String, Any>?> = MoshiAdapterLookup.adapter<Map<String, Any>?>(
        moshi,
        Types.newParameterizedType(MutableMap::class.java, String::class.java, Any::class.java),
        "untrustedMetadata",
        "moshi.adapter(Types.newP\u2026t(), \"untrustedMetadata\")"
    )

    /**
     * Volatile so that a constructor found by one thread is seen by the others; concurrent first
     * calls may each look it up, which only repeats work.
     */
    @Volatile
    private var cachedConstructor: Constructor<ConsumerRequests.User.UpdateRequest>? = null

    override fun fromJson(reader: JsonReader): ConsumerRequests.User.UpdateRequest {
        var name: NameData? = null
        var untrustedMetadata: Map<String, Any>? = null
        reader.beginObject()
        // Each bit is cleared once its optional property has been read
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // There is no null check, so an explicit null is stored and still counts as
                    // present, and the default is not applied.
                    name = nameAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }

                1 -> {
                    untrustedMetadata = untrustedMetadataAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
            }
        }
        reader.endObject()
        // -4 is -1 with bits 0 and 1 cleared, meaning both keys were read. Example: if only name
        // appeared, mask0 is -2, bit 1 stays set, and the constructor substitutes the default for
        // untrustedMetadata.
        return if (mask0 == -4) {
            ConsumerRequests.User.UpdateRequest(
                name = name,
                untrustedMetadata = untrustedMetadata
            )
        } else {
            // Missing properties fall back to their defaults through the synthetic constructor
            @Suppress("UNCHECKED_CAST")
            val localFun_ctor: Constructor<ConsumerRequests.User.UpdateRequest> = this.cachedConstructor
                ?: ConsumerRequests.User.UpdateRequest::class.java.getDeclaredConstructor(NameData::class.java, MutableMap::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.cachedConstructor = it }

            // Arguments follow the order of the looked-up parameter types: the two values, the
            // mask, then null for the marker parameter.
            localFun_ctor.newInstance(
                name,
                untrustedMetadata,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: ConsumerRequests.User.UpdateRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("name")
        nameAdapter.toJson(writer, value_.name)
        writer.name("untrusted_metadata")
        untrustedMetadataAdapter.toJson(writer, value_.untrustedMetadata)
        writer.endObject()
    }

    override fun toString(): String = buildString(57) {
        append("GeneratedJsonAdapter(")
        append("ConsumerRequests.User.UpdateRequest")
        append(')')
    }
}
