/*
 * Maps a magic-link authentication request to and from a JSON object with token, code_verifier and
 * session_duration_minutes, all required. The read path gathers values by key into nullable locals
 * and constructs the request once the object ends. The write path always emits the three keys in
 * that fixed order, and the two strings go through one shared string adapter.
 */
package com.solnovia.sdk.consumer.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class ConsumerRequests_MagicLinks_AuthenticateRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<ConsumerRequests.MagicLinks.AuthenticateRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("token", "code_verifier",
      "session_duration_minutes")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "token")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "sessionDurationMinutes")

  /**
   * An empty object passes through the loop untouched and then fails on the token check, because
   * token is the first constructor argument evaluated.
   */
  public override fun fromJson(reader: JsonReader): ConsumerRequests.MagicLinks.AuthenticateRequest
      {
    var token: String? = null
    var codeVerifier: String? = null
    var sessionDurationMinutes: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> token = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("token", "token",
            reader)

        // code_verifier follows the same rules as token: an explicit null throws here, and if the
        // key appears twice the second value wins.
        1 -> codeVerifier = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("codeVerifier",
            "code_verifier", reader)

        2 -> sessionDurationMinutes = intAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("sessionDurationMinutes", "session_duration_minutes",
            reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ConsumerRequests.MagicLinks.AuthenticateRequest(
        token = token ?: throw Util.missingProperty("token", "token", reader),
        codeVerifier = codeVerifier ?: throw Util.missingProperty("codeVerifier", "code_verifier",
            reader),
        sessionDurationMinutes = sessionDurationMinutes ?: throw
            Util.missingProperty("sessionDurationMinutes", "session_duration_minutes", reader)
        )
  }

  public override fun toJson(writer: JsonWriter,
      value_: ConsumerRequests.MagicLinks.AuthenticateRequest?) {
    // A non-null adapter cannot emit JSON null, so a null request throws; the nullSafe wrapper is
    // the way to allow one.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("token")
    stringAdapter.toJson(writer, value_.token)
    writer.name("code_verifier")
    stringAdapter.toJson(writer, value_.codeVerifier)
    writer.name("session_duration_minutes")
    intAdapter.toJson(writer, value_.sessionDurationMinutes)
    writer.endObject()
  }

  /**
   * 69 = 21 + 47 + 1 characters for the prefix, the type name and the closing parenthesis.
   */
  public override fun toString(): String = buildString(69) {
      append("GeneratedJsonAdapter(").append("ConsumerRequests.MagicLinks.AuthenticateRequest")
      append(')')
  }
}
