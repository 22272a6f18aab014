package app.di3;

import app.buildconfig.ConfigProvider;

import org.kodein.type.TypeReference;

/**
 * Fixes ConfigProvider as TypeReference's type argument. The int argument is ignored.
 */
public final class ConfigProviderType1 extends TypeReference<ConfigProvider> {
  public ConfigProviderType1() {}

  public ConfigProviderType1(int i) {}
}
