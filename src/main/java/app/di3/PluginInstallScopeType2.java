/*
 * Kodein TypeReference token that fixes Ktor's HttpClient as its type argument; the int is
 * ignored.
 */
package app.di3;

import io.ktor.client.HttpClient;

import org.kodein.type.TypeReference;

public final class PluginInstallScopeType2 extends TypeReference<HttpClient> {
  public PluginInstallScopeType2() {}

  public PluginInstallScopeType2(int i) {}
}
