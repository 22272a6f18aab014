/*
 * Adapts a Gson JsonWriter so that code expecting a JsonWriter sends each structural token and
 * scalar to a different, wrapped JsonWriter. Each overridden method forwards to the wrapped writer
 * and returns this adapter, so chained calls stay on the adapter. Checked exceptions from the
 * wrapped writer pass through unchanged even though no method declares them. Null Boolean and
 * Number values become JSON null, and doubles with no fractional part are written as integers.
 */
package com.launchdarkly.sdk.json;

import com.google.gson.stream.JsonWriter;

import java.io.CharArrayWriter;

/**
 * This is a custom wrapper class that simply passes most method calls through to the
 * com.google.gson.stream.JsonWriter that is passed in.
 */
public final class LDGson$DelegatingJsonWriterAdapter extends JsonWriter {
  public final JsonWriter writer;

  public LDGson$DelegatingJsonWriterAdapter(JsonWriter writer) {
    // JsonWriter's constructor needs a target, so an empty in-memory writer is passed; the
    // overridden methods write only to the wrapped writer, never to it.
    super(new CharArrayWriter(0));
    this.writer = writer;
  }

  @Override
  public final JsonWriter beginArray() {
    try {
      writer.beginArray();
      // Returning the adapter rather than the wrapped writer keeps a caller's chained calls going
      // through these overrides.
      return this;
    } catch (Throwable e) {
      throw rethrow(e);
    }
  }

  @Override
  public final JsonWriter beginObject() {
    try {
      writer.beginObject();
      return this;
    } catch (Throwable e) {
      throw rethrow(e);
    }
  }

  @Override
  public final void close() {
    // The wrapped writer is deliberately left open.
  }

  @Override
  public final JsonWriter endArray() {
    try {
      writer.endArray();
      return this;
    } catch (Throwable e) {
      throw rethrow(e);
    }
  }

  @Override
  public final JsonWriter endObject() {
    try {
      writer.endObject();
      return this;
    } catch (Throwable e) {
      throw rethrow(e);
    }
  }

  @Override
  public final JsonWriter name(String name) {
    try {
      writer.name(name);
      return this;
    } catch (Throwable e) {
      throw rethrow(e);
    }
  }

  @Override
  public final JsonWriter nullValue() {
    try {
      writer.nullValue();
      return this;
    } catch (Throwable e) {
      throw rethrow(e);
    }
  }

  @Override
  public final JsonWriter value(Boolean value) {
    try {
      if (value == null) {
        writer.nullValue();
      } else {
        writer.value(value.booleanValue());
      }
      return this;
    } catch (Throwable e) {
      throw rethrow(e);
    }
  }

  @Override
  public final JsonWriter value(Number value) {
    try {
      if (value == null) {
        writer.nullValue();
      } else {
        // This goes through this class's own value(double), so an Integer 5 is written as 5 and a
        // Double 2.5 as 2.5.
        value(value.doubleValue());
      }
      return this;
    } catch (Throwable e) {
      throw rethrow(e);
    }
  }

  @Override
  public final JsonWriter value(boolean value) {
    try {
      writer.value(value);
      return this;
    } catch (Throwable e) {
      throw rethrow(e);
    }
  }

  @Override
  public final JsonWriter value(double value) {
    // Whole numbers are written without a fractional part.
    try {
      // The cast truncates toward zero, and the value counts as whole only when it equals its
      // truncation: 3.0 becomes 3 and is written as 3, while 2.5 becomes 2, differs, and is
      // written as 2.5.
      long l = (long) value;
      if (value == l) {
        writer.value(l);
      } else {
        writer.value(value);
      }
      return this;
    } catch (Throwable e) {
      throw rethrow(e);
    }
  }

  @Override
  public final JsonWriter value(long value) {
    try {
      writer.value(value);
      return this;
    } catch (Throwable e) {
      throw rethrow(e);
    }
  }

  @Override
  public final JsonWriter value(String value) {
    try {
      writer.value(value);
      return this;
    } catch (Throwable e) {
      throw rethrow(e);
    }
  }

  // Rethrows any exception, including checked ones, without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
