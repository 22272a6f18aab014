/*
 * TypeReference token that fixes AppSettings as its type argument; the int is ignored.
 */
package app.di3;

import app.preferences.AppSettings;

import org.kodein.type.TypeReference;

public final class SettingsStoreType3 extends TypeReference<AppSettings> {
  public SettingsStoreType3() {}

  public SettingsStoreType3(int i) {}
}
