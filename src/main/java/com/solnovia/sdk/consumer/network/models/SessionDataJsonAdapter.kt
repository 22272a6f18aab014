/*
 * Converts SessionData to and from a JSON object with snake_case keys through Moshi. Reading
 * matches each key against a fixed options table, hands the value to one of four delegate adapters
 * and holds each result in a nullable local until the object closes; only then is SessionData
 * built, and any absent required field fails. Writing emits all eight keys in a fixed order
 * through the same delegates.
 */
package com.solnovia.sdk.consumer.network.models

import com.solnovia.sdk.common.network.models.AuthenticationFactor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

/**
 * JSON adapter for [SessionData].
 */
public class SessionDataJsonAdapter(moshi: Moshi) : JsonAdapter<SessionData>() {
  /**
   * Entry order fixes the index selectName returns in fromJson, e.g. "session_id" is the fifth
   * entry and maps to branch 4, so reordering here means renumbering the when branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "attributes",
      "custom_claims",
      "expires_at",
      "last_accessed_at",
      "session_id",
      "started_at",
      "user_id",
      "authentication_factors",
      )

  private val attributesAdapter: JsonAdapter<SessionData.AttributesData> =
      moshi.adapter(SessionData.AttributesData::class.java, emptySet(), "attributes")

  private val customClaimsAdapter: JsonAdapter<Map<String, Any>> =
  moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, 
      Any::class.java), emptySet(), "customClaims")

  /**
   * This one String adapter is shared by all five string fields.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "expiresAt")

  private val authenticationFactorsAdapter: JsonAdapter<List<AuthenticationFactor>> =
  moshi.adapter(Types.newParameterizedType(MutableList::class.java, AuthenticationFactor::class.java),
      emptySet(), "authenticationFactors")

  public override fun fromJson(reader: JsonReader): SessionData {
    var attributes: SessionData.AttributesData? = null
    var customClaims: Map<String, Any>? = null
    var expiresAt: String? = null
    var lastAccessedAt: String? = null
    var sessionId: String? = null
    var startedAt: String? = null
    var userId: String? = null
    var authenticationFactors: List<AuthenticationFactor>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName gives the index of a known key or -1; a repeated key simply overwrites the
      // earlier value.
      when (reader.selectName(options)) {
        // An explicit JSON null for a required field fails at once with unexpectedNull, whereas an
        // absent key fails later with missingProperty.
        0 -> attributes =
          attributesAdapter.fromJson(reader) ?: throw unexpectedNull("attributes", "attributes", reader)
        // custom_claims is the only field that may be null or absent, leaving customClaims null
        // without error.
        1 -> customClaims = customClaimsAdapter.fromJson(reader)
        2 -> expiresAt = stringAdapter.fromJson(reader) ?: throw unexpectedNull("expiresAt",
            "expires_at", reader)
        3 -> lastAccessedAt = stringAdapter.fromJson(reader) ?: throw unexpectedNull("lastAccessedAt",
            "last_accessed_at", reader)
        4 ->
            sessionId = stringAdapter.fromJson(reader) ?: throw unexpectedNull("sessionId",
                "session_id", reader)

        5 -> startedAt =
          stringAdapter.fromJson(reader) ?: throw unexpectedNull("startedAt", "started_at", reader)

        6 -> userId = stringAdapter.fromJson(reader) ?: throw unexpectedNull("userId", "user_id",
            reader)

        7 -> authenticationFactors = authenticationFactorsAdapter.fromJson(reader)
            ?: throw unexpectedNull("authenticationFactors", "authentication_factors",
            reader)

          -1 -> {
            // Unknown name, skip it.
            reader.skipName()
            // Skipping both name and value drops the unknown key together with its whole value,
            // however deeply nested.
            reader.skipValue()
          }
      }
    }
    reader.endObject()
    // Required fields are checked only here, after endObject, so a missing one is reported once
    // the entire object has been consumed.
    return SessionData(
        attributes = attributes ?: throw missingProperty("attributes", "attributes", reader),
        customClaims = customClaims,
        expiresAt = expiresAt ?: throw missingProperty("expiresAt", "expires_at", reader),
        lastAccessedAt = lastAccessedAt ?: throw missingProperty("lastAccessedAt",
            "last_accessed_at", reader),
        sessionId = sessionId ?: throw missingProperty("sessionId", "session_id", reader),
        startedAt = startedAt ?: throw missingProperty("startedAt", "started_at", reader),
        userId = userId ?: throw missingProperty("userId", "user_id", reader),
        authenticationFactors = authenticationFactors ?: throw
        missingProperty("authenticationFactors", "authentication_factors", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: SessionData?) {
    if (value_ == null) {
      // This adapter rejects a null SessionData; callers needing null output must wrap it with
      // nullSafe().
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("attributes")
    attributesAdapter.toJson(writer, value_.attributes)
    writer.name("custom_claims")
    // customClaims may be null here and is passed on unchanged, so the key is still named before
    // its value.
    customClaimsAdapter.toJson(writer, value_.customClaims)
    writer.name("expires_at")
    stringAdapter.toJson(writer, value_.expiresAt)
    writer.name("last_accessed_at")
    stringAdapter.toJson(writer, value_.lastAccessedAt)
    writer.name("session_id")
    stringAdapter.toJson(writer, value_.sessionId)
    writer.name("started_at")
    stringAdapter.toJson(writer, value_.startedAt)
    writer.name("user_id")
    stringAdapter.toJson(writer, value_.userId)
    writer.name("authentication_factors")
    authenticationFactorsAdapter.toJson(writer, value_.authenticationFactors)
    writer.endObject()
  }

  /**
   * The capacity 33 is the exact length of "GeneratedJsonAdapter(SessionData)": 21 + 11 + 1
   * characters.
   */
  public override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("SessionData").append(')')
  }
}
