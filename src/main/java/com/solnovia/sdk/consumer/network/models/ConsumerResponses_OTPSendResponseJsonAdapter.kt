/*
 * Maps the OTP send reply to and from OTPSendResponse, decoding its only recognised member "data"
 * with the OTPSendResponseData adapter that Moshi provides for the common models type. Keys other
 * than "data" are skipped along with their values. A null or missing "data" makes the read fail.
 * Writing requires a non-null response and produces a one-member object.
 */
package com.solnovia.sdk.consumer.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull
import com.solnovia.sdk.common.network.models.OTPSendResponseData
import com.solnovia.sdk.consumer.network.models.ConsumerResponses.OTPSendResponse

public class ConsumerResponses_OTPSendResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<OTPSendResponse>() {
  /**
   * 55 characters: 21 prefix, 33 for "ConsumerResponses.OTPSendResponse", 1 for ')'.
   */
  public override fun toString(): String  = buildString(55) {
    append("GeneratedJsonAdapter(").append("ConsumerResponses.OTPSendResponse")
        append(')')
  }

  private val options: JsonReader.Options = JsonReader.Options.of("data")

  private val dataAdapter: JsonAdapter<OTPSendResponseData> = moshi.adapter<OTPSendResponseData>(OTPSendResponseData::class.java, emptySet(), "data")

  public override fun fromJson(reader: JsonReader): OTPSendResponse {
    var data: OTPSendResponseData? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A present but null "data" throws here, before any later keys are read.
        0 -> data = dataAdapter.fromJson(reader) ?: throw unexpectedNull("data_", "data", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Only after the whole object is consumed can an absent "data" be detected and reported.
    return OTPSendResponse(
        data = data ?: throw missingProperty("data_", "data", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, `value`: OTPSendResponse?) {
    // Null is refused rather than written as JSON null; callers that need that must use
    // nullSafe().
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    dataAdapter.toJson(writer, value.data)
    writer.endObject()
  }
}
