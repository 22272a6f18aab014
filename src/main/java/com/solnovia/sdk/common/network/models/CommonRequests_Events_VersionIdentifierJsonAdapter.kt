/*
 * Converts VersionIdentifier objects to and from JSON with a required "identifier" string and a
 * nullable "version" string. While reading, fromJson uses a bit mask to record whether "version"
 * appeared. If it did, the constructor is called directly. If not, the Kotlin synthetic defaults
 * constructor is found by reflection, cached and passed the mask, so the class's own default for
 * version applies. toJson always writes both names.
 */
package com.solnovia.sdk.common.network.models

import com.solnovia.sdk.common.network.models.CommonRequests.Events.VersionIdentifier
import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.solnovia.sdk.common.network.StringDecoder
import com.solnovia.sdk.common.network.MoshiAdapterLookup

/** JsonAdapter for [com.solnovia.sdk.common.network.models.CommonRequests.Events.VersionIdentifier].  */
public class CommonRequests_Events_VersionIdentifierJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CommonRequests.Events.VersionIdentifier>() {
  @Volatile
  private var constructorRef: Constructor<VersionIdentifier>? = null

  private val options: JsonReader.Options = JsonReader.Options.of("identifier", "version")

  private val identifierAdapter: JsonAdapter<String> = MoshiAdapterLookup.adapter(moshi, String::class.java,
      "identifier", "moshi.adapter(String::cl\u2026et(),\n      \"identifier\")")

  private val versionAdapter: JsonAdapter<String?> = MoshiAdapterLookup.adapter(moshi, String::class.java,
      "version", "moshi.adapter(String::cl\u2026   emptySet(), \"version\")")

  public override fun fromJson(reader: JsonReader): CommonRequests.Events.VersionIdentifier {
    var identifier: String? = null
    var version: String? = null
    reader.beginObject()
    // All bits start set. Bit 1 (value 2) stands for the version parameter, and a set bit tells
    // the defaults constructor to use the default value.
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          identifier = identifierAdapter.fromJson(reader) ?: throw Util.unexpectedNull("identifier",
              "identifier", reader)
        }
        1 -> {
          version = versionAdapter.fromJson(reader)
          // Clearing bit 1 marks version as supplied, even when the JSON value was null. For
          // example, -1 and 0xfffffffd gives 0xfffffffd.
          mask0 = mask0 and 0xfffffffd.toInt()
        }
      }
    }
    reader.endObject()
    // This equality holds only when "version" was present, because no other bit is ever cleared.
    if (mask0 == 0xfffffffd.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return VersionIdentifier(
          identifier = identifier ?: throw Util.missingProperty("identifier", "identifier", reader),
          version = version
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<VersionIdentifier> =
          this.constructorRef ?: VersionIdentifier::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The arguments follow the synthetic signature: identifier, version, the mask, then null in
      // the marker slot. A missing identifier fails the same way in both branches.
      return localConstructor.newInstance(
          identifier ?: throw Util.missingProperty("identifier", "identifier", reader),
          version,
          mask0,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, identifier: CommonRequests.Events.VersionIdentifier?) {
    if (identifier == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("identifier")
    identifierAdapter.toJson(writer, identifier.identifier)
    // Version is written even when it is null, so the output always carries both names in the
    // order of the options table.
    writer.name("version")
    versionAdapter.toJson(writer, identifier.version)
    writer.endObject()
  }

  public override fun toString(): String = StringDecoder.build(61,
      "GeneratedJsonAdapter(CommonRequests.Events.VersionIdentifier)")
}
