/*
 * TypeReference token that fixes ApiClient as its type argument; the int is ignored.
 */
package app.di3;

import pelbevel.ApiClient;

import org.kodein.type.TypeReference;

public final class ApiClientType2 extends TypeReference<ApiClient> {
  public ApiClientType2() {}

  public ApiClientType2(int i) {}
}
