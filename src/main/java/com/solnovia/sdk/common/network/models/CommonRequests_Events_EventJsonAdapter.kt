/*
 * Converts Event objects to and from a JSON object with two required fields, "telemetry" and
 * "event", and hands each field's value to its own Moshi adapter. fromJson streams the object,
 * matches each name against a prebuilt options table and keeps the values in locals. It builds the
 * Event only after the object closes. toJson writes the same two names in a fixed order. The
 * options and both field adapters are created once in the constructor and reused on every call.
 */
package com.solnovia.sdk.common.network.models

import com.solnovia.sdk.common.network.models.CommonRequests.Events.EventEvent
import com.solnovia.sdk.common.network.models.CommonRequests.Events.EventTelemetry
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.solnovia.sdk.common.network.StringDecoder
import com.solnovia.sdk.common.network.MoshiAdapterLookup

/** JsonAdapter for [com.solnovia.sdk.common.network.models.CommonRequests.Events.Event].  */
public class CommonRequests_Events_EventJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CommonRequests.Events.Event>() {
  /**
   * The position of each name here sets the index that selectName returns: 0 is telemetry and 1 is
   * event. Reordering this list means the when branches in fromJson must change too.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("telemetry", "event")

  private val telemetryAdapter: JsonAdapter<EventTelemetry> =
      MoshiAdapterLookup.adapter(moshi, EventTelemetry::class.java, "telemetry",
      "moshi.adapter(CommonRequ\u2026 emptySet(), \"telemetry\")")

  private val eventAdapter: JsonAdapter<EventEvent> = MoshiAdapterLookup.adapter(moshi, EventEvent::class.java,
      "event", "moshi.adapter(CommonRequ\u2026ava, emptySet(), \"event\")")

  public override fun fromJson(reader: JsonReader): CommonRequests.Events.Event {
    var telemetry: EventTelemetry? = null
    var event: EventEvent? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Names not in the options table come back as -1, so unknown keys are skipped rather than
      // causing a failure.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // An explicit JSON null fails here, before the object ends. A repeated key overwrites
          // the value read earlier.
          telemetry = telemetryAdapter.fromJson(reader) ?: throw Util.unexpectedNull("telemetry", "telemetry",
              reader)
        }
        1 -> {
          event = eventAdapter.fromJson(reader) ?: throw Util.unexpectedNull("event", "event", reader)
        }
      }
    }
    reader.endObject()
    // Absent keys are caught only after the whole object is read. For example, a body holding only
    // "event" reaches this point and then fails with missingProperty for telemetry.
    return CommonRequests.Events.Event(
      telemetry = telemetry ?: throw Util.missingProperty("telemetry", "telemetry", reader),
          event = event ?: throw Util.missingProperty("event", "event", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, event: CommonRequests.Events.Event?) {
    // Null input is refused here, so callers that need to write null must use the nullSafe
    // wrapper.
    if (event == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("telemetry")
    telemetryAdapter.toJson(writer, event.telemetry)
    writer.name("event")
    eventAdapter.toJson(writer, event.event)
    writer.endObject()
  }

  public override fun toString(): String = StringDecoder.build(49,
      "GeneratedJsonAdapter(CommonRequests.Events.Event)")
}
