/*
 * Maps a MemberSearchResponse to and from a JSON object that holds a single "data" member. The
 * member is handled by a MemberSearchResponseData adapter fetched once from Moshi. fromJson
 * matches each key against a fixed one-entry list, parses "data" and discards anything else. The
 * response is built only when "data" was present and non-null, and toJson writes that one member
 * back.
 */
package com.solnovia.sdk.b2b.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

public class B2BResponses_Organizations_MemberSearchResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<B2BResponses.Organizations.MemberSearchResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("data")

  private val dataAdapter: JsonAdapter<MemberSearchResponseData> =
      moshi.adapter(MemberSearchResponseData::class.java, emptySet(), "data")

  public override
      fun fromJson(reader: JsonReader): B2BResponses.Organizations.MemberSearchResponse {
    var data: MemberSearchResponseData? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the key's index in options, so 0 means "data". Any other name gives -1.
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
    reader.endObject()
    return B2BResponses.Organizations.MemberSearchResponse(
        data = data ?: throw Util.missingProperty("data_", "data", reader)
    )
  }

  public override
      fun toJson(writer: JsonWriter,
      value_: B2BResponses.Organizations.MemberSearchResponse?): Unit {
    // A null value is rejected rather than written as JSON null. The message points callers to
    // nullSafe(), which handles null before this method is reached.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    dataAdapter.toJson(writer, value_.data)
    writer.endObject()
  }

  /**
   * 69 = 21 (prefix) + 47 (type name) + 1 (closing parenthesis).
   */
  public override fun toString(): String =
      buildString(69) {
        append("GeneratedJsonAdapter(").append("B2BResponses.Organizations.MemberSearchResponse")
            .append(')')
      }
}
