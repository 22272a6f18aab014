package app.di3;

import pelbevel.ApiClient;

import org.kodein.type.r_2;

/**
 * Fixes ApiClient as r_2's type argument. The int argument is ignored.
 */
public final class ApiClientType1 extends r_2<ApiClient> {
  public ApiClientType1() {}

  public ApiClientType1(int i) {}
}
