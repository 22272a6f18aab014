package app.di3;

import android.content.Context;

import org.kodein.type.r_2;

/**
 * Same type argument as ContextType. The int argument is ignored.
 */
public final class ContextTypeWrapperD extends r_2<Context> {
  public ContextTypeWrapperD() {}

  public ContextTypeWrapperD(int i) {}
}
