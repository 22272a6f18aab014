/*
 * Converts SAMLUpdateRequest values to and from JSON objects with Moshi. connection_id is
 * required, and the other seven keys are optional. Their presence is tracked bit by bit in mask0,
 * so absent ones can take the class's defaults through a cached reflective constructor. Map and
 * list properties go through adapters built from parameterized types, which leave element
 * conversion to the adapters the Moshi instance supplies for ConnectionRoleAssignment and
 * GroupRoleAssignment. toJson writes all eight keys in a fixed order.
 */
package com.solnovia.sdk.b2b.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull
import com.solnovia.sdk.b2b.network.models.B2BRequests.SSO.SAMLUpdateRequest

import java.lang.reflect.Constructor

public class B2BRequests_SSO_SAMLUpdateRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<B2BRequests.SSO.SAMLUpdateRequest>() {
  /**
   * Index order here drives both selectName's result and the mask bit each optional key clears, so
   * it must stay aligned with the when branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("connection_id", "idp_entity_id",
      "display_name", "attribute_mapping", "idp_sso_url", "x509_certificate",
      "saml_connection_implicit_role_assignments", "saml_group_implicit_role_assignments")

  private val connectionIdAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "connectionId")

  /**
   * Shared by the four optional string keys: idp_entity_id, display_name, idp_sso_url and
   * x509_certificate.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter<String?>(String::class.java, emptySet(), "idpEntityId")

  /**
   * Reads attribute_mapping as a JSON object whose keys and values are strings.
   */
  private val attributeMappingAdapter: JsonAdapter<Map<String, String>?> =
      moshi.adapter<Map<String, String>?>(Types.newParameterizedType(Map::class.java, String::class.java, String::class.java), emptySet(),
      "attributeMapping")

  /**
   * The JSON key is plural while the property name is singular. The list elements are converted by
   * whatever adapter the Moshi instance provides.
   */
  private val samlConnectionImplicitRoleAssignmentAdapter:
      JsonAdapter<List<ConnectionRoleAssignment>?> =
      moshi.adapter<List<ConnectionRoleAssignment>?>(Types.newParameterizedType(List::class.java, ConnectionRoleAssignment::class.java), emptySet(),
      "samlConnectionImplicitRoleAssignment")

  private val samlGroupImplicitRoleAssignmentAdapter:
      JsonAdapter<List<GroupRoleAssignment>?> =
      moshi.adapter<List<GroupRoleAssignment>?>(Types.newParameterizedType(List::class.java, GroupRoleAssignment::class.java), emptySet(),
      "samlGroupImplicitRoleAssignment")

  /**
   * Cached after the first read that leaves out an optional key.
   */
  @Volatile
  private var constructorRef: Constructor<SAMLUpdateRequest>? = null

  override fun toString(): String =
      "GeneratedJsonAdapter(B2BRequests.SSO.SAMLUpdateRequest)"

  override fun fromJson(reader: JsonReader): SAMLUpdateRequest {
    var connectionId: String? = null
    var idpEntityId: String? = null
    var displayName: String? = null
    var attributeMapping: Map<String, String>? = null
    var idpSsoUrl: String? = null
    var x509Certificate: String? = null
    var samlConnectionImplicitRoleAssignment: List<ConnectionRoleAssignment>? = null
    var samlGroupImplicitRoleAssignment: List<GroupRoleAssignment>? = null
    // Bits 1 to 7 follow the option indices of the optional keys. Bit 0 belongs to connection_id
    // and is never cleared, since a missing required key ends in missingProperty.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null for the required key is rejected at once rather than at the end-of-object
          // check.
          connectionId = connectionIdAdapter.fromJson(reader) ?:
              throw unexpectedNull("connectionId", "connection_id", reader)
        }
        1 -> {
          idpEntityId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          displayName = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          // Clearing the bit even for a null value means an explicit null overrides the class
          // default.
          attributeMapping = attributeMappingAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          idpSsoUrl = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          x509Certificate = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          samlConnectionImplicitRoleAssignment =
              samlConnectionImplicitRoleAssignmentAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          samlGroupImplicitRoleAssignment =
              samlGroupImplicitRoleAssignmentAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffff01 has bits 1 to 7 cleared, so all seven optional keys were present. If only
    // x509_certificate is omitted, mask0 is 0xffffff21: bit 5 stays set and the reflective path
    // gives that property its default.
    if (mask0 == 0xffffff01.toInt()) {
      return SAMLUpdateRequest(
          connectionId = connectionId ?: throw missingProperty("connectionId", "connection_id",
              reader),
          idpEntityId = idpEntityId,
          displayName = displayName,
          attributeMapping = attributeMapping,
          idpSsoUrl = idpSsoUrl,
          x509Certificate = x509Certificate,
          samlConnectionImplicitRoleAssignment = samlConnectionImplicitRoleAssignment,
          samlGroupImplicitRoleAssignment = samlGroupImplicitRoleAssignment
      )
    } else {
      // Map and List appear as raw classes because generic parameter types are erased at runtime.
      // The parameter list ends with the mask and DEFAULT_CONSTRUCTOR_MARKER slots.
      val localConstructor: Constructor<SAMLUpdateRequest> = this.constructorRef ?:
          SAMLUpdateRequest::class.java.getDeclaredConstructor(String::class.java, String::class.java,
              String::class.java, Map::class.java, String::class.java, String::class.java, List::class.java,
              List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
      // The trailing null fills the marker slot. The connection_id check runs while the arguments
      // are evaluated, so a missing value throws before any instance is made.
      val result = localConstructor.newInstance(
          connectionId ?: throw missingProperty("connectionId", "connection_id", reader),
          idpEntityId,
          displayName,
          attributeMapping,
          idpSsoUrl,
          x509Certificate,
          samlConnectionImplicitRoleAssignment,
          samlGroupImplicitRoleAssignment,
          mask0,
          null
      )
      return result
    }
  }

  override fun toJson(writer: JsonWriter, value_: SAMLUpdateRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // All eight keys are written in the order of the options list. Null values are included,
    // subject to the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("connection_id")
    connectionIdAdapter.toJson(writer, value_.connectionId)
    writer.name("idp_entity_id")
    nullableStringAdapter.toJson(writer, value_.idpEntityId)
    writer.name("display_name")
    nullableStringAdapter.toJson(writer, value_.displayName)
    writer.name("attribute_mapping")
    attributeMappingAdapter.toJson(writer, value_.attributeMapping)
    writer.name("idp_sso_url")
    nullableStringAdapter.toJson(writer, value_.idpSsoUrl)
    writer.name("x509_certificate")
    nullableStringAdapter.toJson(writer, value_.x509Certificate)
    writer.name("saml_connection_implicit_role_assignments")
    samlConnectionImplicitRoleAssignmentAdapter.toJson(writer,
        value_.samlConnectionImplicitRoleAssignment)
    writer.name("saml_group_implicit_role_assignments")
    samlGroupImplicitRoleAssignmentAdapter.toJson(writer, value_.samlGroupImplicitRoleAssignment)
    writer.endObject()
  }
}
