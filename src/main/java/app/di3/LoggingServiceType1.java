package app.di3;

import app.logging.LoggingService;

import org.kodein.type.TypeReference;

/**
 * Fixes LoggingService as TypeReference's type argument. The int argument is ignored.
 */
public final class LoggingServiceType1 extends TypeReference<LoggingService> {
  public LoggingServiceType1() {}

  public LoggingServiceType1(int i) {}
}
