/*
 * TypeReference token that fixes LoggingService as its type argument; the int is ignored.
 */
package app.di3;

import app.logging.LoggingService;

import org.kodein.type.TypeReference;

public final class LoggingServiceType2 extends TypeReference<LoggingService> {
  public LoggingServiceType2() {}

  public LoggingServiceType2(int i) {}
}
