/*
 * TypeReference token that fixes AppSettings as its type argument; the int is ignored.
 */
package app.di3;

import app.preferences.AppSettings;

import org.kodein.type.TypeReference;

public final class SettingsStoreType4 extends TypeReference<AppSettings> {
  public SettingsStoreType4() {}

  public SettingsStoreType4(int i) {}
}
