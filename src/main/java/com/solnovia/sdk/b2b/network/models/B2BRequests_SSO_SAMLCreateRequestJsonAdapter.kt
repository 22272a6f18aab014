/*
 * Reads and writes SAMLCreateRequest as a JSON object with a single optional display_name key. A
 * bit in mask0 records whether the key appeared. If it did, the plain constructor runs; otherwise
 * a reflective constructor, cached in constructorRef, supplies the class's default for
 * displayName.
 */
package com.solnovia.sdk.b2b.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import com.solnovia.sdk.b2b.network.models.B2BRequests.SSO.SAMLCreateRequest

import java.lang.reflect.Constructor

public class B2BRequests_SSO_SAMLCreateRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<B2BRequests.SSO.SAMLCreateRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("display_name")

  private val displayNameAdapter: JsonAdapter<String?> =
      moshi.adapter<String?>(String::class.java, emptySet(), "displayName")

  @Volatile
  private var constructorRef: Constructor<SAMLCreateRequest>? = null

  override fun toString(): String =
      "GeneratedJsonAdapter(B2BRequests.SSO.SAMLCreateRequest)"

  override fun fromJson(reader: JsonReader): SAMLCreateRequest {
    var displayName: String? = null
    // Bit 0 stands for display_name and is cleared when the key is read, even if its value is
    // null.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          displayName = displayNameAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffffe means display_name was present. For an empty object {} mask0 stays -1, so the
    // else branch passes -1 and displayName takes its declared default instead of null.
    if (mask0 == 0xfffffffe.toInt()) {
      return SAMLCreateRequest(
          displayName = displayName
      )
    } else {
      // The lookup normally happens once per adapter instance, and the stored result serves later
      // reads.
      val localConstructor: Constructor<SAMLCreateRequest> = this.constructorRef ?:
          SAMLCreateRequest::class.java.getDeclaredConstructor(String::class.java,
              Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
      val result = localConstructor.newInstance(
          displayName,
          mask0,
          null
      )
      return result
    }
  }

  override fun toJson(writer: JsonWriter, value_: SAMLCreateRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("display_name")
    displayNameAdapter.toJson(writer, value_.displayName)
    writer.endObject()
  }
}
