/*
 * Converts the magic-link authenticate request to and from a JSON object with snake_case keys
 * using Moshi. fromJson matches each key against the options list, rejects an explicit null for
 * the three required values, and tracks in a bitmask whether intermediate_session_token appeared.
 * If it did, the primary constructor is called; otherwise a reflected defaults constructor
 * receives the mask so the class's own default applies. toJson writes all four keys in a fixed
 * order, and the reflected constructor is cached in a volatile field shared across calls.
 */
package com.solnovia.sdk.b2b.network.models

import com.solnovia.sdk.b2b.network.models.B2BRequests.MagicLinks.AuthenticateRequest
import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class B2BRequests_MagicLinks_AuthenticateRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<B2BRequests.MagicLinks.AuthenticateRequest>() {
  /**
   * Positions in this list are the indices matched by the when branches in fromJson, so reordering
   * keys here changes which field each value lands in.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("magic_links_token",
      "pkce_code_verifier", "session_duration_minutes", "intermediate_session_token")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "token")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "sessionDurationMinutes")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "intermediateSessionToken")

  /**
   * Filled on first use. A race between threads only repeats the reflective lookup.
   */
  @Volatile
  private var constructorRef: Constructor<AuthenticateRequest>? = null
  public override fun toString(): String = buildString(64) {
      append("GeneratedJsonAdapter(").append("B2BRequests.MagicLinks.AuthenticateRequest").append(')')
    }


  public override fun fromJson(reader: JsonReader): AuthenticateRequest {
    var token: String? = null
    var codeVerifier: String? = null
    var sessionDurationMinutes: Int? = null
    var intermediateSessionToken: String? = null
    // Bits cleared here mark parameters with defaults that were present in the JSON
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown keys are consumed along with their values so parsing continues past them.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          token = stringAdapter.fromJson(reader)
          // A key that is present with a JSON null fails here with unexpectedNull, while an absent
          // key fails later with missingProperty.
          if (token == null) {
            throw Util.unexpectedNull("token", "magic_links_token", reader)
          }
        }
        1 -> {
          codeVerifier = stringAdapter.fromJson(reader)
          if (codeVerifier == null) {
            throw Util.unexpectedNull("codeVerifier", "pkce_code_verifier", reader)
          }
        }
        2 -> {
          sessionDurationMinutes = intAdapter.fromJson(reader)
          if (sessionDurationMinutes == null) {
            throw Util.unexpectedNull("sessionDurationMinutes", "session_duration_minutes", reader)
          }
        }
        3 -> {
          intermediateSessionToken = nullableStringAdapter.fromJson(reader)
          // Bit 3 stands for the fourth constructor parameter. It is cleared even when the value
          // read is null, because an explicit null still overrides the default.
          mask0 = mask0 and 0x00000008.inv()
        }
      }
    }
    reader.endObject()
    // 0xfffffff7 is -1 with only bit 3 cleared. For example, a JSON object holding just the three
    // required keys leaves the mask at -1 and takes the else branch.
    if (mask0 == 0xfffffff7.toInt()) {
      // Every parameter with a default was set, so the primary constructor can be used directly
      return AuthenticateRequest(
          token ?: throw Util.missingProperty("token", "magic_links_token", reader),
          codeVerifier ?: throw Util.missingProperty("codeVerifier", "pkce_code_verifier", reader),
          sessionDurationMinutes ?: throw Util.missingProperty("sessionDurationMinutes",
              "session_duration_minutes", reader),
          intermediateSessionToken)
    } else {
      // Otherwise use the synthetic defaults constructor, passing the mask of unset parameters
      val localConstructor: Constructor<AuthenticateRequest> = this.constructorRef
          ?: AuthenticateRequest::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, Int::class.java, String::class.java, Int::class.java,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The arguments are the four field values, then the mask of unset parameters, then null for
      // the marker parameter.
      return localConstructor.newInstance(
          token ?: throw Util.missingProperty("token", "magic_links_token", reader),
          codeVerifier ?: throw Util.missingProperty("codeVerifier", "pkce_code_verifier", reader),
          sessionDurationMinutes ?: throw Util.missingProperty("sessionDurationMinutes",
              "session_duration_minutes", reader),
          intermediateSessionToken, mask0, null)
    }
  }

  /**
   * A null intermediate token is still written, as a JSON null, so the output always contains all
   * four keys.
   */
  public override fun toJson(writer: JsonWriter, value_: AuthenticateRequest?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("magic_links_token")
    stringAdapter.toJson(writer, value_.token)
    writer.name("pkce_code_verifier")
    stringAdapter.toJson(writer, value_.codeVerifier)
    writer.name("session_duration_minutes")
    intAdapter.toJson(writer, value_.sessionDurationMinutes)
    writer.name("intermediate_session_token")
    nullableStringAdapter.toJson(writer, value_.intermediateSessionToken)
    writer.endObject()
  }
}
