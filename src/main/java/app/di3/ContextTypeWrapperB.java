package app.di3;

import android.content.Context;

import org.kodein.type.r_2;

/**
 * Same type argument as ContextType. The int argument is ignored.
 */
public final class ContextTypeWrapperB extends r_2<Context> {
  public ContextTypeWrapperB() {}

  public ContextTypeWrapperB(int i) {}
}
