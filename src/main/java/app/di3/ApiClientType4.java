package app.di3;

import pelbevel.ApiClient;

import org.kodein.type.r_2;

/**
 * Same type argument as ApiClientType1. The int argument is ignored.
 */
public final class ApiClientType4 extends r_2<ApiClient> {
  public ApiClientType4() {}

  public ApiClientType4(int i) {}
}
