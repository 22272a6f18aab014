/*
 * TypeReference token that fixes ProductStore as its type argument; the int is ignored.
 */
package app.di3;

import app.billing.ProductStore;

import org.kodein.type.TypeReference;

public final class ProductStoreType2 extends TypeReference<ProductStore> {
  public ProductStoreType2() {}

  public ProductStoreType2(int i) {}
}
