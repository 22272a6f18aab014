/*
 * Turns JSON objects into OIDCUpdateRequest values and back through Moshi. fromJson matches keys
 * against a fixed name list, keeps the values in locals and marks in a bit mask which optional
 * keys appeared. Once the object closes, the mask picks either the plain constructor or a cached
 * reflective one that applies the class's defaults. toJson writes all nine keys in a fixed order.
 */
package com.solnovia.sdk.b2b.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull
import com.solnovia.sdk.b2b.network.models.B2BRequests.SSO.OIDCUpdateRequest

import java.lang.reflect.Constructor

public class B2BRequests_SSO_OIDCUpdateRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<B2BRequests.SSO.OIDCUpdateRequest>() {
  /**
   * Each name's position is the index selectName returns in fromJson. For the optional names it is
   * also the bit cleared in mask0, so this order must match both.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("connection_id", "display_name",
      "issuer", "client_id", "client_secret", "authorization_url", "token_url", "userinfo_url",
      "jwks_url")

  /**
   * Used only for connection_id, which fromJson treats as required and non-null.
   */
  private val connectionIdAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "connectionId")

  /**
   * Shared by all eight optional string properties, so a JSON null reads as null rather than as an
   * error.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter<String?>(String::class.java, emptySet(), "displayName")

  /**
   * Filled on the first read that lacks an optional key and reused afterwards. Two threads may
   * both do the lookup on first use, and either result serves.
   */
  @Volatile
  private var constructorRef: Constructor<OIDCUpdateRequest>? = null

  override fun toString(): String =
      "GeneratedJsonAdapter(B2BRequests.SSO.OIDCUpdateRequest)"

  override fun fromJson(reader: JsonReader): OIDCUpdateRequest {
    var connectionId: String? = null
    var displayName: String? = null
    var issuer: String? = null
    var clientId: String? = null
    var clientSecret: String? = null
    var authorizationUrl: String? = null
    var tokenUrl: String? = null
    var userInfoUrl: String? = null
    var jwksUrl: String? = null
    // All bits start set, and reading optional property i clears bit i. Bit 0 stays set because
    // connection_id is required, so any bit still set among 1 to 8 marks an absent key.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit null fails here with unexpectedNull. An absent key fails only after the
          // whole object has been read, through missingProperty.
          connectionId = connectionIdAdapter.fromJson(reader) ?:
              throw unexpectedNull("connectionId", "connection_id", reader)
        }
        1 -> {
          displayName = nullableStringAdapter.fromJson(reader)
          // A key present with a null value still clears its bit, so the property stays null
          // rather than taking its default. A repeated key overwrites the earlier value.
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          issuer = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          clientId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          clientSecret = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          authorizationUrl = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          tokenUrl = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          userInfoUrl = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        8 -> {
          jwksUrl = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffeff.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffe01 has bits 1 to 8 cleared, which happens only when all eight optional keys were
    // read. With just connection_id and display_name, mask0 is 0xfffffffd, bits 2 to 8 remain set
    // and the else branch runs.
    if (mask0 == 0xfffffe01.toInt()) {
      return OIDCUpdateRequest(
          connectionId = connectionId ?: throw missingProperty("connectionId", "connection_id",
              reader),
          displayName = displayName,
          issuer = issuer,
          clientId = clientId,
          clientSecret = clientSecret,
          authorizationUrl = authorizationUrl,
          tokenUrl = tokenUrl,
          userInfoUrl = userInfoUrl,
          jwksUrl = jwksUrl
      )
    } else {
      // This constructor takes the nine values, then the mask and a DEFAULT_CONSTRUCTOR_MARKER
      // slot. It uses each parameter's declared default wherever that parameter's bit is set.
      val localConstructor: Constructor<OIDCUpdateRequest> = this.constructorRef ?:
          OIDCUpdateRequest::class.java.getDeclaredConstructor(String::class.java, String::class.java,
              String::class.java, String::class.java, String::class.java, String::class.java,
              String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
      val result = localConstructor.newInstance(
          connectionId ?: throw missingProperty("connectionId", "connection_id", reader),
          displayName,
          issuer,
          clientId,
          clientSecret,
          authorizationUrl,
          tokenUrl,
          userInfoUrl,
          jwksUrl,
          mask0,
          null
      )
      return result
    }
  }

  override fun toJson(writer: JsonWriter, value_: OIDCUpdateRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every key is written even when its value is null. Whether such null pairs reach the output
    // depends on the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("connection_id")
    connectionIdAdapter.toJson(writer, value_.connectionId)
    writer.name("display_name")
    nullableStringAdapter.toJson(writer, value_.displayName)
    writer.name("issuer")
    nullableStringAdapter.toJson(writer, value_.issuer)
    writer.name("client_id")
    nullableStringAdapter.toJson(writer, value_.clientId)
    writer.name("client_secret")
    nullableStringAdapter.toJson(writer, value_.clientSecret)
    writer.name("authorization_url")
    nullableStringAdapter.toJson(writer, value_.authorizationUrl)
    writer.name("token_url")
    nullableStringAdapter.toJson(writer, value_.tokenUrl)
    writer.name("userinfo_url")
    nullableStringAdapter.toJson(writer, value_.userInfoUrl)
    writer.name("jwks_url")
    nullableStringAdapter.toJson(writer, value_.jwksUrl)
    writer.endObject()
  }
}
