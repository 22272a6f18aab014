/*
 * TypeReference token that fixes Logger2 as its type argument; the int is ignored.
 */
package app.di3;

import app.diagnostics.Logger2;

import org.kodein.type.TypeReference;

public final class Logger2Type2 extends TypeReference<Logger2> {
  public Logger2Type2() {}

  public Logger2Type2(int i) {}
}
