/*
 * Reads and writes InternalMemberData as a JSON object with three string keys, each of them
 * required and non-null. fromJson stores the keys in local variables and builds the object only
 * after the closing brace. toJson writes the three keys in a fixed order.
 */
package com.solnovia.sdk.b2b.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class InternalMemberDataJsonAdapter(moshi: Moshi) : JsonAdapter<InternalMemberData>() {
  /**
   * selectName returns the position in this list, and that position must match the when branches 0
   * to 2 in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("status", "name",
      "member_password_id")

  /**
   * All three keys share this one String adapter.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "status")

  override fun toString(): String =
      buildString(40) {
        append("GeneratedJsonAdapter(").append("InternalMemberData").append(')')
      }

  override fun fromJson(reader: JsonReader): InternalMemberData {
    // A repeated key overwrites the earlier value, and an absent key leaves its slot null.
    var status: String? = null
    var name: String? = null
    var memberPasswordId: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null fails here at once, unlike an absent key, which is only reported after the
          // loop.
          status = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status",
              reader)
        }
        1 -> {
          name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
              reader)
        }
        2 -> {
          memberPasswordId = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("memberPasswordId", "member_password_id", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    // Absent keys are checked in the order status, name, memberPasswordId, so only the first
    // absent one is reported.
    return InternalMemberData(
        status = status ?: throw Util.missingProperty("status", "status", reader),
        name = name ?: throw Util.missingProperty("name", "name", reader),
        memberPasswordId = memberPasswordId ?: throw Util.missingProperty("memberPasswordId",
            "member_password_id", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: InternalMemberData?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("status")
    stringAdapter.toJson(writer, value.status)

    writer.name("name")
    stringAdapter.toJson(writer, value.name)

    writer.name("member_password_id")
    stringAdapter.toJson(writer, value.memberPasswordId)

    writer.endObject()
  }
}
