package app.di3;

import app.logging.LoggingService;

import org.kodein.type.r_2;

/**
 * Fixes LoggingService as r_2's type argument. The int argument is ignored.
 */
public final class LoggingServiceType1 extends r_2<LoggingService> {
  public LoggingServiceType1() {}

  public LoggingServiceType1(int i) {}
}
