package app.di3;

import app.preferences.SettingsStore;

import org.kodein.type.r_2;

/**
 * Same type argument as SettingsStoreType1. The int argument is ignored.
 */
public final class SettingsStoreType9 extends r_2<SettingsStore> {
  public SettingsStoreType9() {}

  public SettingsStoreType9(int i) {}
}
