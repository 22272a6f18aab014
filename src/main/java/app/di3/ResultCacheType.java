package app.di3;

import app.util.ResultCache;

import org.kodein.type.TypeReference;

/**
 * Fixes ResultCache as TypeReference's type argument. The int argument is ignored.
 */
public final class ResultCacheType extends TypeReference<ResultCache> {
  public ResultCacheType() {}

  public ResultCacheType(int i) {}
}
