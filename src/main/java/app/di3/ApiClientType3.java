package app.di3;

import pelbevel.ApiClient;

import org.kodein.type.r_2;

/**
 * Same type argument as ApiClientType1. The int argument is ignored.
 */
public final class ApiClientType3 extends r_2<ApiClient> {
  public ApiClientType3() {}

  public ApiClientType3(int i) {}
}
