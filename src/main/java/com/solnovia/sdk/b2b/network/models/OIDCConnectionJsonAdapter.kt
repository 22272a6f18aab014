/*
 * Converts OIDCConnection objects to and from a JSON object with twelve snake_case string keys,
 * using Moshi. The options table maps each key to an index. fromJson matches incoming names
 * against that table and fills one local per field. toJson writes the keys back in the same fixed
 * order. Both directions share one String adapter, and on read every field is required and must be
 * non-null.
 */
package com.solnovia.sdk.b2b.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.solnovia.sdk.common.network.StringDecoder

class OIDCConnectionJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<OIDCConnection>() {
  /**
   * Key order matters here: selectName returns a key's position in this list, so "status" gives 2
   * and "jwks_url" gives 11. Reordering the list without changing the when branches in fromJson
   * would put values into the wrong fields.
   */
  @JvmField
  val options: JsonReader.Options =
    JsonReader.Options.of(
      "organization_id",
      "connection_id",
      "status",
      "display_name",
      "redirect_url",
      "issuer",
      "client_id",
      "client_secret",
      "authorization_url",
      "token_url",
      "userinfo_url",
      "jwks_url",
    )

  /**
   * This one String adapter serves all twelve fields, for both reading and writing.
   */
  @JvmField
  val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "organizationId")

  /**
   * Fields may arrive in any order. A repeated key overwrites the earlier value, because each
   * branch reassigns its local.
   */
  override fun fromJson(reader: JsonReader): OIDCConnection {
    reader.beginObject()
    var organizationId: String? = null
    var connectionId: String? = null
    var status: String? = null
    var displayName: String? = null
    var redirectUrl: String? = null
    var issuer: String? = null
    var clientId: String? = null
    var clientSecret: String? = null
    var authorizationUrl: String? = null
    var tokenUrl: String? = null
    var userInfoUrl: String? = null
    var jwksUrl: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // A name not in options, such as "foo", gives -1. Both the name and its whole value,
          // even a nested object or array, are skipped, so parsing goes on at the next key.
          reader.skipName()
          reader.skipValue()
        }
        // A known key whose value is JSON null fails at once through unexpectedNull, instead of
        // being left unset until the final check.
        0 ->
          organizationId =
            stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "organizationId",
              "organization_id",
              reader,
            )
        1 ->
          connectionId =
            stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "connectionId",
              "connection_id",
              reader,
            )
        2 -> status = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status", reader)
        3 ->
          displayName =
            stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "displayName",
              "display_name",
              reader,
            )
        4 ->
          redirectUrl =
            stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "redirectUrl",
              "redirect_url",
              reader,
            )
        5 -> issuer = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("issuer", "issuer", reader)
        6 -> clientId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("clientId", "client_id", reader)
        7 ->
          clientSecret =
            stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "clientSecret",
              "client_secret",
              reader,
            )
        8 ->
          authorizationUrl =
            stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "authorizationUrl",
              "authorization_url",
              reader,
            )
        9 ->
          tokenUrl =
            stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "tokenUrl",
              "token_url",
              reader,
            )
        10 ->
          userInfoUrl =
            stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "userInfoUrl",
              "userinfo_url",
              reader,
            )
        11 -> jwksUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("jwksUrl", "jwks_url", reader)
      }
    }
    // The closing brace is consumed before validation, so a missing-field error is raised only
    // after the whole object has been read.
    reader.endObject()
    // Any key never seen leaves its local null, and missingProperty then throws, naming both the
    // Kotlin property and the JSON key. For example, an object without jwks_url fails on jwksUrl.
    // The checks run in argument order, so only the first missing field is reported.
    return OIDCConnection(
      organizationId = organizationId ?: throw Util.missingProperty("organizationId", "organization_id", reader),
      connectionId = connectionId ?: throw Util.missingProperty("connectionId", "connection_id", reader),
      status = status ?: throw Util.missingProperty("status", "status", reader),
      displayName = displayName ?: throw Util.missingProperty("displayName", "display_name", reader),
      redirectUrl = redirectUrl ?: throw Util.missingProperty("redirectUrl", "redirect_url", reader),
      issuer = issuer ?: throw Util.missingProperty("issuer", "issuer", reader),
      clientId = clientId ?: throw Util.missingProperty("clientId", "client_id", reader),
      clientSecret = clientSecret ?: throw Util.missingProperty("clientSecret", "client_secret", reader),
      authorizationUrl = authorizationUrl ?: throw Util.missingProperty("authorizationUrl", "authorization_url", reader),
      tokenUrl = tokenUrl ?: throw Util.missingProperty("tokenUrl", "token_url", reader),
      userInfoUrl = userInfoUrl ?: throw Util.missingProperty("userInfoUrl", "userinfo_url", reader),
      jwksUrl = jwksUrl ?: throw Util.missingProperty("jwksUrl", "jwks_url", reader),
    )
  }

  override fun toJson(
    writer: JsonWriter,
    value: OIDCConnection?,
  ) {
    // A null OIDCConnection is rejected. Callers that must write null have to wrap this adapter
    // with nullSafe, as the message says.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // The output always holds all twelve keys with non-null string values, in the same order as
    // the options table, so fromJson can read back anything written here.
    writer.beginObject()
    writer.name("organization_id")
    stringAdapter.toJson(writer, value.organizationId)
    writer.name("connection_id")
    stringAdapter.toJson(writer, value.connectionId)
    writer.name("status")
    stringAdapter.toJson(writer, value.status)
    writer.name("display_name")
    stringAdapter.toJson(writer, value.displayName)
    writer.name("redirect_url")
    stringAdapter.toJson(writer, value.redirectUrl)
    writer.name("issuer")
    stringAdapter.toJson(writer, value.issuer)
    writer.name("client_id")
    stringAdapter.toJson(writer, value.clientId)
    writer.name("client_secret")
    stringAdapter.toJson(writer, value.clientSecret)
    writer.name("authorization_url")
    stringAdapter.toJson(writer, value.authorizationUrl)
    writer.name("token_url")
    stringAdapter.toJson(writer, value.tokenUrl)
    writer.name("userinfo_url")
    stringAdapter.toJson(writer, value.userInfoUrl)
    writer.name("jwks_url")
    stringAdapter.toJson(writer, value.jwksUrl)
    writer.endObject()
  }

  /**
   * The description comes from StringDecoder.build with these two arguments, not from a plain
   * string literal.
   */
  override fun toString(): String = StringDecoder.build(36, "GeneratedJsonAdapter(OIDCConnection)")
}
