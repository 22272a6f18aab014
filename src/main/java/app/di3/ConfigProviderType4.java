/*
 * TypeReference token that fixes ConfigProvider as its type argument; the int is ignored.
 */
package app.di3;

import app.buildconfig.ConfigProvider;

import org.kodein.type.TypeReference;

public final class ConfigProviderType4 extends TypeReference<ConfigProvider> {
  public ConfigProviderType4() {}

  public ConfigProviderType4(int i) {}
}
