/*
 * Through one shared INSTANCE, gives every type assignable to JsonSerializable a new
 * LDGson$LDTypeAdapter for its full generic type.
 */
package com.launchdarkly.sdk.json;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

/**
 * Creates adapters for JsonSerializable types.
 */
class LDGson$LDTypeAdapterFactory implements TypeAdapterFactory {
  static final LDGson$LDTypeAdapterFactory INSTANCE = new LDGson$LDTypeAdapterFactory();

  private LDGson$LDTypeAdapterFactory() {
  }

  @Override
  public final <T> TypeAdapter<T> create(Gson gson, TypeToken<T> token) {
    if (JsonSerializable.class.isAssignableFrom(token.getRawType())) {
      return new LDGson$LDTypeAdapter<>(token.getType());
    }
    // Returning null tells Gson this factory does not handle the type, so Gson tries its other
    // factories.
    return null;
  }
}
