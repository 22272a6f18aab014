package app.di3;

import app.billing.ProductStore;

import org.kodein.type.TypeReference;

/**
 * Fixes ProductStore as TypeReference's type argument. The int argument is ignored.
 */
public final class ProductStoreType1 extends TypeReference<ProductStore> {
  public ProductStoreType1() {}

  public ProductStoreType1(int i) {}
}
