package app.di3;

import app.logging.LoggingProviderWrapper;

import org.kodein.type.TypeReference;

/**
 * Fixes LoggingProviderWrapper as TypeReference's type argument. The int argument is ignored.
 */
public final class LoggingProviderWrapperType extends TypeReference<LoggingProviderWrapper> {
  public LoggingProviderWrapperType() {}

  public LoggingProviderWrapperType(int i) {}
}
