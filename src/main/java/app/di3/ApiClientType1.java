package app.di3;

import pelbevel.ApiClient;

import org.kodein.type.TypeReference;

/**
 * Fixes ApiClient as TypeReference's type argument. The int argument is ignored.
 */
public final class ApiClientType1 extends TypeReference<ApiClient> {
  public ApiClientType1() {}

  public ApiClientType1(int i) {}
}
