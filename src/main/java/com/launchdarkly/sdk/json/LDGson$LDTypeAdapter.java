/*
 * Bridges any Gson instance to the shared Gson held by JsonSerialization. read wraps the incoming
 * reader and asks that Gson to parse objectType from it. write wraps the outgoing writer and asks
 * it to serialize the value by its runtime class. Both calls go through GsonInstrumentation when
 * the shared instance is a Gson.
 */
package com.launchdarkly.sdk.json;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;

import java.io.IOException;
import java.lang.reflect.Type;

/**
 * Generic Gson adapter that delegates to the Gson instance of JsonSerialization through
 * wrapped readers and writers.
 */
class LDGson$LDTypeAdapter<T> extends TypeAdapter<T> {
  public final Type objectType;

  public LDGson$LDTypeAdapter(Type objectType) {
    this.objectType = objectType;
  }

  @Override
  public final T read(JsonReader reader) throws IOException {
    LDGson$DelegatingJsonReaderAdapter adapter = new LDGson$DelegatingJsonReaderAdapter(reader);
    Gson gson = JsonSerialization.gson;
    boolean isGson = gson instanceof Gson;
    Type objectType = this.objectType;
    return !isGson ? gson.fromJson(adapter, objectType) : GsonInstrumentation.fromJson(gson, adapter, objectType);
  }

  @Override
  public final void write(JsonWriter writer, T value) throws IOException {
    // A null value is written as JSON null right away, because value.getClass() below needs a
    // non-null object.
    if (value == null) {
      writer.nullValue();
    } else {
      // The value's actual class, not the declared type T, selects how the shared Gson serializes
      // it.
      Class valueClass = value.getClass();
      LDGson$DelegatingJsonWriterAdapter adapter = new LDGson$DelegatingJsonWriterAdapter(writer);
      Gson gson = JsonSerialization.gson;
      if (!(gson instanceof Gson)) {
        gson.toJson(value, valueClass, adapter);
      } else {
        GsonInstrumentation.toJson(gson, value, valueClass, adapter);
      }
    }
  }
}
