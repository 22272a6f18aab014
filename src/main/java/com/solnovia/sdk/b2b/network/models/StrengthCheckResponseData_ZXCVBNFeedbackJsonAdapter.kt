/*
 * Converts the password-strength feedback object to and from JSON with Moshi, using one delegate
 * adapter per field. The option table and both delegate adapters are built once in the constructor
 * and reused by every call. toJson writes both fields in a fixed order, while fromJson accepts
 * them in any order, skips unknown names and fails on null or missing values.
 */
package com.solnovia.sdk.b2b.network.models

import com.solnovia.sdk.common.network.MoshiAdapterLookup
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.Types
import com.solnovia.sdk.common.network.StringDecoder
import com.squareup.moshi.internal.Util

public class StrengthCheckResponseData_ZXCVBNFeedbackJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<StrengthCheckResponseData.ZXCVBNFeedback>() {
  /**
   * selectName returns the index into this table (0 for suggestions, 1 for warning), so this order
   * must match the branches in fromJson.
   */
  private val options: Options = Options.of("suggestions", "warning")

  private val suggestionsAdapter: JsonAdapter<List<String>> =
      MoshiAdapterLookup.adapter(moshi, Types.newParameterizedType(List::class.java, String::class.java),
          "suggestions", "moshi.adapter(Types.newP\u2026t(),\n      \"suggestions\")")

  private val warningAdapter: JsonAdapter<String> =
      MoshiAdapterLookup.adapter(moshi, String::class.java, "warning",
          "moshi.adapter(String::cl\u2026tySet(),\n      \"warning\")")

  public override fun toString(): String =
      StringDecoder.build(62, "GeneratedJsonAdapter(StrengthCheckResponseData.ZXCVBNFeedback)")

  public override fun toJson(writer: JsonWriter, value_: StrengthCheckResponseData.ZXCVBNFeedback?) {
    if (value_ == null) {
      // Null values are rejected here; writing a nullable value needs this adapter wrapped with
      // nullSafe().
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("suggestions")
    suggestionsAdapter.toJson(writer, value_.suggestions)
    writer.name("warning")
    warningAdapter.toJson(writer, value_.warning)
    writer.endObject()
  }

  public override fun fromJson(reader: JsonReader): StrengthCheckResponseData.ZXCVBNFeedback {
    var suggestions: List<String>? = null
    var warning: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // For {"warning":"x","extra":1,"suggestions":[]} this yields 1, then -1, then 0, so field
      // order in the JSON does not matter.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown property: skip its name and value.
          reader.skipName()
          reader.skipValue()
        }
        // An explicit JSON null counts as an error rather than as an absent field.
        0 -> suggestions = suggestionsAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("suggestions", "suggestions", reader)
        1 -> warning = warningAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("warning", "warning", reader)
      }
    }
    reader.endObject()
    // A field absent from the object leaves its local null and fails here; if a field appears
    // twice, the last value read wins.
    return StrengthCheckResponseData.ZXCVBNFeedback(
        suggestions = suggestions ?: throw Util.missingProperty("suggestions", "suggestions", reader),
        warning = warning ?: throw Util.missingProperty("warning", "warning", reader)
    )
  }
}
