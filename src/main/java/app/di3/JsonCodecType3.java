/*
 * TypeReference token that fixes JsonCodec as its type argument; the int is ignored.
 */
package app.di3;

import app.json.JsonCodec;

import org.kodein.type.TypeReference;

public final class JsonCodecType3 extends TypeReference<JsonCodec> {
  public JsonCodecType3() {}

  public JsonCodecType3(int i) {}
}
