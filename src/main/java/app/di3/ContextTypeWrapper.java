package app.di3;

import android.content.Context;

import org.kodein.type.r_2;

/**
 * Same type argument as ContextType. The int argument is ignored.
 */
public final class ContextTypeWrapper extends r_2<Context> {
  public ContextTypeWrapper() {}

  public ContextTypeWrapper(int i) {}
}
