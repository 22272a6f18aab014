package app.di3;

import app.preferences.SettingsStore;

import org.kodein.type.r_2;

/**
 * Fixes SettingsStore as r_2's type argument. The int argument is ignored.
 */
public final class SettingsStoreType1 extends r_2<SettingsStore> {
  public SettingsStoreType1() {}

  public SettingsStoreType1(int i) {}
}
