package app.di3;

import app.diagnostics.Logger2;

import org.kodein.type.TypeReference;

/**
 * Fixes Logger2 as TypeReference's type argument. The int argument is ignored.
 */
public final class Logger2Type1 extends TypeReference<Logger2> {
  public Logger2Type1() {}

  public Logger2Type1(int i) {}
}
