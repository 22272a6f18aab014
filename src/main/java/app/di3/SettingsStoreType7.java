package app.di3;

import app.preferences.SettingsStore;

import org.kodein.type.r_2;

/**
 * Same type argument as SettingsStoreType1. The int argument is ignored.
 */
public final class SettingsStoreType7 extends r_2<SettingsStore> {
  public SettingsStoreType7() {}

  public SettingsStoreType7(int i) {}
}
