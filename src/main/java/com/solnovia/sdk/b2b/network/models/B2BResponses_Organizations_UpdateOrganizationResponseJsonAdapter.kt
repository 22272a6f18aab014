/*
 * Maps an UpdateOrganizationResponse to and from a JSON object carrying one "data" member. That
 * member is read and written through an OrganizationUpdateResponseData adapter resolved from Moshi
 * at construction. fromJson walks every key, keeps the last "data" value and discards unknown
 * entries. It fails if "data" was never set. toJson emits only the "data" key.
 */
package com.solnovia.sdk.b2b.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

public class B2BResponses_Organizations_UpdateOrganizationResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<B2BResponses.Organizations.UpdateOrganizationResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("data")

  private val dataAdapter: JsonAdapter<OrganizationUpdateResponseData> =
      moshi.adapter(OrganizationUpdateResponseData::class.java, emptySet(), "data")

  public override
      fun fromJson(reader: JsonReader): B2BResponses.Organizations.UpdateOrganizationResponse {
    var data: OrganizationUpdateResponseData? = null
    reader.beginObject()
    // Keys are taken one at a time until the object ends. Unknown keys are skipped, so extra
    // fields in the input are tolerated.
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
    // The data variable stays null unless a "data" key was read. Reaching here without one throws
    // rather than building a response.
    return B2BResponses.Organizations.UpdateOrganizationResponse(
        data = data ?: throw Util.missingProperty("data_", "data", reader)
    )
  }

  public override
      fun toJson(writer: JsonWriter,
      value_: B2BResponses.Organizations.UpdateOrganizationResponse?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    dataAdapter.toJson(writer, value_.data)
    writer.endObject()
  }

  /**
   * 75 = 21 (prefix) + 53 (type name) + 1 (closing parenthesis).
   */
  public override fun toString(): String =
      buildString(75) {
        append("GeneratedJsonAdapter(").append("B2BResponses.Organizations.UpdateOrganizationResponse")
            .append(')')
      }
}
