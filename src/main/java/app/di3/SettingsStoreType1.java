package app.di3;

import app.preferences.AppSettings;

import org.kodein.type.TypeReference;

/**
 * Fixes AppSettings as TypeReference's type argument. The int argument is ignored.
 */
public final class SettingsStoreType1 extends TypeReference<AppSettings> {
  public SettingsStoreType1() {}

  public SettingsStoreType1(int i) {}
}
