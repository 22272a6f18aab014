package com.launchdarkly.sdk.json;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;

import java.io.CharArrayReader;
import java.io.IOException;

/**
 * Passes reader calls through to the wrapped JsonReader.
 */
public final class LDGson$DelegatingJsonReaderAdapter extends JsonReader {
  // We cache the list of token values so we don't have to fetch them repeatedly.
  public static final JsonToken[] TOKEN_VALUES = JsonToken.values();

  public final JsonReader reader;

  public LDGson$DelegatingJsonReaderAdapter(JsonReader reader) {
    // The superclass requires a Reader, so it gets an empty one; every overridden method reads
    // only from the wrapped reader.
    super(new CharArrayReader(new char[0]));
    this.reader = reader;
  }

  @Override
  public final void beginArray() throws IOException {
    reader.beginArray();
  }

  @Override
  public final void beginObject() throws IOException {
    reader.beginObject();
  }

  @Override
  public final void endArray() throws IOException {
    reader.endArray();
  }

  @Override
  public final void endObject() throws IOException {
    reader.endObject();
  }

  @Override
  public final boolean hasNext() throws IOException {
    return reader.hasNext();
  }

  @Override
  public final boolean nextBoolean() throws IOException {
    return reader.nextBoolean();
  }

  @Override
  public final double nextDouble() throws IOException {
    return reader.nextDouble();
  }

  @Override
  public final int nextInt() throws IOException {
    return reader.nextInt();
  }

  @Override
  public final long nextLong() throws IOException {
    return reader.nextLong();
  }

  @Override
  public final String nextName() throws IOException {
    return reader.nextName();
  }

  @Override
  public final void nextNull() throws IOException {
    reader.nextNull();
  }

  @Override
  public final String nextString() throws IOException {
    return reader.nextString();
  }

  @Override
  public final JsonToken peek() {
    // Map the wrapped reader's token by its ordinal rather than by identity.
    try {
      // The wrapped token's ordinal indexes TOKEN_VALUES, so both must list tokens in the same
      // order.
      int ordinal = reader.peek().ordinal();
      return TOKEN_VALUES[ordinal];
    } catch (Throwable e) {
      // This override declares no IOException, so rethrow passes any exception through unchanged,
      // checked or not.
      throw rethrow(e);
    }
  }

  @Override
  public final void skipValue() throws IOException {
    reader.skipValue();
  }

  // Rethrows any exception, including checked ones, without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The cast is erased, so the original Throwable is thrown as is; the return type only lets
    // callers write "throw rethrow(e)".
    throw (T) thrown;
  }
}
