/*
 * TypeReference token that fixes Android's Context as its type argument; the int is ignored.
 */
package app.di3;

import android.content.Context;

import org.kodein.type.TypeReference;

public final class ContextTypeWrapperB extends TypeReference<Context> {
  public ContextTypeWrapperB() {}

  public ContextTypeWrapperB(int i) {}
}
