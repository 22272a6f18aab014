package app.di3;

import app.logging.LoggingService;

import org.kodein.type.r_2;

/**
 * Same type argument as LoggingServiceType1. The int argument is ignored.
 */
public final class LoggingServiceType2 extends r_2<LoggingService> {
  public LoggingServiceType2() {}

  public LoggingServiceType2(int i) {}
}
