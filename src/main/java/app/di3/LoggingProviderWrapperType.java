package app.di3;

import app.logprovider.LoggingProviderWrapper;

import org.kodein.type.r_2;

/**
 * Fixes LoggingProviderWrapper as r_2's type argument. The int argument is ignored.
 */
public final class LoggingProviderWrapperType extends r_2<LoggingProviderWrapper> {
  public LoggingProviderWrapperType() {}

  public LoggingProviderWrapperType(int i) {}
}
