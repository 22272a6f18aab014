/*
 * Kodein TypeReference token that fixes Ktor's HttpClient as its type argument; the int is
 * ignored.
 */
package app.di3;

import io.ktor.client.HttpClient;

import org.kodein.type.TypeReference;

public final class PluginInstallScopeType3 extends TypeReference<HttpClient> {
  public PluginInstallScopeType3() {}

  public PluginInstallScopeType3(int i) {}
}
