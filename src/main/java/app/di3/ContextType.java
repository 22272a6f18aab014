package app.di3;

import android.content.Context;

import org.kodein.type.r_2;

/**
 * Fixes Context as r_2's type argument. The int argument is ignored.
 */
public final class ContextType extends r_2<Context> {
  public ContextType() {}

  public ContextType(int i) {}
}
