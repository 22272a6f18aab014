/*
 * Serialises a ReactivateMemberResponse as a JSON object whose sole recognised member is "data".
 * The member goes through a MemberResponseCommonData adapter taken from Moshi at construction.
 * fromJson loops over all keys and keeps the last "data" value, skipping unrecognised keys with
 * their values. It closes the object before checking that "data" was seen. toJson writes the one
 * "data" member.
 */
package com.solnovia.sdk.b2b.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

public class B2BResponses_Organizations_ReactivateMemberResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<B2BResponses.Organizations.ReactivateMemberResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("data")

  /**
   * The adapter is looked up once with no qualifier annotations and reused for every read and
   * write. "data" is passed as the field name.
   */
  private val dataAdapter: JsonAdapter<MemberResponseCommonData> =
      moshi.adapter(MemberResponseCommonData::class.java, emptySet(), "data")

  public override
      fun fromJson(reader: JsonReader): B2BResponses.Organizations.ReactivateMemberResponse {
    var data: MemberResponseCommonData? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> data= dataAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("data_", "data", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // The object is closed before the missing-key check, so an absent "data" key is reported only
    // after the reader has passed the closing brace.
    reader.endObject()
    return B2BResponses.Organizations.ReactivateMemberResponse(
        data = data ?: throw Util.missingProperty("data_", "data", reader)
    )
  }

  public override
      fun toJson(writer: JsonWriter,
      value_: B2BResponses.Organizations.ReactivateMemberResponse?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    dataAdapter.toJson(writer, value_.data)
    writer.endObject()
  }

  /**
   * 73 = 21 + 51 + 1: the prefix, the type name and the closing parenthesis.
   */
  public override fun toString(): String =
      buildString(73) {
        append("GeneratedJsonAdapter(").append("B2BResponses.Organizations.ReactivateMemberResponse")
            .append(')')
      }
}
