package app.di3;

import app.buildconfig.ConfigProvider;

import org.kodein.type.r_2;

/**
 * Same type argument as ConfigProviderType1. The int argument is ignored.
 */
public final class ConfigProviderType4 extends r_2<ConfigProvider> {
  public ConfigProviderType4() {}

  public ConfigProviderType4(int i) {}
}
