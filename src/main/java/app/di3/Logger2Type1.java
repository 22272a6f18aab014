package app.di3;

import app.diagnostics.Logger2;

import org.kodein.type.r_2;

/**
 * Fixes Logger2 as r_2's type argument. The int argument is ignored.
 */
public final class Logger2Type1 extends r_2<Logger2> {
  public Logger2Type1() {}

  public Logger2Type1(int i) {}
}
