// Stand-in for the billing SDK (com.obrinex.sadpurchase), which no registry serves: called members only.
package com.obrinex.sadpurchase.structs;

/** A product to ask the store for: the app's key for it, the store's product id and its type ("subs"). */
public class ProductRequest {
  private final String key;
  private final String productId;
  private final String type;

  public ProductRequest(String key, String productId, String type) {
    this.key = key;
    this.productId = productId;
    this.type = type;
  }

  public String getKey() {
    return key;
  }

  public String getProductId() {
    return productId;
  }

  public String getType() {
    return type;
  }
}
