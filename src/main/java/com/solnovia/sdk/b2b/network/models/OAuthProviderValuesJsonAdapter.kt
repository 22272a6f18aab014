/*
 * Converts OAuthProviderValues to and from JSON, and lets the Kotlin defaults apply when
 * refresh_token or scopes is absent. fromJson records in the bit mask mask0 which of those two
 * keys it saw. If it saw both, it calls the primary constructor directly. Otherwise it calls
 * Kotlin's default-arguments constructor through reflection and passes the mask, so omitted
 * parameters get their defaults; that constructor is looked up once and kept in constructorRef.
 */
package com.solnovia.sdk.b2b.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

public class OAuthProviderValuesJsonAdapter(moshi: Moshi) : JsonAdapter<OAuthProviderValues>() {
  private val options: JsonReader.Options = JsonReader.Options.of("access_token", "id_token",
      "refresh_token", "scopes")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "accessToken")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "refreshToken")

  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "scopes")

  /**
   * Volatile so a constructor stored by one thread is seen by others; two threads may both look it
   * up before either stores it, and each then stores a constructor for the same signature.
   */
  @Volatile
  private var constructorRef: Constructor<OAuthProviderValues>? = null

  public override fun toString(): String = "GeneratedJsonAdapter(OAuthProviderValues)"

  public override fun fromJson(reader: JsonReader): OAuthProviderValues {
    var accessToken: String? = null
    var idToken: String? = null
    var refreshToken: String? = null
    var scopes: List<String>? = null
    // Starts with all bits set, meaning every parameter keeps its default; only bits 2 and 3, the
    // positions of refreshToken and scopes, are ever cleared.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> accessToken = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("accessToken",
            "access_token", reader)
        1 -> idToken = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("idToken",
            "id_token", reader)
        2 -> {
          refreshToken = nullableStringAdapter.fromJson(reader)
          // Bit 2 is cleared even when the value is null, because an explicit null still replaces
          // the default for refreshToken.
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          scopes = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("scopes",
              "scopes", reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
      }
    }
    reader.endObject()
    // A set bit in mask0 marks a parameter that keeps its default value
    if (mask0 == 0xfffffff3.toInt()) {
      // Reached only when both bits 2 and 3 are cleared (all ones minus 4 and 8 gives 0xfffffff3),
      // so scopes was read as non-null and the cast cannot fail.
      return OAuthProviderValues(
          accessToken = accessToken ?: throw Util.missingProperty("accessToken", "access_token",
              reader),
          idToken = idToken ?: throw Util.missingProperty("idToken", "id_token", reader),
          refreshToken = refreshToken,
          scopes = scopes as List<String>
      )
    } else {
      // Example: JSON with only access_token and id_token leaves mask0 at -1, so this constructor
      // sets refreshToken to null and scopes to an empty list; the trailing null fills the marker
      // parameter.
      val localConstructor: Constructor<OAuthProviderValues> = this.constructorRef ?:
          OAuthProviderValues::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, String::class.java, List::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      return localConstructor.newInstance(
          accessToken ?: throw Util.missingProperty("accessToken", "access_token", reader),
          idToken ?: throw Util.missingProperty("idToken", "id_token", reader),
          refreshToken,
          scopes,
          mask0,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: OAuthProviderValues?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("access_token")
    stringAdapter.toJson(writer, value_.accessToken)
    writer.name("id_token")
    stringAdapter.toJson(writer, value_.idToken)
    writer.name("refresh_token")
    nullableStringAdapter.toJson(writer, value_.refreshToken)
    writer.name("scopes")
    listOfStringAdapter.toJson(writer, value_.scopes)
    writer.endObject()
  }
}
