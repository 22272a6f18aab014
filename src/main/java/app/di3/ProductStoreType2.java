package app.di3;

import app.billing.ProductStore;

import org.kodein.type.r_2;

/**
 * Same type argument as ProductStoreType1. The int argument is ignored.
 */
public final class ProductStoreType2 extends r_2<ProductStore> {
  public ProductStoreType2() {}

  public ProductStoreType2(int i) {}
}
