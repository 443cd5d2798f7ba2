// Stand-in for the billing SDK (com.obrinex.sadpurchase), which no registry serves: called members only.
package com.obrinex.sadpurchase.structs;

/** A product to ask the store for: the app's key for it and the store's product id, of a type ("subs"). */
public class ProductRequest {
  private final String key;
  private final String productId;

  public ProductRequest(String key, String productId, String type) {
    this.key = key;
    this.productId = productId;
  }

  public String getKey() {
    return key;
  }

  public String getProductId() {
    return productId;
  }
}
