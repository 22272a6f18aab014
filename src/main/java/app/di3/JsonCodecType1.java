package app.di3;

import app.json.JsonCodec;

import org.kodein.type.r_2;

/**
 * Fixes JsonCodec as r_2's type argument. The int argument is ignored.
 */
public final class JsonCodecType1 extends r_2<JsonCodec> {
  public JsonCodecType1() {}

  public JsonCodecType1(int i) {}
}
