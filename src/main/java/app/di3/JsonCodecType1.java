package app.di3;

import app.json.JsonCodec;

import org.kodein.type.TypeReference;

/**
 * Fixes JsonCodec as TypeReference's type argument. The int argument is ignored.
 */
public final class JsonCodecType1 extends TypeReference<JsonCodec> {
  public JsonCodecType1() {}

  public JsonCodecType1(int i) {}
}
