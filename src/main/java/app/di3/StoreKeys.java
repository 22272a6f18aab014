package app.di3;

import app.image.KodeinBindingFunction;
import kotlin.jvm.functions.Function1;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonKt;

/**
 * Both stores are built once, when this class is first initialized.
 */
public abstract class StoreKeys {
  public static final Json dataStore;

  public static final Json cacheStore;

  static {
    KodeinBindingFunction dataJsonBinding= new KodeinBindingFunction(13);
    Json type= Json.Default;
    dataStore= JsonKt.Json(type, (Function1) dataJsonBinding);

    // This reuses the same Json.Default. Only the binding function's argument differs, 14
    // here against 13 for dataStore.
    cacheStore= JsonKt.Json(type, (Function1) new KodeinBindingFunction(14));
  }
}
