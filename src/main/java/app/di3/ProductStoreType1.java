package app.di3;

import app.billing.ProductStore;

import org.kodein.type.r_2;

/**
 * Fixes ProductStore as r_2's type argument. The int argument is ignored.
 */
public final class ProductStoreType1 extends r_2<ProductStore> {
  public ProductStoreType1() {}

  public ProductStoreType1(int i) {}
}
