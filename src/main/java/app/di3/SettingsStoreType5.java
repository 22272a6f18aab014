/*
 * TypeReference token that fixes AppSettings as its type argument; the int is ignored.
 */
package app.di3;

import app.preferences.AppSettings;

import org.kodein.type.TypeReference;

public final class SettingsStoreType5 extends TypeReference<AppSettings> {
  public SettingsStoreType5() {}

  public SettingsStoreType5(int i) {}
}
