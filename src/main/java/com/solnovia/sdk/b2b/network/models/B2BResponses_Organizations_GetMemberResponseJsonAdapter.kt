/*
 * Converts an UpdateMemberResponse to and from a JSON object whose only recognised key is "data".
 * That value is handed to a MemberResponseData adapter obtained once from Moshi. fromJson reads
 * every key and keeps the last "data" value, skipping all others, then builds the response after
 * the object closes. toJson writes that single key back.
 */
package com.solnovia.sdk.b2b.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

public class B2BResponses_Organizations_GetMemberResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<B2BResponses.Organizations.GetMemberResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("data")

  private val dataAdapter: JsonAdapter<MemberResponseData> =
      moshi.adapter(MemberResponseData::class.java, emptySet(), "data")

  public override fun fromJson(reader: JsonReader): B2BResponses.Organizations.GetMemberResponse {
    var data: MemberResponseData? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null under "data" fails here at once. A repeated "data" key overwrites the
        // earlier value.
        0 -> data= dataAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("data_", "data", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return B2BResponses.Organizations.GetMemberResponse(
        data = data ?: throw Util.missingProperty("data_", "data", reader)
    )
  }

  public override
      fun toJson(writer: JsonWriter, value_: B2BResponses.Organizations.GetMemberResponse?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    dataAdapter.toJson(writer, value_.data)
    writer.endObject()
  }

  /**
   * Capacity 66 is the exact result length: 21 for the prefix, 44 for the type name and 1 for the
   * closing parenthesis.
   */
  public override fun toString(): String =
      buildString(66) {
        append("GeneratedJsonAdapter(").append("B2BResponses.Organizations.GetMemberResponse")
            .append(')')
      }
}
