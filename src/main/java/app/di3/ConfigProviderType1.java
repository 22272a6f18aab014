package app.di3;

import app.buildconfig.ConfigProvider;

import org.kodein.type.r_2;

/**
 * Fixes ConfigProvider as r_2's type argument. The int argument is ignored.
 */
public final class ConfigProviderType1 extends r_2<ConfigProvider> {
  public ConfigProviderType1() {}

  public ConfigProviderType1(int i) {}
}
