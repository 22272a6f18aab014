package app.di3;

import app.util.ResultCache;

import org.kodein.type.r_2;

/**
 * Fixes ResultCache as r_2's type argument. The int argument is ignored.
 */
public final class ResultCacheType extends r_2<ResultCache> {
  public ResultCacheType() {}

  public ResultCacheType(int i) {}
}
