/*
 * Converts Membership objects to and from JSON objects with the keys type, details and member,
 * handing each value to an adapter Moshi supplies for its type. Reading gathers the three values
 * while walking the object, skips unknown keys and requires a non-null type. Writing emits all
 * three keys in a fixed order.
 */
package com.solnovia.sdk.b2b.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class MembershipJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Membership>() {
    /**
     * selectName returns 0, 1 or 2 for type, details and member in this order, so the when
     * branches in fromJson depend on it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type", "details", "member")

    private val typeAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "type")

    private val detailsAdapter: JsonAdapter<MembershipDetails> =
        moshi.adapter(MembershipDetails::class.java, emptySet(), "details")

    private val memberAdapter: JsonAdapter<MemberData> = moshi.adapter(MemberData::class.java, emptySet(), "member")

    override fun toString(): String = buildString(32) { append("GeneratedJsonAdapter(").append("Membership").append(')') }

    override fun fromJson(reader: JsonReader): Membership {
        var type: String? = null
        var details: MembershipDetails? = null
        var member: MemberData? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for type fails here, while an absent type fails only after
                // the object ends.
                0 -> type = typeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                1 -> details = detailsAdapter.fromJson(reader)
                2 -> member = memberAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both the name and its value must be skipped to leave the reader at the next
                    // key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Membership(
            type = type ?: throw Util.missingProperty("type", "type", reader),
            details = details,
            member = member,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: Membership?,
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        typeAdapter.toJson(writer, value.type)
        writer.name("details")
        detailsAdapter.toJson(writer, value.details)
        writer.name("member")
        memberAdapter.toJson(writer, value.member)
        writer.endObject()
    }
}
