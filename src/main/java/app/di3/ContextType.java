package app.di3;

import android.content.Context;

import org.kodein.type.TypeReference;

/**
 * Fixes Context as TypeReference's type argument. The int argument is ignored.
 */
public final class ContextType extends TypeReference<Context> {
  public ContextType() {}

  public ContextType(int i) {}
}
