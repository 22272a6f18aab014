package app.di3;

import app.preferences.SettingsStore;

import org.kodein.type.r_2;

/**
 * Same type argument as SettingsStoreType1. The int argument is ignored.
 */
public final class SettingsStoreType11 extends r_2<SettingsStore> {
  public SettingsStoreType11() {}

  public SettingsStoreType11(int i) {}
}
