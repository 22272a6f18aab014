/*
 * Reads and writes an UpdateOrganizationMemberResponse as a JSON object keyed only by "data". The
 * value goes through a MemberResponseCommonData adapter obtained once from Moshi. fromJson scans
 * all keys, overwrites on a repeated "data" key and skips the rest. It then requires a non-null
 * value before building the response. toJson writes the single "data" member.
 */
package com.solnovia.sdk.b2b.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

public class B2BResponses_Organizations_UpdateOrganizationMemberResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<B2BResponses.Organizations.UpdateOrganizationMemberResponse>() {
  /**
   * Holds the one key this adapter recognises. selectName can then report a match as index 0
   * without comparing names by hand.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("data")

  private val dataAdapter: JsonAdapter<MemberResponseCommonData> =
      moshi.adapter(MemberResponseCommonData::class.java, emptySet(), "data")

  public override
      fun fromJson(reader: JsonReader): B2BResponses.Organizations.UpdateOrganizationMemberResponse
      {
    var data: MemberResponseCommonData? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null fails on this line, separately from the missing-key failure raised
        // after the loop.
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
    return B2BResponses.Organizations.UpdateOrganizationMemberResponse(
        data = data ?: throw Util.missingProperty("data_", "data", reader)
    )
  }

  public override
      fun toJson(writer: JsonWriter, value_: B2BResponses.Organizations.UpdateOrganizationMemberResponse?):
      Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    dataAdapter.toJson(writer, value_.data)
    writer.endObject()
  }

  /**
   * 81 is the exact length: 21 for the prefix, 59 for the type name and 1 for the closing
   * parenthesis.
   */
  public override fun toString(): String =
      buildString(81) {
        append("GeneratedJsonAdapter(").append("B2BResponses.Organizations.UpdateOrganizationMemberResponse")
            .append(')')
      }
}
