package app.di3;

import app.http2.HttpUtils;
import app.image.KodeinBindingFunction;
import app.json.ConfiguredJson;
import app.json.JsonCodec;
import app.json.JsonTypeRef;

/**
 * Both stores are built once, when this class is first initialized.
 */
public abstract class StoreKeys {
  public static final ConfiguredJson dataStore;

  public static final ConfiguredJson cacheStore;

  static {
    KodeinBindingFunction dataJsonBinding= new KodeinBindingFunction(13);
    JsonTypeRef type= JsonCodec.typeRef;
    dataStore= HttpUtils.buildJson(type, dataJsonBinding);

    // This reuses the same JsonCodec.typeRef. Only the binding function's argument differs, 14
    // here against 13 for dataStore.
    cacheStore= HttpUtils.buildJson(type, new KodeinBindingFunction(14));
  }
}
