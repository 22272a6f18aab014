/*
 * Converts an UpdateMemberResponse to and from a JSON object with a single "data" member. Parsing
 * of the member is delegated to an UpdateMemberResponseData adapter resolved from Moshi when this
 * adapter is created. fromJson consumes the whole object and skips keys it does not know. A null
 * or absent "data" makes it throw instead of returning. toJson mirrors this by writing only
 * "data".
 */
package com.solnovia.sdk.b2b.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

public class B2BResponses_Organizations_UpdateMemberResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<B2BResponses.Organizations.UpdateMemberResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("data")

  private val dataAdapter: JsonAdapter<UpdateMemberResponseData> =
      moshi.adapter(UpdateMemberResponseData::class.java, emptySet(), "data")

  public override
      fun fromJson(reader: JsonReader): B2BResponses.Organizations.UpdateMemberResponse {
    var data: UpdateMemberResponseData? = null
    reader.beginObject()
    // Keys may arrive in any order and alongside extra fields. Each one is handled until hasNext
    // reports the closing brace.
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
    reader.endObject()
    return B2BResponses.Organizations.UpdateMemberResponse(
        data = data ?: throw Util.missingProperty("data_", "data", reader)
    )
  }

  public override
      fun toJson(writer: JsonWriter,
      value_: B2BResponses.Organizations.UpdateMemberResponse?): Unit {
    // The outer value must be non-null here. Writing a null response requires wrapping this
    // adapter with nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    dataAdapter.toJson(writer, value_.data)
    writer.endObject()
  }

  /**
   * 69 covers the 21-character prefix, the 47-character type name and the closing parenthesis.
   */
  public override fun toString(): String =
      buildString(69) {
        append("GeneratedJsonAdapter(").append("B2BResponses.Organizations.UpdateMemberResponse")
            .append(')')
      }
}
