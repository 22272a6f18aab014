/*
 * TypeReference token that fixes Android's Context as its type argument; the int is ignored.
 */
package app.di3;

import android.content.Context;

import org.kodein.type.TypeReference;

public final class ContextTypeWrapperC extends TypeReference<Context> {
  public ContextTypeWrapperC() {}

  public ContextTypeWrapperC(int i) {}
}
