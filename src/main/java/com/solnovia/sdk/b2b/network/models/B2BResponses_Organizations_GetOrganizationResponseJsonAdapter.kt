/*
 * Reads and writes a GetOrganizationResponse as a JSON object carrying one "data" member. The
 * member's value goes through an OrganizationResponseData adapter resolved from Moshi when this
 * adapter is built. fromJson walks all keys, ignores unknown ones and checks for a missing value
 * only after the whole object is consumed. toJson always emits exactly one "data" entry.
 */
package com.solnovia.sdk.b2b.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

public class B2BResponses_Organizations_GetOrganizationResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<B2BResponses.Organizations.GetOrganizationResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("data")

  private val dataAdapter: JsonAdapter<OrganizationResponseData> =
      moshi.adapter(OrganizationResponseData::class.java, emptySet(), "data")

  public override
      fun fromJson(reader: JsonReader): B2BResponses.Organizations.GetOrganizationResponse {
    var data: OrganizationResponseData? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> data= dataAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("data_", "data", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping only the name would leave its value unread. The next loop pass would then
          // meet a value where a name is expected.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For input {} the loop never runs and endObject succeeds, so the failure comes from this
    // missing-property check instead.
    return B2BResponses.Organizations.GetOrganizationResponse(
        data = data ?: throw Util.missingProperty("data_", "data", reader)
    )
  }

  public override
      fun toJson(writer: JsonWriter,
      value_: B2BResponses.Organizations.GetOrganizationResponse?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    dataAdapter.toJson(writer, value_.data)
    writer.endObject()
  }

  /**
   * 72 is 21 for the prefix plus 50 for the type name plus 1 for the closing parenthesis.
   */
  public override fun toString(): String =
      buildString(72) {
        append("GeneratedJsonAdapter(").append("B2BResponses.Organizations.GetOrganizationResponse")
            .append(')')
      }
}
