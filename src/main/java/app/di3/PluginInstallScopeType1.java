package app.di3;

import io.ktor.client.HttpClient;

import org.kodein.type.TypeReference;

/**
 * Fixes HttpClient as TypeReference's type argument. The int argument is ignored.
 */
public final class PluginInstallScopeType1 extends TypeReference<HttpClient> {
  public PluginInstallScopeType1() {}

  public PluginInstallScopeType1(int i) {}
}
